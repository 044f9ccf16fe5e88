/*
 * Wraps the layout_base_submit_button view tree, keeping typed references to its RelativeLayout
 * root and four required children. Both inflate overloads end in bind, which can also be called on
 * a tree inflated elsewhere. bind searches for the children in a fixed order and throws on the
 * first one absent, so an instance exists only when every field holds a found view.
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

public final class LayoutBaseSubmitButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSubmitImgBase;

    @NonNull
    public final LinearLayout llSubmitBase;

    @NonNull
    public final TextView tvSubmitBase;

    @NonNull
    public final View vViewLine;

    private LayoutBaseSubmitButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSubmitImgBase, @NonNull LinearLayout llSubmitBase,
            @NonNull TextView tvSubmitBase, @NonNull View vViewLine) {
        this.rootView = rootView;
        this.ivSubmitImgBase = ivSubmitImgBase;
        this.llSubmitBase = llSubmitBase;
        this.tvSubmitBase = tvSubmitBase;
        this.vViewLine = vViewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseSubmitButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseSubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attaching stays
        // false so inflate returns the layout's own root, which is the view bind must cast and
        // search; attaching, when asked for, happens next.
        View root = inflater.inflate(R.layout.layout_base_submit_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseSubmitButtonBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        // A failed lookup breaks out of this label, skipping the constructor and reaching the
        // throw; e.g. if the image is found but ll_submit_base is not, the block ends with id
        // equal to R.id.ll_submit_base and the text and line views are never searched.
        missingId: {
            id = R.id.iv_submit_img_base;
            ImageView ivSubmitImgBase = ViewBindings.findChildViewById(rootView, id);
            if (ivSubmitImgBase == null) {
                break missingId;
            }

            id = R.id.ll_submit_base;
            LinearLayout llSubmitBase = ViewBindings.findChildViewById(rootView, id);
            if (llSubmitBase == null) {
                break missingId;
            }

            id = R.id.tv_submit_base;
            TextView tvSubmitBase = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitBase == null) {
                break missingId;
            }

            id = R.id.v_view_line;
            View vViewLine = ViewBindings.findChildViewById(rootView, id);
            if (vViewLine == null) {
                break missingId;
            }

            return new LayoutBaseSubmitButtonBinding((RelativeLayout) rootView, ivSubmitImgBase,
                    llSubmitBase, tvSubmitBase, vViewLine);
        }
        // getResourceName turns the int id into a name such as package:id/ll_submit_base for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
