/*
 * Wraps the loading_layout_error view tree: a LinearLayout root with an ImageView, a message
 * TextView and a retry control typed as a plain TextView. Instances come only from bind, reached
 * directly or through either inflate overload, and bind refuses to build one unless all three
 * children are found beneath the root.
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

import tools.shenle.slbaseandroid.R;

public final class LoadingLayoutErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView retryButton;

    private LoadingLayoutErrorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView errorImage, @NonNull TextView errorText,
            @NonNull TextView retryButton) {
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
    public static LoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params while attachToRoot stays false, so the result is this
        // layout's root and can be cast in bind.
        View root = inflater.inflate(R.layout.loading_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutErrorBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        // Lookups go image, text, retry button; the first null ends the block, so only one missing
        // view is reported per call even if several are absent.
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
            // This layout's retry_button only has to be a TextView; ViewOverallErrorBinding looks
            // up the same id as an SleTextButton in its own layout.
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new LoadingLayoutErrorBinding((LinearLayout) rootView, errorImage, errorText,
                    retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
