/*
 * Binds the layout_base_permission_ts_tc layout to final fields: a RelativeLayout root, an inner
 * RelativeLayout rl_bg and two TextViews. inflate loads the layout and delegates to bind, which
 * finds rl_bg, tv_ts and tv_ts_title in that order. bind returns a binding only if all three
 * exist; otherwise it throws NullPointerException with the resource name of the first missing ID.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

/**
 * Use {@code LayoutBasePermissionTsTcBinding.inflate(LayoutInflater)}/{@code LayoutBasePermissionTsTcBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class LayoutBasePermissionTsTcBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final RelativeLayout rlBg;
    @NonNull
    public final TextView tvTs;
    @NonNull
    public final TextView tvTsTitle;

    /**
     * Takes the root and the inner RelativeLayout as separate arguments, so rlBg is a child found
     * by ID, not the root itself.
     */
    private LayoutBasePermissionTsTcBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBg, @NonNull TextView tvTs, @NonNull TextView tvTsTitle) {
        this.rootView = rootView;
        this.rlBg = rlBg;
        this.tvTs = tvTs;
        this.tvTsTitle = tvTsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBasePermissionTsTcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBasePermissionTsTcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_base_permission_ts_tc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBasePermissionTsTcBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error branch reports the right view.
        int id;
        missingId:
        {
            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }
            id = R.id.tv_ts;
            TextView tvTs = ViewBindings.findChildViewById(rootView, id);
            if (tvTs == null) {
                break missingId;
            }
            id = R.id.tv_ts_title;
            TextView tvTsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTsTitle == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind gets a view that is not a
            // RelativeLayout.
            return new LayoutBasePermissionTsTcBinding((RelativeLayout) rootView, rlBg, tvTs,
                    tvTsTitle);
        }
        // Reached only by break; with tv_ts_title alone missing, for example, rl_bg and tv_ts are
        // found and discarded and the message names tv_ts_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
