/*
 * Binds the holder_base_recycle_list layout to twelve typed fields. The MyLinearLayout root
 * contains a close ImageView, a LinearLayout, two RelativeLayouts, a MaxHeightRecyclerView, four
 * TextViews and two plain Views. inflate loads the layout and hands the root to bind, which checks
 * the children one by one in a fixed order and builds the binding only if all eleven are found.
 * The field mllh is not a child lookup but the root itself, so it and getRoot() return the same
 * object.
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
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;
import tools.shenle.slbaseandroid.view.MyLinearLayout;

/**
 * Use {@code HolderBaseRecycleListBinding.inflate(LayoutInflater)}/{@code HolderBaseRecycleListBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class HolderBaseRecycleListBinding implements ViewBinding {
    /**
     * Root of the tree, a MyLinearLayout; the same object is also exposed as mllh.
     */
    @NonNull
    private final MyLinearLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llHolderTitleRedLine;
    /**
     * Same object as rootView; bind assigns it by casting the root, not by searching for an ID.
     */
    @NonNull
    public final MyLinearLayout mllh;
    @NonNull
    public final RelativeLayout rlHolderTitle;
    @NonNull
    public final RelativeLayout rlHolderTitlePop;
    @NonNull
    public final MaxHeightRecyclerView rv;
    @NonNull
    public final TextView tvHolderTitleRedLineName;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitleBrl;
    @NonNull
    public final TextView tvTitlePop;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;

    /**
     * Arguments follow field order. Several share a type (two RelativeLayouts, four TextViews, two
     * Views), so swapping two of them at the call site would still compile; the argument order in
     * bind must match this signature.
     */
    private HolderBaseRecycleListBinding(@NonNull MyLinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llHolderTitleRedLine,
            @NonNull MyLinearLayout mllh, @NonNull RelativeLayout rlHolderTitle,
            @NonNull RelativeLayout rlHolderTitlePop, @NonNull MaxHeightRecyclerView rv,
            @NonNull TextView tvHolderTitleRedLineName, @NonNull TextView tvMore,
            @NonNull TextView tvTitleBrl, @NonNull TextView tvTitlePop, @NonNull View vLine1,
            @NonNull View vLine2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llHolderTitleRedLine = llHolderTitleRedLine;
        this.mllh = mllh;
        this.rlHolderTitle = rlHolderTitle;
        this.rlHolderTitlePop = rlHolderTitlePop;
        this.rv = rv;
        this.tvHolderTitleRedLineName = tvHolderTitleRedLineName;
        this.tvMore = tvMore;
        this.tvTitleBrl = tvTitleBrl;
        this.tvTitlePop = tvTitlePop;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public MyLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderBaseRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderBaseRecycleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added to parent below only when asked; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.holder_base_recycle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderBaseRecycleListBinding bind(@NonNull View rootView) {
        // id records the current lookup, so the failure branch names the first of the eleven
        // children that is missing. For example, it names v_line2 when everything before it was
        // found.
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_holder_title_red_line;
            LinearLayout llHolderTitleRedLine = ViewBindings.findChildViewById(rootView, id);
            if (llHolderTitleRedLine == null) {
                break missingId;
            }
            // No lookup for mllh: the root is cast to MyLinearLayout, which throws
            // ClassCastException for any other root type before the remaining lookups run.
            MyLinearLayout mllh = (MyLinearLayout) rootView;
            id = R.id.rl_holder_title;
            RelativeLayout rlHolderTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlHolderTitle == null) {
                break missingId;
            }
            id = R.id.rl_holder_title_pop;
            RelativeLayout rlHolderTitlePop = ViewBindings.findChildViewById(rootView, id);
            if (rlHolderTitlePop == null) {
                break missingId;
            }
            id = R.id.rv;
            // The result is assigned to a MaxHeightRecyclerView, so a view of another type under
            // rv fails with ClassCastException rather than with the missing-view error.
            MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv_holder_title_red_line_name;
            TextView tvHolderTitleRedLineName = ViewBindings.findChildViewById(rootView, id);
            if (tvHolderTitleRedLineName == null) {
                break missingId;
            }
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }
            id = R.id.tv_title_brl;
            TextView tvTitleBrl = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBrl == null) {
                break missingId;
            }
            id = R.id.tv_title_pop;
            TextView tvTitlePop = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePop == null) {
                break missingId;
            }
            id = R.id.v_line1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }
            id = R.id.v_line2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }
            // Reached only when every lookup returned non-null; the root is cast again to match
            // the constructor's parameter type.
            return new HolderBaseRecycleListBinding((MyLinearLayout) rootView, ivClose,
                    llHolderTitleRedLine, mllh, rlHolderTitle, rlHolderTitlePop, rv,
                    tvHolderTitleRedLineName, tvMore, tvTitleBrl, tvTitlePop, vLine1, vLine2);
        }
        // getResourceName gives the package, type and entry name of id, so the message identifies
        // the view without its numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
