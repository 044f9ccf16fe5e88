/*
 * Binds the item_log_text layout, a RelativeLayout root with one TextView tv_title, to final
 * fields. inflate loads the layout and passes the root to bind. bind looks up the TextView and
 * returns a binding only when it exists; otherwise it throws NullPointerException naming tv_title.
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
 * Use {@code ItemLogTextBinding.inflate(LayoutInflater)}/{@code ItemLogTextBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class ItemLogTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which ensures tvTitle is
     * non-null.
     */
    private ItemLogTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is built without container layout params and left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the inflated item as the returned root; the parent, if given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.item_log_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast fails with ClassCastException when a root of another type is bound, even
            // though tv_title was found.
            return new ItemLogTextBinding((RelativeLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
