/*
 * Wraps the view_overall_empty view tree, whose RelativeLayout root holds an ImageView, a TextView
 * and a LinearLayout. Both inflate overloads pass the inflated root to bind, which also accepts a
 * tree inflated elsewhere and builds the instance only after finding all three children.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

/**
 * 没数据布局
 */
public final class ViewOverallEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout llEmpty;

    private ViewOverallEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView emptyImage, @NonNull TextView emptyText,
            @NonNull LinearLayout llEmpty) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.llEmpty = llEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOverallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverallEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's own root rather than parent,
        // which bind then casts; attaching is a separate addView step.
        View root = inflater.inflate(R.layout.view_overall_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverallEmptyBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        // Lookups run image, text, container; e.g. if only ll_empty is absent, the first two
        // succeed, the third breaks out with id equal to R.id.ll_empty, and the message names that
        // id.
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

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            // The root must be a RelativeLayout here, unlike LoadingLayoutEmptyBinding, which uses
            // the same empty_image and empty_text ids under a LinearLayout root.
            return new ViewOverallEmptyBinding((RelativeLayout) rootView, emptyImage, emptyText,
                    llEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
