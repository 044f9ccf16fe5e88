/*
 * Wraps the pop_js view tree: a LinearLayout root holding an ImageView, an inner LinearLayout, a
 * RecyclerView and a TextView. Callers get an instance from either inflate overload or from bind
 * on an existing tree, and bind is the only place one is built. It looks the four children up in
 * field order and throws on the first missing, so every field is non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

public final class PopJsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RecyclerView rvPop;

    @NonNull
    public final TextView tvStr;

    private PopJsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llBg, @NonNull RecyclerView rvPop,
            @NonNull TextView tvStr) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llBg = llBg;
        this.rvPop = rvPop;
        this.tvStr = tvStr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopJsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopJsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToRoot is false so the returned view
        // is the pop_js root that bind casts.
        View root = inflater.inflate(R.layout.pop_js, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopJsBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.rv_pop;
            // The RecyclerView is found by id like the other views; an rv_pop id that belongs to a
            // view of another type fails with ClassCastException at this assignment.
            RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
            if (rvPop == null) {
                break missingId;
            }

            id = R.id.tv_str;
            TextView tvStr = ViewBindings.findChildViewById(rootView, id);
            if (tvStr == null) {
                break missingId;
            }

            // The cast assumes the pop_js root is a LinearLayout, the same class as the llBg child
            // found inside it.
            return new PopJsBinding((LinearLayout) rootView, ivIcon, llBg, rvPop, tvStr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
