/*
 * Binds the layout_base_bottom_list layout, a LinearLayout root holding a MaxHeightRecyclerView
 * and a TextView, to final fields. inflate loads the layout and passes the root to bind, which
 * looks up rv_bottom_pop and then tv_base_bottom_cancle and stops at the first missing one. A
 * returned binding therefore holds both views, and getRoot gives the LinearLayout they sit in.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

/**
 * Use {@code LayoutBaseBottomListBinding.inflate(LayoutInflater)}/{@code LayoutBaseBottomListBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class LayoutBaseBottomListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final MaxHeightRecyclerView rvBottomPop;
    /**
     * Named after its ID, tv_base_bottom_cancle, which bind uses for the lookup.
     */
    @NonNull
    public final TextView tvBaseBottomCancle;

    private LayoutBaseBottomListBinding(@NonNull LinearLayout rootView,
            @NonNull MaxHeightRecyclerView rvBottomPop, @NonNull TextView tvBaseBottomCancle) {
        this.rootView = rootView;
        this.rvBottomPop = rvBottomPop;
        this.tvBaseBottomCancle = tvBaseBottomCancle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true; with false it stays
        // detached even if a parent is given for layout params.
        View root = inflater.inflate(R.layout.layout_base_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseBottomListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_bottom_pop;
            // If this list view is missing, the second lookup never runs and the exception names
            // rv_bottom_pop.
            MaxHeightRecyclerView rvBottomPop = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomPop == null) {
                break missingId;
            }
            id = R.id.tv_base_bottom_cancle;
            TextView tvBaseBottomCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseBottomCancle == null) {
                break missingId;
            }
            return new LayoutBaseBottomListBinding((LinearLayout) rootView, rvBottomPop,
                    tvBaseBottomCancle);
        }
        // Runs only after a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
