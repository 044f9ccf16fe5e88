/*
 * Wraps the layout_id view tree: a LinearLayout root with four children kept as plain View and one
 * kept as a XuanFuViewPagerScrollView. The inflate overloads pass the inflated root to bind, which
 * alone builds instances after checking each child in turn. Because four fields are typed View,
 * bind checks only that a view with each of those ids exists, not what kind it is.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.baseall.behavior.XuanFuViewPagerScrollView;

public final class LayoutIdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View appBarLayout;

    @NonNull
    public final View flBottomCate;

    @NonNull
    public final View multipleStatusView;

    @NonNull
    public final View vStatus;

    @NonNull
    public final XuanFuViewPagerScrollView xfSv;

    private LayoutIdBinding(@NonNull LinearLayout rootView, @NonNull View appBarLayout,
            @NonNull View flBottomCate, @NonNull View multipleStatusView, @NonNull View vStatus,
            @NonNull XuanFuViewPagerScrollView xfSv) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.flBottomCate = flBottomCate;
        this.multipleStatusView = multipleStatusView;
        this.vStatus = vStatus;
        this.xfSv = xfSv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root; parent
        // is still used for its layout params.
        View root = inflater.inflate(R.layout.layout_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIdBinding bind(@NonNull View rootView) {
        // id holds the first view that is missing when the block is left early
        int id;
        // Lookups run in field order, appBarLayout first and xf_sv last, so when several views are
        // missing the message names the earliest; e.g. with both v_status and xf_sv gone it
        // reports v_status.
        missingId: {
            id = R.id.appBarLayout;
            View appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.fl_bottom_cate;
            View flBottomCate = ViewBindings.findChildViewById(rootView, id);
            if (flBottomCate == null) {
                break missingId;
            }

            id = R.id.multiple_status_view;
            View multipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.v_status;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.xf_sv;
            // findChildViewById returns a generic type, so a view with id xf_sv that is not a
            // XuanFuViewPagerScrollView fails with ClassCastException at this assignment rather
            // than with the missing-view message.
            XuanFuViewPagerScrollView xfSv = ViewBindings.findChildViewById(rootView, id);
            if (xfSv == null) {
                break missingId;
            }

            return new LayoutIdBinding((LinearLayout) rootView, appBarLayout, flBottomCate,
                    multipleStatusView, vStatus, xfSv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
