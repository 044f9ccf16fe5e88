/*
 * Holds typed references to the views of the base_fragment_activity layout. The inflate overloads
 * build the tree and pass its root to bind. bind looks up eight required children by id in a fixed
 * order, takes rlMainRoot from the root itself, and then calls the private constructor. A root
 * must be a RelativeLayout containing all eight ids, otherwise bind throws. Nothing is stored or
 * changed after construction.
 */
package tools.shenle.slbaseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tools.shenle.slbaseandroid.R;

/**
 * 描述:视图绑定
 */
public final class BaseFragmentActivityBinding implements ViewBinding {
    /**
     * The same object as rlMainRoot: both names refer to the root view passed to bind, one private
     * behind getRoot and one public.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutBaseMainactivity;

    @NonNull
    public final FrameLayout flBaseMainactivity;

    @NonNull
    public final FrameLayout flBaseMainactivityAll;

    @NonNull
    public final FrameLayout flBaseMainactivityDf;

    @NonNull
    public final FrameLayout flBaseMainactivityHeader;

    @NonNull
    public final FrameLayout flBaseMainactivityTop;

    @NonNull
    public final ImageView ivBaseMainactivityFb;

    @NonNull
    public final RelativeLayout rlMainRoot;

    @NonNull
    public final View vBaseMainactivityLine;

    /**
     * Called only from bind after all lookups succeed; rootView and rlMainRoot arrive here as the
     * same instance.
     */
    private BaseFragmentActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayoutBaseMainactivity,
            @NonNull FrameLayout flBaseMainactivity, @NonNull FrameLayout flBaseMainactivityAll,
            @NonNull FrameLayout flBaseMainactivityDf,
            @NonNull FrameLayout flBaseMainactivityHeader,
            @NonNull FrameLayout flBaseMainactivityTop, @NonNull ImageView ivBaseMainactivityFb,
            @NonNull RelativeLayout rlMainRoot, @NonNull View vBaseMainactivityLine) {
        this.rootView = rootView;
        this.appBarLayoutBaseMainactivity = appBarLayoutBaseMainactivity;
        this.flBaseMainactivity = flBaseMainactivity;
        this.flBaseMainactivityAll = flBaseMainactivityAll;
        this.flBaseMainactivityDf = flBaseMainactivityDf;
        this.flBaseMainactivityHeader = flBaseMainactivityHeader;
        this.flBaseMainactivityTop = flBaseMainactivityTop;
        this.ivBaseMainactivityFb = ivBaseMainactivityFb;
        this.rlMainRoot = rlMainRoot;
        this.vBaseMainactivityLine = vBaseMainactivityLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so a given parent only lends LayoutParams; the optional add is
        // done just below.
        View root = inflater.inflate(R.layout.base_fragment_activity, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves id holding the first missing view in
        // this order, for example fl_base_mainactivity_df when the three before it exist and it
        // does not.
        missingId: {
            id = R.id.appBarLayout_base_mainactivity;
            AppBarLayout appBarLayoutBaseMainactivity = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutBaseMainactivity == null) {
                break missingId;
            }

            id = R.id.fl_base_mainactivity;
            FrameLayout flBaseMainactivity = ViewBindings.findChildViewById(rootView, id);
            if (flBaseMainactivity == null) {
                break missingId;
            }

            id = R.id.fl_base_mainactivity_all;
            FrameLayout flBaseMainactivityAll = ViewBindings.findChildViewById(rootView, id);
            if (flBaseMainactivityAll == null) {
                break missingId;
            }

            id = R.id.fl_base_mainactivity_df;
            FrameLayout flBaseMainactivityDf = ViewBindings.findChildViewById(rootView, id);
            if (flBaseMainactivityDf == null) {
                break missingId;
            }

            id = R.id.fl_base_mainactivity_header;
            FrameLayout flBaseMainactivityHeader = ViewBindings.findChildViewById(rootView, id);
            if (flBaseMainactivityHeader == null) {
                break missingId;
            }

            id = R.id.fl_base_mainactivity_top;
            FrameLayout flBaseMainactivityTop = ViewBindings.findChildViewById(rootView, id);
            if (flBaseMainactivityTop == null) {
                break missingId;
            }

            id = R.id.iv_base_mainactivity_fb;
            ImageView ivBaseMainactivityFb = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseMainactivityFb == null) {
                break missingId;
            }

            // rlMainRoot is the root itself rather than a looked-up child, since findChildViewById
            // only searches below the root. It needs no null check, and the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlMainRoot = (RelativeLayout) rootView;

            id = R.id.v_base_mainactivity_line;
            View vBaseMainactivityLine = ViewBindings.findChildViewById(rootView, id);
            if (vBaseMainactivityLine == null) {
                break missingId;
            }

            // The first and ninth arguments are the same cast root.
            return new BaseFragmentActivityBinding((RelativeLayout) rootView,
                    appBarLayoutBaseMainactivity, flBaseMainactivity, flBaseMainactivityAll,
                    flBaseMainactivityDf, flBaseMainactivityHeader, flBaseMainactivityTop,
                    ivBaseMainactivityFb, rlMainRoot, vBaseMainactivityLine);
        }
        // The message carries the resource name, so a missing divider view gives a message ending
        // in id/v_base_mainactivity_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
