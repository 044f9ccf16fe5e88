/*
 * Binds the item_pop_icon_text layout, a LinearLayout root with an ImageView iv_icon and a
 * TextView tv_name. inflate loads the layout and passes its root to bind, which resolves both
 * children in that order. bind either returns a binding holding all three views or throws
 * NullPointerException with the name of the first missing ID. The IDs and field types match those
 * of ChooseDirItemBinding, but each class inflates and binds only its own layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

/**
 * Use {@code ItemPopIconTextBinding.inflate(LayoutInflater)}/{@code ItemPopIconTextBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class ItemPopIconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    private ItemPopIconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created without container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopIconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true it is added to parent next, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.item_pop_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopIconTextBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so the exception after the block can name it.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // Built only after both lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemPopIconTextBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
