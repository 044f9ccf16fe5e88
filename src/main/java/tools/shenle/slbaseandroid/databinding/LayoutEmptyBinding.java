/*
 * Wraps the layout_empty view tree, holding its LinearLayout root, an ImageView and a TextView.
 * Callers inflate it through either overload or hand an existing root to bind, which is the only
 * place an instance is built; bind demands both children and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivViewEmptyImg;

    @NonNull
    public final TextView tvEmpty;

    private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivViewEmptyImg,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivViewEmptyImg = ivViewEmptyImg;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the caller passed, so the returned view is the
        // layout root itself and can be given to bind; a true attachToParent adds it to parent
        // afterwards.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        missingId: {
            id = R.id.iv_view_empty_img;
            ImageView ivViewEmptyImg = ViewBindings.findChildViewById(rootView, id);
            if (ivViewEmptyImg == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the root of layout_empty to be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            return new LayoutEmptyBinding((LinearLayout) rootView, ivViewEmptyImg, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
