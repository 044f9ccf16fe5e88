/*
 * Binds the en_floating_view layout, a RelativeLayout root with one ImageView whose ID is icon.
 * inflate loads the layout and delegates to bind. bind finds the icon and either returns a binding
 * holding both views or throws NullPointerException with the resource name of the missing ID.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

/**
 * Use {@code EnFloatingViewBinding.inflate(LayoutInflater)}/{@code EnFloatingViewBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class EnFloatingViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final ImageView icon;

    private EnFloatingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root keeps only its own
        // layout attributes and the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.en_floating_view, parent, false);
        // Attaching is done here, apart from inflation, so the method returns a binding for the
        // inflated root rather than for the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnFloatingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, id is always R.id.icon when the error path runs.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            return new EnFloatingViewBinding((RelativeLayout) rootView, icon);
        }
        // Reaching here means the icon view was absent; the message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
