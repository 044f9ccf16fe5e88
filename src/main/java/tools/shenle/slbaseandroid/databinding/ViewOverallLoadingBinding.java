/*
 * Wraps the view_overall_loading view tree, a RelativeLayout root holding one ProgressBar. Both
 * inflate overloads end in bind, which with a single child needs no labelled block: it checks the
 * one lookup and either throws or builds the instance.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

public final class ViewOverallLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressStep;

    private ViewOverallLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressStep) {
        this.rootView = rootView;
        this.progressStep = progressStep;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOverallLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverallLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, not parent; parent is used for
        // layout params and, when attachToParent is true, receives the root via addView.
        View root = inflater.inflate(R.layout.view_overall_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverallLoadingBinding bind(@NonNull View rootView) {
        int id = R.id.progress_step;
        ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
        if (progressStep == null) {
            // The message carries the resource name, for example one ending in id/progress_step,
            // instead of the bare int id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewOverallLoadingBinding((RelativeLayout) rootView, progressStep);
    }
}
