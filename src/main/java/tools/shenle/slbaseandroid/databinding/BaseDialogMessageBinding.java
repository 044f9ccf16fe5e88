/*
 * Holds typed references to the views of the base_dialog_message layout, so callers reach them
 * without their own id lookups. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind finds each of the fifteen required children by id in a fixed order
 * and only then calls the private constructor. A root must therefore be a CardView containing all
 * fifteen ids, or bind throws. The instance keeps no other state, and its public fields are set
 * once and never change.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.view.ClearEditText;
import tools.shenle.slbaseandroid.view.MaxHeightNestedScrollView;

/**
 * 描述:视图绑定
 */
public final class BaseDialogMessageBinding implements ViewBinding {
    /**
     * The inflated CardView itself, kept private and handed out only through getRoot so callers
     * attach or show the whole tree.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancelDialog;

    @NonNull
    public final SleLinearLayout edDscBg;

    @NonNull
    public final ClearEditText etDsc;

    @NonNull
    public final View fengeLine;

    @NonNull
    public final FrameLayout flMessageDialog;

    @NonNull
    public final ImageView ivTs;

    @NonNull
    public final RelativeLayout llDsc;

    @NonNull
    public final LinearLayout llTs;

    @NonNull
    public final TextView submitDialog;

    @NonNull
    public final MaxHeightNestedScrollView svMessageDialog;

    @NonNull
    public final TextView tvDw0;

    @NonNull
    public final TextView tvDw1;

    @NonNull
    public final TextView tvErrTs;

    @NonNull
    public final TextView tvTsDsc;

    @NonNull
    public final TextView tvTsTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
     * constructor just stores them and does no checks of its own.
     */
    private BaseDialogMessageBinding(@NonNull CardView rootView, @NonNull TextView cancelDialog,
            @NonNull SleLinearLayout edDscBg, @NonNull ClearEditText etDsc,
            @NonNull View fengeLine, @NonNull FrameLayout flMessageDialog,
            @NonNull ImageView ivTs, @NonNull RelativeLayout llDsc, @NonNull LinearLayout llTs,
            @NonNull TextView submitDialog, @NonNull MaxHeightNestedScrollView svMessageDialog,
            @NonNull TextView tvDw0, @NonNull TextView tvDw1, @NonNull TextView tvErrTs,
            @NonNull TextView tvTsDsc, @NonNull TextView tvTsTitle) {
        this.rootView = rootView;
        this.cancelDialog = cancelDialog;
        this.edDscBg = edDscBg;
        this.etDsc = etDsc;
        this.fengeLine = fengeLine;
        this.flMessageDialog = flMessageDialog;
        this.ivTs = ivTs;
        this.llDsc = llDsc;
        this.llTs = llTs;
        this.submitDialog = submitDialog;
        this.svMessageDialog = svMessageDialog;
        this.tvDw0 = tvDw0;
        this.tvDw1 = tvDw1;
        this.tvErrTs = tvErrTs;
        this.tvTsDsc = tvTsDsc;
        this.tvTsTitle = tvTsTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams for, so the
        // root's layout_ attributes from the XML are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: a given parent only supplies LayoutParams, and
        // attaching happens in the next step so the root view itself can be passed to bind.
        View root = inflater.inflate(R.layout.base_dialog_message, parent, false);
        // Passing true with a null parent reaches parent.addView and throws NullPointerException;
        // with false, adding the root is left to the caller.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogMessageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id in id and breaks out of this labelled block on the
        // first null. After the block, id therefore names the first missing view in this order;
        // the block otherwise ends in a return, so the code below runs only after a break.
        missingId: {
            id = R.id.cancel_dialog;
            // findChildViewById searches below the root, not the root itself; a root that is not a
            // ViewGroup yields null here and fails on this first id.
            TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialog == null) {
                break missingId;
            }

            id = R.id.ed_dsc_bg;
            SleLinearLayout edDscBg = ViewBindings.findChildViewById(rootView, id);
            if (edDscBg == null) {
                break missingId;
            }

            id = R.id.et_dsc;
            ClearEditText etDsc = ViewBindings.findChildViewById(rootView, id);
            if (etDsc == null) {
                break missingId;
            }

            id = R.id.fenge_line;
            View fengeLine = ViewBindings.findChildViewById(rootView, id);
            if (fengeLine == null) {
                break missingId;
            }

            id = R.id.fl_message_dialog;
            FrameLayout flMessageDialog = ViewBindings.findChildViewById(rootView, id);
            if (flMessageDialog == null) {
                break missingId;
            }

            id = R.id.iv_ts;
            ImageView ivTs = ViewBindings.findChildViewById(rootView, id);
            if (ivTs == null) {
                break missingId;
            }

            id = R.id.ll_dsc;
            RelativeLayout llDsc = ViewBindings.findChildViewById(rootView, id);
            if (llDsc == null) {
                break missingId;
            }

            id = R.id.ll_ts;
            LinearLayout llTs = ViewBindings.findChildViewById(rootView, id);
            if (llTs == null) {
                break missingId;
            }

            id = R.id.submit_dialog;
            TextView submitDialog = ViewBindings.findChildViewById(rootView, id);
            if (submitDialog == null) {
                break missingId;
            }

            id = R.id.sv_message_dialog;
            MaxHeightNestedScrollView svMessageDialog = ViewBindings.findChildViewById(rootView, id);
            if (svMessageDialog == null) {
                break missingId;
            }

            id = R.id.tv_dw0;
            TextView tvDw0 = ViewBindings.findChildViewById(rootView, id);
            if (tvDw0 == null) {
                break missingId;
            }

            id = R.id.tv_dw1;
            TextView tvDw1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDw1 == null) {
                break missingId;
            }

            id = R.id.tv_err_ts;
            TextView tvErrTs = ViewBindings.findChildViewById(rootView, id);
            if (tvErrTs == null) {
                break missingId;
            }

            id = R.id.tv_ts_dsc;
            TextView tvTsDsc = ViewBindings.findChildViewById(rootView, id);
            if (tvTsDsc == null) {
                break missingId;
            }

            id = R.id.tv_ts_title;
            TextView tvTsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTsTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root holds all fifteen ids but is not a
            // CardView, for example when bind is handed a view from another layout.
            return new BaseDialogMessageBinding((CardView) rootView, cancelDialog, edDscBg, etDsc,
                    fengeLine, flMessageDialog, ivTs, llDsc, llTs, submitDialog, svMessageDialog,
                    tvDw0, tvDw1, tvErrTs, tvTsDsc, tvTsTitle);
        }
        // getResourceName turns the int id into its package:type/entry form, so a missing
        // tv_err_ts gives a message ending in id/tv_err_ts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
