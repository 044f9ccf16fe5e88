/*
 * Holds typed references to the views of the base_recycleview_notitle layout: three FrameLayout
 * containers, a LoadingLayout, a MaxHeightRecyclerView, a SmartRefreshLayout and a plain View. The
 * inflate overloads build the tree and hand the root to bind. bind requires all seven ids below a
 * RelativeLayout root and reports the first one missing. The constructor runs only after every
 * lookup succeeds, and the fields never change afterwards.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.view.LoadingLayout;
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

/**
 * 描述:视图绑定
 */
public final class BaseRecycleviewNotitleBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot; the seven public fields are views found below
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flBaseRecycleviewBottom;

    @NonNull
    public final FrameLayout flBaseRecycleviewLeft;

    @NonNull
    public final FrameLayout flBaseRecycleviewTop;

    @NonNull
    public final LoadingLayout multipleStatusViewBaseRecycleview;

    @NonNull
    public final MaxHeightRecyclerView rvBaseRecycleview;

    @NonNull
    public final SmartRefreshLayout srlBaseRecycleview;

    @NonNull
    public final View vStatus;

    private BaseRecycleviewNotitleBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flBaseRecycleviewBottom,
            @NonNull FrameLayout flBaseRecycleviewLeft, @NonNull FrameLayout flBaseRecycleviewTop,
            @NonNull LoadingLayout multipleStatusViewBaseRecycleview,
            @NonNull MaxHeightRecyclerView rvBaseRecycleview,
            @NonNull SmartRefreshLayout srlBaseRecycleview, @NonNull View vStatus) {
        this.rootView = rootView;
        this.flBaseRecycleviewBottom = flBaseRecycleviewBottom;
        this.flBaseRecycleviewLeft = flBaseRecycleviewLeft;
        this.flBaseRecycleviewTop = flBaseRecycleviewTop;
        this.multipleStatusViewBaseRecycleview = multipleStatusViewBaseRecycleview;
        this.rvBaseRecycleview = rvBaseRecycleview;
        this.srlBaseRecycleview = srlBaseRecycleview;
        this.vStatus = vStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseRecycleviewNotitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRecycleviewNotitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies LayoutParams; the optional add
        // happens next.
        View root = inflater.inflate(R.layout.base_recycleview_notitle, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseRecycleviewNotitleBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the first missing
        // view in this order. For example, if only v_status is absent, the six earlier lookups
        // pass and id ends as v_status.
        missingId: {
            id = R.id.fl_base_recycleview_bottom;
            FrameLayout flBaseRecycleviewBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBaseRecycleviewBottom == null) {
                break missingId;
            }

            id = R.id.fl_base_recycleview_left;
            FrameLayout flBaseRecycleviewLeft = ViewBindings.findChildViewById(rootView, id);
            if (flBaseRecycleviewLeft == null) {
                break missingId;
            }

            id = R.id.fl_base_recycleview_top;
            FrameLayout flBaseRecycleviewTop = ViewBindings.findChildViewById(rootView, id);
            if (flBaseRecycleviewTop == null) {
                break missingId;
            }

            id = R.id.multiple_status_view_base_recycleview;
            LoadingLayout multipleStatusViewBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusViewBaseRecycleview == null) {
                break missingId;
            }

            id = R.id.rv_base_recycleview;
            MaxHeightRecyclerView rvBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (rvBaseRecycleview == null) {
                break missingId;
            }

            id = R.id.srl_base_recycleview;
            SmartRefreshLayout srlBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (srlBaseRecycleview == null) {
                break missingId;
            }

            id = R.id.v_status;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all seven ids are found.
            return new BaseRecycleviewNotitleBinding((RelativeLayout) rootView,
                    flBaseRecycleviewBottom, flBaseRecycleviewLeft, flBaseRecycleviewTop,
                    multipleStatusViewBaseRecycleview, rvBaseRecycleview, srlBaseRecycleview,
                    vStatus);
        }
        // getResourceName gives the package:type/entry name for the message, so a missing v_status
        // gives a message ending in id/v_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
