/*
 * Binds the dialog_base_view layout, whose root is a FrameLayout and whose single exposed view fl
 * is that same root. inflate loads the layout and passes it to bind. bind does no child lookups
 * and so never reports a missing ID; it only checks for null and casts.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tools.shenle.slbaseandroid.R;

/**
 * Use {@code DialogBaseViewBinding.inflate(LayoutInflater)}/{@code DialogBaseViewBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DialogBaseViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final FrameLayout fl;

    private DialogBaseViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl) {
        this.rootView = rootView;
        this.fl = fl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_base_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseViewBinding bind(@NonNull View rootView) {
        // Explicit null check in place of ID lookups, since no child view is searched for; a null
        // root throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // fl is the root itself, so fl and getRoot() return the same FrameLayout; a root of any
        // other type throws ClassCastException here.
        FrameLayout fl = (FrameLayout) rootView;

        return new DialogBaseViewBinding((FrameLayout) rootView, fl);
    }
}
