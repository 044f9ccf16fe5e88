/*
 * Binds the views of the fragment_shop layout, 12 children under a RelativeLayout root, to
 * non-null public fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each id in turn and either builds the binding or throws, naming the first id it
 * could not find. The children mix Material and ViewPager2 widgets with library views such as
 * XBanner and LoadingLayout, each held as the exact class bind casts it to.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;
import tools.shenle.slbaseandroid.view.StatusBar;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView ivCate;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final MaterialButton mbSearch;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayoutHome;

  @NonNull
  public final SleTextButton tvCartNum;

  /**
   * Typed as StatusBar, so the v_status element in this layout must be that class; the home person
   * binding binds the same id as a plain View.
   */
  @NonNull
  public final StatusBar vStatus;

  @NonNull
  public final ViewPager2 vpHome;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private; only bind calls it, after all 12 lookups have returned non-null views.
   */
  private FragmentShopBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout flCart, @NonNull ImageView ivCate, @NonNull LinearLayout llAd,
      @NonNull MaterialButton mbSearch, @NonNull LoadingLayout multipleStatusView,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayoutHome,
      @NonNull SleTextButton tvCartNum, @NonNull StatusBar vStatus, @NonNull ViewPager2 vpHome,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flCart = flCart;
    this.ivCate = ivCate;
    this.llAd = llAd;
    this.mbSearch = mbSearch;
    this.multipleStatusView = multipleStatusView;
    this.rlTop = rlTop;
    this.tabLayoutHome = tabLayoutHome;
    this.tvCartNum = tvCartNum;
    this.vStatus = vStatus;
    this.vpHome = vpHome;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach: the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; parent, if given, only supplies
    // layout params until the manual addView.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id holding that view's id: if vp_home is absent, id is
    // left equal to R.id.vp_home and the xbanner lookup never runs.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_cart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.iv_cate;
      ImageView ivCate = ViewBindings.findChildViewById(rootView, id);
      if (ivCate == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.mb_search;
      MaterialButton mbSearch = ViewBindings.findChildViewById(rootView, id);
      if (mbSearch == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      SleTextButton tvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.v_status;
      StatusBar vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a root of
      // another class.
      return new FragmentShopBinding((RelativeLayout) rootView, appBarLayout, flCart, ivCate, llAd,
          mbSearch, multipleStatusView, rlTop, tabLayoutHome, tvCartNum, vStatus, vpHome, xbanner);
    }
    // Turns the failing id into its full resource name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
