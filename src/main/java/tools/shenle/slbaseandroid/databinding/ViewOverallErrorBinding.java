/*
 * Wraps the view_overall_error view tree: a LinearLayout root with an ImageView, a TextView and a
 * retry control typed as SleTextButton from the silhouette widget library. Either inflate overload
 * hands the inflated root to bind, the only place instances are built, and bind requires all three
 * children before calling the private constructor.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;

import tools.shenle.slbaseandroid.R;

public final class ViewOverallErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final SleTextButton retryButton;

    private ViewOverallErrorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView errorImage, @NonNull TextView errorText,
            @NonNull SleTextButton retryButton) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOverallErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverallErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root, which bind needs;
        // parent serves only for layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.view_overall_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverallErrorBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        missingId: {
            id = R.id.error_image;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.retry_button;
            // Because the target type is SleTextButton, a retry_button that is a plain TextView,
            // as LoadingLayoutErrorBinding accepts, throws ClassCastException here rather than the
            // missing-view exception.
            SleTextButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new ViewOverallErrorBinding((LinearLayout) rootView, errorImage, errorText,
                    retryButton);
        }
        // Reached only when a lookup broke out; e.g. a missing error_text gives a message ending
        // in id/error_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
