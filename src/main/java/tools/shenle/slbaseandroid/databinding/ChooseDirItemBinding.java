/*
 * Binds the choose_dir_item layout, a LinearLayout root with an ImageView and a TextView, to final
 * fields. inflate loads the layout and delegates to bind. bind looks up iv_icon and then tv_name,
 * and either builds the binding with both or throws NullPointerException naming the first one it
 * could not find.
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
 * Use {@code ChooseDirItemBinding.inflate(LayoutInflater)}/{@code ChooseDirItemBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class ChooseDirItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    /**
     * Reached only from bind, once both child views are known to be non-null.
     */
    private ChooseDirItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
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
    public static ChooseDirItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseDirItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given; the parent only supplies layout
        // params, and addView below does any attaching, so the returned root is the item itself.
        View root = inflater.inflate(R.layout.choose_dir_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseDirItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error after the block reports the exact missing
        // view.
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
            // The cast throws ClassCastException if the view passed in is not a LinearLayout, even
            // when both children were found.
            return new ChooseDirItemBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
