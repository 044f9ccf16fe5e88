/*
 * Wraps the loading_layout_loading view tree, whose LinearLayout root is the only view it holds;
 * no child is looked up, so bind cannot fail for a missing id.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tools.shenle.slbaseandroid.R;

/**
 *  正在加载.
 */
public final class LoadingLayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LoadingLayoutLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutLoadingBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and produce a binding whose
        // getRoot returns null; with it, the call fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the root of loading_layout_loading to be a LinearLayout.
        return new LoadingLayoutLoadingBinding((LinearLayout) rootView);
    }
}
