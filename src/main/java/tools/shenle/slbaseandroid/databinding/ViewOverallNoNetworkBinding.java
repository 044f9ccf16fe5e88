/*
 * Wraps the view_overall_no_network view tree, a RelativeLayout root holding one TextView.
 * Instances are built only in bind, reached from either inflate overload or called on an existing
 * tree, and bind requires that text view to exist beneath the root.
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

public final class ViewOverallNoNetworkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noNetworkViewTv;

    private ViewOverallNoNetworkBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noNetworkViewTv) {
        this.rootView = rootView;
        this.noNetworkViewTv = noNetworkViewTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOverallNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverallNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns this layout's root, which bind casts to
        // RelativeLayout; attaching is done afterwards only when requested.
        View root = inflater.inflate(R.layout.view_overall_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverallNoNetworkBinding bind(@NonNull View rootView) {
        int id = R.id.no_network_view_tv;
        // The search covers views beneath rootView; if no_network_view_tv is absent the lookup
        // yields null and the method throws a NullPointerException naming that id.
        TextView noNetworkViewTv = ViewBindings.findChildViewById(rootView, id);
        if (noNetworkViewTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewOverallNoNetworkBinding((RelativeLayout) rootView, noNetworkViewTv);
    }
}
