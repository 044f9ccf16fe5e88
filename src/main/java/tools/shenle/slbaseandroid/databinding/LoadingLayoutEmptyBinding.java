/*
 * Wraps the loading_layout_empty view tree, a LinearLayout root holding an ImageView and a
 * TextView. Both inflate overloads end in bind, which builds the instance only after finding both
 * children beneath the root.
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

/**
 * 没数据布局
 */

public final class LoadingLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    private LoadingLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return this layout's root, the view bind
        // expects; attaching to parent, if requested, is done by addView right after.
        View root = inflater.inflate(R.layout.loading_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutEmptyBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        // The ids empty_image and empty_text are also searched by ViewOverallEmptyBinding, but
        // each binding looks only beneath its own root, so the shared names do not mix the two
        // layouts up.
        missingId: {
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new LoadingLayoutEmptyBinding((LinearLayout) rootView, emptyImage, emptyText);
        }
        // For example, a missing text view yields a message ending in id/empty_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
