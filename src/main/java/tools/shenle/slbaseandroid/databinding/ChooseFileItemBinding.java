/*
 * Binds the choose_file_item layout to typed fields: a RelativeLayout root holding two TextViews,
 * an ImageView and a CheckedTextView. inflate loads the layout and hands the root to bind, which
 * resolves the four children in the order tv_descripe, tv_icon, tv_name, tv_radioBtn and stops at
 * the first one missing. A binding is built only when all four are present, so none of its public
 * fields is null.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tools.shenle.slbaseandroid.R;

/**
 * Use {@code ChooseFileItemBinding.inflate(LayoutInflater)}/{@code ChooseFileItemBinding.inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class ChooseFileItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** Variable names and views these bind to. */
    @NonNull
    public final TextView tvDescripe;
    /**
     * Typed as ImageView despite the tv prefix; bind looks up tv_icon with this type, so the view
     * under that ID must be an ImageView.
     */
    @NonNull
    public final ImageView tvIcon;
    @NonNull
    public final TextView tvName;
    /**
     * A CheckedTextView, so callers can read and set its checked state through this field.
     */
    @NonNull
    public final CheckedTextView tvRadioBtn;

    private ChooseFileItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDescripe,
            @NonNull ImageView tvIcon, @NonNull TextView tvName,
            @NonNull CheckedTextView tvRadioBtn) {
        this.rootView = rootView;
        this.tvDescripe = tvDescripe;
        this.tvIcon = tvIcon;
        this.tvName = tvName;
        this.tvRadioBtn = tvRadioBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the root is added to parent here, which
        // then must not be null.
        View root = inflater.inflate(R.layout.choose_file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseFileItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure branch knows which ID was being searched.
        int id;
        missingId:
        {
            id = R.id.tv_descripe;
            TextView tvDescripe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescripe == null) {
                break missingId;
            }
            id = R.id.tv_icon;
            ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // Last lookup. If only tv_radioBtn is absent, the first three views are found and
            // discarded, and the exception names tv_radioBtn.
            id = R.id.tv_radioBtn;
            CheckedTextView tvRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioBtn == null) {
                break missingId;
            }
            return new ChooseFileItemBinding((RelativeLayout) rootView, tvDescripe, tvIcon, tvName,
                    tvRadioBtn);
        }
        // Only reached through break, so id is the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
