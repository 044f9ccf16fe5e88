/*
 * Connects the views of the cesi_log layout to typed fields. inflate loads the layout with
 * LayoutInflater and passes its root to bind, which finds each required child by ID and hands them
 * all to the private constructor. The root must be a RelativeLayout and must contain the two
 * ImageViews, the MaxHeightRecyclerView and the two TextViews; otherwise bind throws instead of
 * returning a partial object. All fields are final and set once, so a binding refers only to the
 * views of one inflated tree.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

/**
 * Use {@code CesiLogBinding.inflate(LayoutInflater)}/{@code CesiLogBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class CesiLogBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final ImageView ivLogClose;
    @NonNull
    public final ImageView ivLogDel;
    @NonNull
    public final MaxHeightRecyclerView rvLog;
    @NonNull
    public final TextView tvLogTitle;
    @NonNull
    public final TextView tvLogType;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private CesiLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogClose,
            @NonNull ImageView ivLogDel, @NonNull MaxHeightRecyclerView rvLog,
            @NonNull TextView tvLogTitle, @NonNull TextView tvLogType) {
        this.rootView = rootView;
        this.ivLogClose = ivLogClose;
        this.ivLogDel = ivLogDel;
        this.rvLog = rvLog;
        this.tvLogTitle = tvLogTitle;
        this.tvLogType = tvLogType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CesiLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CesiLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent
        // while still returning the layout's own root rather than the parent. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cesi_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CesiLogBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so when the labeled block is left by break it
        // names the first missing view. For example, if iv_log_close is found but iv_log_del is
        // not, the message names iv_log_del.
        int id;
        missingId:
        {
            id = R.id.iv_log_close;
            // findChildViewById returns null when rootView holds no view with that ID. Lookups run
            // in a fixed order and stop at the first miss.
            ImageView ivLogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLogClose == null) {
                break missingId;
            }
            id = R.id.iv_log_del;
            ImageView ivLogDel = ViewBindings.findChildViewById(rootView, id);
            if (ivLogDel == null) {
                break missingId;
            }
            id = R.id.rv_log;
            MaxHeightRecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
            if (rvLog == null) {
                break missingId;
            }
            id = R.id.tv_log_title;
            TextView tvLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogTitle == null) {
                break missingId;
            }
            id = R.id.tv_log_type;
            TextView tvLogType = ViewBindings.findChildViewById(rootView, id);
            if (tvLogType == null) {
                break missingId;
            }
            return new CesiLogBinding((RelativeLayout) rootView, ivLogClose, ivLogDel, rvLog,
                    tvLogTitle, tvLogType);
        }
        // getResourceName turns the numeric ID into its full resource name so the exception text
        // is readable; reaching here means at least one required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
