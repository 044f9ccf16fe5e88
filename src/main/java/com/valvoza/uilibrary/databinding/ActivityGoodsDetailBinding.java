/*
 * Wraps the inflated activity_goods_detail layout and holds one final, typed reference for each of
 * its 43 id'd child views, plus the RelativeLayout root. Control runs from either inflate overload
 * into bind. inflate builds the view tree and optionally adds it to a parent, then bind resolves
 * every child by id and passes them all to the private constructor. Because bind is the only
 * caller of that constructor and returns only after every lookup succeeds, any instance a caller
 * holds has every field set. A layout lacking one id yields a NullPointerException instead of a
 * partial binding.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tencent.smtt.sdk.WebView;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;
import tools.shenle.slbaseandroid.view.StatusBar;

/**
 * Implements ViewBinding so callers can handle it generically through getRoot; the public view
 * fields are read directly and, being final, never change after construction.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which hands it back already typed
     * as RelativeLayout; bind obtains that type by casting the view it is given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final XBanner banner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack1;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivMenuSpec;

    @NonNull
    public final ImageView ivPj;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final SleLinearLayout llDetail;

    @NonNull
    public final LinearLayout llKf;

    @NonNull
    public final SleLinearLayout llNomorlPrice;

    @NonNull
    public final SleLinearLayout llPj;

    @NonNull
    public final LinearLayout llShoppingCart;

    /**
     * Typed as the LoadingLayout class from tools.shenle.slbaseandroid, so the
     * multiple_status_view element must be that class or a subclass; otherwise assigning the
     * lookup result in bind fails with a ClassCastException rather than returning null.
     */
    @NonNull
    public final LoadingLayout multipleStatusView;

    @NonNull
    public final NestedScrollView nsvLayout;

    /**
     * Despite the rl prefix this field is a LinearLayout, not a RelativeLayout, and bind assigns
     * it as such; code that casts it to RelativeLayout would fail at runtime.
     */
    @NonNull
    public final LinearLayout rlBuy;

    @NonNull
    public final RelativeLayout rlLoad;

    @NonNull
    public final RelativeLayout rlMenu;

    @NonNull
    public final RelativeLayout rlPj;

    @NonNull
    public final RelativeLayout rlSelectSpec;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTop1;

    @NonNull
    public final RecyclerView rvGgsx;

    @NonNull
    public final RecyclerView rvPj;

    @NonNull
    public final SmartRefreshLayout srlGoodsdetailRecycleview;

    @NonNull
    public final TabLayout tabLayoutTop;

    @NonNull
    public final TextView tv2;

    /**
     * This and the other SleTextButton fields (tvAllPj, tvBuyNow, tvCartNum, tvPLine) carry a tv
     * prefix like the plain TextView fields, but bind requires the layout to declare the
     * silhouette button class for each of these ids.
     */
    @NonNull
    public final SleTextButton tvAddShoppingCar;

    @NonNull
    public final SleTextButton tvAllPj;

    @NonNull
    public final SleTextButton tvBuyNow;

    @NonNull
    public final SleTextButton tvCartNum;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvDescribe;

    /**
     * Typed as a MaterialButton, which extends Button and so TextView; text setters work on it as
     * on the other tv fields, but the layout must declare a MaterialButton for tv_goods_brand.
     */
    @NonNull
    public final MaterialButton tvGoodsBrand;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvHp;

    @NonNull
    public final TextView tvHpNum;

    @NonNull
    public final SleTextButton tvPLine;

    @NonNull
    public final TextView tvPj;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSelectSkuName;

    @NonNull
    public final StatusBar viewStatusBar;

    /**
     * The WebView type here is the imported com.tencent.smtt.sdk class, not
     * android.webkit.WebView, so the layout must declare that class for the webview id or the
     * assignment in bind fails.
     */
    @NonNull
    public final WebView webview;

    private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
            @NonNull ImageView ivBack, @NonNull ImageView ivBack1, @NonNull ImageView ivCollect,
            @NonNull ImageView ivMenuSpec, @NonNull ImageView ivPj, @NonNull LinearLayout ll2,
            @NonNull LinearLayout llCollect, @NonNull SleLinearLayout llDetail, @NonNull LinearLayout llKf,
            @NonNull SleLinearLayout llNomorlPrice, @NonNull SleLinearLayout llPj, @NonNull LinearLayout llShoppingCart,
            @NonNull LoadingLayout multipleStatusView, @NonNull NestedScrollView nsvLayout, @NonNull LinearLayout rlBuy,
            @NonNull RelativeLayout rlLoad, @NonNull RelativeLayout rlMenu, @NonNull RelativeLayout rlPj,
            @NonNull RelativeLayout rlSelectSpec, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTop1,
            @NonNull RecyclerView rvGgsx, @NonNull RecyclerView rvPj,
            @NonNull SmartRefreshLayout srlGoodsdetailRecycleview, @NonNull TabLayout tabLayoutTop, @NonNull TextView tv2,
            @NonNull SleTextButton tvAddShoppingCar, @NonNull SleTextButton tvAllPj, @NonNull SleTextButton tvBuyNow,
            @NonNull SleTextButton tvCartNum, @NonNull TextView tvCollect, @NonNull TextView tvDescribe,
            @NonNull MaterialButton tvGoodsBrand, @NonNull TextView tvGoodsName, @NonNull TextView tvHp,
            @NonNull TextView tvHpNum, @NonNull SleTextButton tvPLine, @NonNull TextView tvPj,
            @NonNull TextView tvPrice, @NonNull TextView tvSelectSkuName, @NonNull StatusBar viewStatusBar,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivBack1 = ivBack1;
        this.ivCollect = ivCollect;
        this.ivMenuSpec = ivMenuSpec;
        this.ivPj = ivPj;
        this.ll2 = ll2;
        this.llCollect = llCollect;
        this.llDetail = llDetail;
        this.llKf = llKf;
        this.llNomorlPrice = llNomorlPrice;
        this.llPj = llPj;
        this.llShoppingCart = llShoppingCart;
        this.multipleStatusView = multipleStatusView;
        this.nsvLayout = nsvLayout;
        this.rlBuy = rlBuy;
        this.rlLoad = rlLoad;
        this.rlMenu = rlMenu;
        this.rlPj = rlPj;
        this.rlSelectSpec = rlSelectSpec;
        this.rlTop = rlTop;
        this.rlTop1 = rlTop1;
        this.rvGgsx = rvGgsx;
        this.rvPj = rvPj;
        this.srlGoodsdetailRecycleview = srlGoodsdetailRecycleview;
        this.tabLayoutTop = tabLayoutTop;
        this.tv2 = tv2;
        this.tvAddShoppingCar = tvAddShoppingCar;
        this.tvAllPj = tvAllPj;
        this.tvBuyNow = tvBuyNow;
        this.tvCartNum = tvCartNum;
        this.tvCollect = tvCollect;
        this.tvDescribe = tvDescribe;
        this.tvGoodsBrand = tvGoodsBrand;
        this.tvGoodsName = tvGoodsName;
        this.tvHp = tvHp;
        this.tvHpNum = tvHpNum;
        this.tvPLine = tvPLine;
        this.tvPj = tvPj;
        this.tvPrice = tvPrice;
        this.tvSelectSkuName = tvSelectSkuName;
        this.viewStatusBar = viewStatusBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind cast from its argument, the top of the
        // inflated tree; for callers of inflate this is the view to attach or display.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no LayoutParams from a
     * parent and whatever container it is later given must supply them.
     */
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater generate the root's
        // LayoutParams from the parent's type while leaving the actual attaching to the step
        // below; with a null parent the root gets no params.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        // With attachToParent true, parent must be non-null despite its @Nullable mark, otherwise
        // addView throws a NullPointerException; the root is appended after the parent's existing
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing the exception is thrown
        // with the root already attached to parent.
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from activity_goods_detail, not only one from
     * inflate; the view passed in must be a RelativeLayout that contains all 43 ids, or this
     * method throws.
     */
    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id kept for the error message.
        int id;
        // Control leaves this labeled block only by the return at its end or by a break; nothing
        // falls through, so the code after the block runs solely when a lookup came back null.
        missingId: {
            // Lookup order only affects the error message: if both banner and tv_price are absent,
            // the exception names banner because its check runs first and stops the rest.
            id = R.id.banner;
            XBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_1;
            ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack1 == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_menu_spec;
            ImageView ivMenuSpec = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuSpec == null) {
                break missingId;
            }

            id = R.id.iv_pj;
            ImageView ivPj = ViewBindings.findChildViewById(rootView, id);
            if (ivPj == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            SleLinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_kf;
            LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
            if (llKf == null) {
                break missingId;
            }

            id = R.id.ll_nomorl_price;
            SleLinearLayout llNomorlPrice = ViewBindings.findChildViewById(rootView, id);
            if (llNomorlPrice == null) {
                break missingId;
            }

            id = R.id.ll_pj;
            SleLinearLayout llPj = ViewBindings.findChildViewById(rootView, id);
            if (llPj == null) {
                break missingId;
            }

            id = R.id.ll_shopping_cart;
            LinearLayout llShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (llShoppingCart == null) {
                break missingId;
            }

            id = R.id.multiple_status_view;
            LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.nsv_layout;
            NestedScrollView nsvLayout = ViewBindings.findChildViewById(rootView, id);
            if (nsvLayout == null) {
                break missingId;
            }

            id = R.id.rl_buy;
            LinearLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
            if (rlBuy == null) {
                break missingId;
            }

            id = R.id.rl_load;
            RelativeLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
            if (rlLoad == null) {
                break missingId;
            }

            id = R.id.rl_menu;
            RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlMenu == null) {
                break missingId;
            }

            id = R.id.rl_pj;
            RelativeLayout rlPj = ViewBindings.findChildViewById(rootView, id);
            if (rlPj == null) {
                break missingId;
            }

            id = R.id.rl_select_spec;
            RelativeLayout rlSelectSpec = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectSpec == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rl_top1;
            RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
            if (rlTop1 == null) {
                break missingId;
            }

            id = R.id.rv_ggsx;
            RecyclerView rvGgsx = ViewBindings.findChildViewById(rootView, id);
            if (rvGgsx == null) {
                break missingId;
            }

            id = R.id.rv_pj;
            RecyclerView rvPj = ViewBindings.findChildViewById(rootView, id);
            if (rvPj == null) {
                break missingId;
            }

            id = R.id.srl_goodsdetail_recycleview;
            SmartRefreshLayout srlGoodsdetailRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (srlGoodsdetailRecycleview == null) {
                break missingId;
            }

            id = R.id.tab_layout_top;
            TabLayout tabLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTop == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_add_shopping_car;
            SleTextButton tvAddShoppingCar = ViewBindings.findChildViewById(rootView, id);
            if (tvAddShoppingCar == null) {
                break missingId;
            }

            id = R.id.tv_all_pj;
            SleTextButton tvAllPj = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPj == null) {
                break missingId;
            }

            id = R.id.tv_buy_now;
            SleTextButton tvBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyNow == null) {
                break missingId;
            }

            id = R.id.tv_cart_num;
            SleTextButton tvCartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCartNum == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_goods_brand;
            MaterialButton tvGoodsBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsBrand == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_hp;
            TextView tvHp = ViewBindings.findChildViewById(rootView, id);
            if (tvHp == null) {
                break missingId;
            }

            id = R.id.tv_hp_num;
            TextView tvHpNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHpNum == null) {
                break missingId;
            }

            id = R.id.tv_p_line;
            SleTextButton tvPLine = ViewBindings.findChildViewById(rootView, id);
            if (tvPLine == null) {
                break missingId;
            }

            id = R.id.tv_pj;
            TextView tvPj = ViewBindings.findChildViewById(rootView, id);
            if (tvPj == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_select_sku_name;
            TextView tvSelectSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSkuName == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            StatusBar viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Last of the 43 lookups; reaching the return below means every required view was
            // found with the declared type.
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast of rootView happens only after all lookups pass, so a tree whose root is
            // not a RelativeLayout but holds every id fails here with a ClassCastException instead
            // of the NullPointerException below.
            return new ActivityGoodsDetailBinding((RelativeLayout) rootView, banner, ivBack, ivBack1, ivCollect,
                    ivMenuSpec, ivPj, ll2, llCollect, llDetail, llKf, llNomorlPrice, llPj, llShoppingCart,
                    multipleStatusView, nsvLayout, rlBuy, rlLoad, rlMenu, rlPj, rlSelectSpec, rlTop, rlTop1, rvGgsx,
                    rvPj, srlGoodsdetailRecycleview, tabLayoutTop, tv2, tvAddShoppingCar, tvAllPj, tvBuyNow, tvCartNum,
                    tvCollect, tvDescribe, tvGoodsBrand, tvGoodsName, tvHp, tvHpNum, tvPLine, tvPj, tvPrice,
                    tvSelectSkuName, viewStatusBar, webview);
        }
        // id still holds the resource id of the first failed lookup; getResourceName turns that
        // integer into its full name of the form package:id/entry, such as one ending in
        // id/iv_back when that check failed, so the message points at the layout element.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so only the message text, ending in the
        // missing resource name, distinguishes this case from other null failures.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
