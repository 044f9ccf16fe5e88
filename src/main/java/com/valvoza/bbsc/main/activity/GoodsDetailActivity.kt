/*
 * Shows one product's detail page: the goods id comes from the intent extras, onRefresh asks
 * GoodsDetailViewModel for the details, and each goodsDetailBeanM emission fills the banner,
 * prices, name, spec table, comment preview and an HTML detail section in a web view. The two top
 * tabs and the scroll position follow each other both ways. Selecting a tab scrolls the page, and
 * scrolling past the detail section selects a tab; isScrollto and currentIndex stop each side from
 * echoing the other. Scrolling also cross-fades two header bars and the status bar background. The
 * spec row, add-to-cart and buy buttons share one popup holder through addCart, and the SKU picked
 * there is written back through changeArr.
 */
package com.valvoza.bbsc.main.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freddy.silhouette.ext.getDp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import com.jaldabex.library.base.formatGoodsQjPrice
import com.jaldabex.library.base.isLogin
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.setShopFonntsNumBold
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.jaldabex.library.base.bean.Attribute
import com.jaldabex.library.base.bean.Gallay
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.databinding.ItemGoodsdetailGgsxBinding
import com.jaldabex.library.base.databinding.ItemTabTextBinding
import com.jaldabex.library.base.inteface.AddCartInterface
import com.jaldabex.library.base.view.PlayVedioView
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.addCart
import com.valvoza.bbsc.main.showShoppingCart
import com.valvoza.bbsc.main.holder.GoodsAddCartPopHolder
import com.valvoza.bbsc.viewmodel.GoodsDetailViewModel
import com.valvoza.uilibrary.bean.CommentItem
import com.valvoza.uilibrary.bean.GoodsDetailBean
import com.valvoza.uilibrary.databinding.ActivityGoodsDetailBinding
import com.valvoza.uilibrary.databinding.ItemCommentBinding
import com.valvoza.uilibrary.databinding.ItemCommentImgBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.onToCallWindow
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyOr0
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyReturnNull
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.tool.StatusbarUtis
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.floatingview.utils.SystemUtils

/** 说明:App模块-商品详情界面*/
class GoodsDetailActivity : BaseMVVMActivity<GoodsDetailViewModel, ActivityGoodsDetailBinding>(),
    MultiplesStatusViewInterface {
    /**
     * 商品id
     */
    val goodsId: String? by lazy {
        // Read once, on first access; it is null when the extra is missing or is not a String.
        intent?.extras?.get("goods_id") as? String?
    }
    /**
     * SKU of the last chosen spec, set only by changeArr; it is passed to addCart on each popup
     * open.
     */
    var sku_id: String? = null

    /**
     * Falls back to 0, the value of FROM_NOMORL, when the extra is missing or is not an Int.
     */
    val from: Int by lazy {
        (intent?.extras?.get("from") as? Int) ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view that holds the detail HTML is destroyed together with the activity.
        binding.webview.destroy()
    }

    companion object {
        /**
         * Values for the "from" extra; goHere's default of 0 matches this one.
         */
        const val FROM_NOMORL = 0
        const val FROM_TGDH = 1

        /**
         * The bundle keys must match the ones read by the goodsId and from lazies, or those read
         * back null and 0.
         */
        fun goHere(goods_id: String, from: Int = 0) {
            val bundle = Bundle();
            bundle.putString("goods_id", goods_id);
            bundle.putInt("from", from);
            UIUtilsSl.startActivity(GoodsDetailActivity::class.java, bundle)
        }
    }

    /**
     * The last bean from goodsDetailBeanM. It stays null until the first load, so the click
     * handlers that reach it through ?.let do nothing before then.
     */
    private var goods: GoodsDetailBean? = null

    override val binding by lazy { ActivityGoodsDetailBinding.inflate(layoutInflater) }
    override val mViewModel: GoodsDetailViewModel by viewModel()

    /**
     * 初始化StatusBar
     */
    override fun initStatusBar() {
        // The layout draws under the status bar; viewStatusBar acts as its background and is faded
        // by the scroll listener.
        setFullStatuesBar()
    }

    override fun initView() {
        // initTopTabLayout selects tab 0 while currentIndex is already 0, so onTabSelected only
        // styles the tab and does not scroll.
        initTopTabLayout()
        initScrollViewListener()
        binding.llKf.setOnClickListenerOnce {
            goods?.service_mobile?.let {
                // onToCallWindow receives the previous dialog and returns one, which is stored
                // back so later taps can reuse it.
                callTc = onToCallWindow(this, it, callTc)
            }
        }
        binding.llCollect.setOnClickListenerOnce {
            // Collecting needs a login; the new state arrives through collectionBeanM, which swaps
            // the heart icon.
            if (isLoginTo()) {
                mViewModel.collectionGoods(goodsId)
            }
        }
        binding.llShoppingCart.setOnClickListenerOnce { showShoppingCart() }
        binding.tvGoodsBrand.setOnClickListenerOnce {
            goods?.brand_id?.let {
                GoodsListCateActivity.goHere("1", it, goods_id = goodsId)
            }
        }
        binding.rlSelectSpec.setOnClickListenerOnce {
            // addCart gets the current holder and returns the one to keep, so all three buttons
            // share one popup; the lambda receives the chosen UnitValue.
            goodsAddCartPopHolder = addCart(
                this,
                goodsAddCartPopHolder,
                goodsId,
                sku_id,
                mViewModel as AddCartInterface
            ) {
                changeArr(it)
            }
        }
        // Same popup and callback as the spec row.
        binding.tvAddShoppingCar.setOnClickListenerOnce {
            goodsAddCartPopHolder = addCart(
                this,
                goodsAddCartPopHolder,
                goodsId,
                sku_id,
                mViewModel as AddCartInterface
            ) { r ->
                changeArr(r)
            }
        }
        // Same popup and callback as the spec row.
        binding.tvBuyNow.setOnClickListenerOnce {
            goodsAddCartPopHolder = addCart(
                this,
                goodsAddCartPopHolder,
                goodsId,
                sku_id,
                mViewModel as AddCartInterface
            ) { r ->
                changeArr(r)
            }
        }
        binding.llPj.setOnClickListenerOnce {
        }
        // Must exist before the detail loads; the loader is called through ?. and skips the HTML
        // while this is null.
        webViewSetting = WebViewSettingTxSl(this, binding.webview, false)
    }

    /**
     * Joins the chosen attributes as name:item pairs, e.g. [(color, red), (size, L)] gives
     * "color:red,size:L". When attr is null, sku_id and the label are left unchanged.
     */
    fun changeArr(r: UnitValue) {
        if (r.attr != null) {
            sku_id = r.sku_id
            var guige = ""
            for (a in r.attr!!) {
                // Adds a comma only between entries, so the label has no leading or trailing
                // separator.
                if (guige.isNotEmpty()) {
                    guige += ","
                }
                guige += "${a.attr_name}:${a.item}"
            }
            binding.tvSelectSkuName.text = guige
        }
    }

    override fun initListener() {
        super.initListener()
        // When MainActivity holds a view model, its cart count LiveData is shared. Otherwise this
        // screen observes its own count and fetches it, but only when logged in.
        if (MainActivity.mainActivity?.mViewModel == null) {
            mViewModel.cartNumM.observe(mContext) {
                // The badge is hidden when the count is empty or 0.
                binding.tvCartNum.visibility =
                    if (UIUtilsSl.isEmptyAnd0(it.toString())) View.GONE else View.VISIBLE
                // Counts above 99 show as "99+", e.g. 150 gives "99+" and 7 gives "7". Text that
                // is not a number fails toInt and is shown as it is by the catch.
                binding.tvCartNum.text = try {
                    if (it.toString().toInt() > 99) {
                        "99+"
                    } else {
                        it.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.toString()
                }
            }
            if (isLogin()) {
                mViewModel.getCartNum()
            }
        } else {
            // No fetch happens in this branch; the shared view model supplies the count.
            MainActivity.mainActivity?.mViewModel?.cartNumM?.observe(mContext) {
                binding.tvCartNum.visibility =
                    if (UIUtilsSl.isEmptyAnd0(it.toString())) View.GONE else View.VISIBLE
                binding.tvCartNum.text = try {
                    if (it.toString().toInt() > 99) {
                        "99+"
                    } else {
                        it.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.toString()
                }
            }
        }

        setShopFonntsNumBold(binding.tvPrice)
        // Runs on each detail load, both the first one and every pull-to-refresh, so everything
        // below must tolerate being run again.
        mViewModel.goodsDetailBeanM.observe(this) {
            goods = it
            // gallay must be non-null or this throws; the banner adapter itself is built only on
            // the first call.
            initBanner(it.gallay!!, it.goods_thumbnail)
            // is_collection equal to 1 shows the filled icon; any other value shows the outline
            // icon.
            if ((it.is_collection) == 1) {
                binding.ivCollect.setImageResource(R.drawable.ic_collect_press)
            } else {
                binding.ivCollect.setImageResource(R.drawable.ic_collect)
            }

            binding.tvPrice.formatGoodsQjPrice(
                it.sale_price_min!!,
                it.sale_price_max!!,
                23,
                16
            )
            binding.tvPrice.text =
                UIUtilsSl.formatMidPrice(it.sale_price, 16, 16, false)
            binding.tvGoodsName.text = it.goods_name
            binding.tvDescribe.apply {
                // The selling point line is hidden when it is null or blank.
                visibility = if (it.goods_selling_point.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                text = it.goods_selling_point
            }
            binding.tvGoodsBrand.text = "商品品牌: ${it.brand_name}"
            // Preselects the first unit value of the first attribute group, so the spec label and
            // sku_id are filled before the popup is opened. Empty lists make getOrNull return null
            // and skip this.
            it.attr?.let { it1 ->
                it1.getOrNull(0)?.unit_value?.let { s1 ->
                    s1.getOrNull(0)?.let { s2 ->
                        changeArr(s2)
                    }
                }
            }
            // Created once and reused on later loads.
            if (ggsxAdapter == null) {
                ggsxAdapter =
                    DefaultRecyclerAdapter.getInstanceLinearLayout(
                        binding.rvGgsx,
                        object :
                            BaseAdapterInterface<Attribute, ItemGoodsdetailGgsxBinding> {
                            override fun initItemViewBinding(
                                parent: ViewGroup,
                                viewType: Int
                            ): ItemGoodsdetailGgsxBinding {
                                return ItemGoodsdetailGgsxBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                                )
                            }

                            @SuppressLint("SetTextI18n")
                            override fun setData(
                                itemViewBinding: ItemGoodsdetailGgsxBinding,
                                item: Attribute,
                                layoutPosition: Int,
                                itemViewType: Int,
                                helper: BaseViewHolder
                            ) {
                                itemViewBinding.let {
                                    it.tvGgsxName.text = item.attr_name
                                    it.tvGgsxValue.text = item.attr_value
                                }
                            }
                        }
                    )
            }
            // setList replaces all rows, so the weight row inserted at index 0 below appears only
            // once per load. "kg" is appended when it is missing: "1.5" becomes "1.5kg", while
            // "2kg" stays as it is.
            ggsxAdapter!!.setList(it.attribute)
            ggsxAdapter!!.addData(
                0,
                Attribute(
                    "商品重量",
                    it.goods_weight + if (it.goods_weight?.contains("kg") == true) "" else "kg"
                )
            )
            // Fills the comment preview and rebinds its click targets.
            initComment(it)
            // 商品详情
            webViewSetting?.loadNomorlData("https://www.shop.example/", it.goods_detail!!)
        }
        mViewModel.collectionBeanM.observe(this) {
            // A null bean or any value other than 1 shows the outline icon.
            if ((it?.is_collection) == 1) {
                binding.ivCollect.setImageResource(R.drawable.ic_collect_press)
            } else {
                binding.ivCollect.setImageResource(R.drawable.ic_collect)
            }
        }
        // The first fetch is started after every observer above has been registered.
        onRefresh()
    }

    private fun initComment(review: GoodsDetailBean) {
        // The list adapter is built on the first call; later calls only replace its data.
        if (commentAdapter == null) {
            commentAdapter =
                DefaultRecyclerAdapter.getInstanceLinearLayout(
                    binding.rvPj,
                    object :
                        BaseAdapterInterface<CommentItem, ItemCommentBinding> {
                        override fun initItemViewBinding(
                            parent: ViewGroup,
                            viewType: Int
                        ): ItemCommentBinding {
                            return ItemCommentBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        }

                        @SuppressLint("SetTextI18n")
                        override fun setData(
                            itemViewBinding: ItemCommentBinding,
                            item: CommentItem,
                            layoutPosition: Int,
                            itemViewType: Int,
                            helper: BaseViewHolder
                        ) {
                            itemViewBinding.let {
                                it.tvNameComment.text = item.user_name
                                it.tvTimeComment.text = item.create_time
                                it.tvContentComment.text = item.content
                                it.tvReContent.apply {
                                    // The seller reply line is hidden when that reply is null or
                                    // blank.
                                    visibility =
                                        if (item.maijia_comment.isNullOrBlank()) View.GONE else View.VISIBLE
                                    text = item.maijia_comment
                                }
                                // A missing rank or one that does not parse as a float shows 5
                                // stars.
                                it.ratingBar.setRating(
                                    item.goods_rank?.toFloatOrNull() ?: 5.0f
                                )
                                // Attachments become Gallay items for the image grid and the
                                // browser; imags is null when there are no attachments.
                                val imags = item.attachment?.map { a ->
                                    Gallay(a.url, a.type)
                                }
                                // The inner adapter is kept on the row's own RecyclerView, so a
                                // recycled row reuses it and only updates the span count and data.
                                var adapter: DefaultRecyclerAdapter<Gallay, ItemCommentImgBinding>? =
                                    it.rvImageItemComment.adapter as DefaultRecyclerAdapter<Gallay, ItemCommentImgBinding>?
                                if (adapter == null) {
                                    adapter = DefaultRecyclerAdapter.getInstanceGridLayout(
                                        it.rvImageItemComment,
                                        object :
                                            BaseAdapterInterface<Gallay, ItemCommentImgBinding> {
                                            override fun initItemViewBinding(
                                                parent: ViewGroup,
                                                viewType: Int
                                            ): ItemCommentImgBinding {
                                                return ItemCommentImgBinding.inflate(
                                                    LayoutInflater.from(parent.context),
                                                    parent,
                                                    false
                                                )
                                            }

                                            override fun setData(
                                                itemViewBinding: ItemCommentImgBinding,
                                                item: Gallay,
                                                layoutPosition: Int,
                                                itemViewType: Int,
                                                helper: BaseViewHolder
                                            ) {
                                                itemViewBinding.let { a ->
                                                    var width =
                                                        if (((it.rvImageItemComment.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) > 2) {
                                                            (UIUtilsSl.getScreenWidth() - getDp(
                                                                36
                                                            )) / 3
                                                        } else {
                                                            (UIUtilsSl.getScreenWidth() - getDp(
                                                                31
                                                            )) / 2
                                                        }
                                                    // Only the height is set to the computed width; the
                                                    // grid layout decides the cell width.
                                                    a.ivImg.layoutParams.height = width
                                                    this@GoodsDetailActivity.loadImage(
                                                        item.img_url,
                                                        a.ivImg,
                                                        CenterCrop()
                                                    )
                                                    // The play overlay shows only on video attachments.
                                                    a.rlPlay.visibility =
                                                        if (item.is_video == 1) View.VISIBLE else View.GONE
                                                }
                                            }
                                        },
                                        object : DefaultRecyclerAdapter.OnItemClick<Gallay> {
                                            override fun onItemClick(
                                                item: Gallay,
                                                adapter: BaseQuickAdapter<*, *>?,
                                                view: View?,
                                                position: Int
                                            ) {
                                                // The browser receives the adapter's whole list and
                                                // starts at the tapped index.
                                                @Suppress("UNCHECKED_CAST")
                                                PicVedioBrowserActivity.goHere(adapter!!.data as List<Gallay>, position)
                                            }
                                        },
                                        if ((imags?.size ?: 0) < 3) {
                                            2
                                        } else {
                                            3
                                        },
                                        R.drawable.fenge_line_5_tran
                                    )
                                }
                                (it.rvImageItemComment.layoutManager as? GridLayoutManager)?.spanCount =
                                    if ((imags?.size ?: 0) < 3) 2 else 3
                                adapter!!.setList(imags)
                            }
                        }
                    }
                )
        }
        // Replaces the preview comments with the ones from this load.
        commentAdapter!!.setList(
            review.comment
        )
        // Shows the total count, or fixed placeholder text when the total is empty or 0.
        binding.tvPj.text =
            "评价(${if (review.all.isEmptyOr0()) "暂无评价" else review.all})"
        // Shows 0% when applause_rate is empty.
        binding.tvHpNum.text =
            "${review.applause_rate.isEmptyReturnNull() ?: 0}%"
        // The "all comments" link is hidden when there are no comments to preview.
        binding.tvAllPj.visibility =
            if (review.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Both targets open the full comment list; goodsId is asserted non-null at click time.
        binding.rlPj.setOnClickListenerOnce {
            CommentListActivity.goHere(goodsId!!)
        }
        binding.tvAllPj.setOnClickListenerOnce {
            CommentListActivity.goHere(goodsId!!)
        }
    }

    /**
     * Call dialog reused across taps of the service button; see onToCallWindow in initView.
     */
    private var callTc: BaseMessageDialog? = null
    private var ggsxAdapter: DefaultRecyclerAdapter<Attribute, ItemGoodsdetailGgsxBinding>? = null
    private var commentAdapter: DefaultRecyclerAdapter<CommentItem, ItemCommentBinding>? = null
    /**
     * Popup holder shared by the spec row, add-to-cart and buy buttons; addCart replaces it.
     */
    var goodsAddCartPopHolder: GoodsAddCartPopHolder? = null

    /**
     * Created on the first initBanner call; later calls only push new data through setBannerData.
     */
    private var bannerAdapter: XBanner.XBannerAdapter? = null
    private fun initBanner(
        imageList: List<Gallay>,
        goodsThumbnail: String?,
    ) {
        if (bannerAdapter == null) {
            // The banner is made square, using the screen width for both sides.
            val width = UIUtilsSl.getScreenWidth()
            val layoutParams = binding.banner.layoutParams
            layoutParams.width = width
            layoutParams.height = width
            binding.banner.layoutParams = layoutParams

            bannerAdapter = object : XBanner.XBannerAdapter {
                override fun loadBanner(
                    banner: XBanner?,
                    model: Any?,
                    view: View?,
                    position: Int
                ) {
                    // Each page view is cast to LinearLayout, the root of
                    // item_goods_details_banner_top; its first child is the reusable content view.
                    val data = model as Gallay
                    val linearLayout: ViewGroup = view as LinearLayout
                    var old: View? = null
                    // A page that already has a child reuses it. Otherwise a player is created for
                    // a video, or an ImageView for an image.
                    if (linearLayout.childCount > 0) {
                        old = linearLayout.getChildAt(0)
                    }
                    if (old == null) {
                        if (data.is_video == 1) {
                            val playerView = PlayVedioView(mContext)
                            playerView.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                            // Playing (true) stops the banner autoplay; stopping (false) resumes
                            // autoplay and shows the cover again. Callbacks are ignored while the
                            // player's mAutoPause is set.
                            playerView.setPlayListener(object : BaseCallBack {
                                override fun onCallBack(r: Any?) {
                                    if (!playerView.mAutoPause && r is Boolean) {
                                        if (r) {
                                            binding.banner.stopAutoPlay()
                                        } else {
                                            binding.banner.startAutoPlay()
                                            playerView.showCoverImage()
                                        }
                                    }
                                }
                            })
                            // The video URL comes first; the cover is the goods thumbnail, falling
                            // back to the same URL when the thumbnail is null.
                            playerView.setPath(
                                data.img_url,
                                goodsThumbnail ?: data.img_url
                            )
                            linearLayout.addView(playerView)
                        } else {
                            val imageView = ImageView(mContext)
                            imageView.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                            this@GoodsDetailActivity.loadImage(data.img_url, imageView, CenterCrop())
                            linearLayout.addView(imageView)
                        }
                    } else {
                        // A reused page keeps the kind of view it already holds and only gets the
                        // new path or image.
                        if (old is PlayVedioView) {
                            val playerView = old
                            playerView.setPath(
                                data.img_url,
                                goodsThumbnail ?: data.img_url
                            )
                        } else if (old is ImageView) {
                            this@GoodsDetailActivity.loadImage(data.img_url, old, CenterCrop())
                        }
                    }
                }
            }

            binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // −1 until the first selection, so the first onPageSelected pauses nothing.
                var currentPosition = -1
                override fun onPageScrollStateChanged(state: Int) {
                }

                // onPageScrolled----滑动中
                // positionOffset----滑动的偏移量，0~1
                // positionOffsetPixels----滑动偏移的像素， 0~屏幕宽度
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Pauses the players found in the ViewPager's page views. -1 means nothing
                    // has been selected yet.
                    if (currentPosition != -1) {
                        // Pauses every player found as the first child of the attached pages, so a
                        // video left behind stops playing.
                        val pager = binding.banner.viewPager
                        for (i in 0 until pager.childCount) {
                            val view = pager.getChildAt(i) as? ViewGroup
                            if (view != null) {
                                val child: View? = view.getChildAt(0)
                                if (child is PlayVedioView) {
                                    child.onPause()
                                }
                            }
                        }
                    }
                    currentPosition = position
                }
            })
            // Opens the browser on goods?.gallay at the tapped position; nothing happens while
            // goods is null.
            binding.banner.setOnItemClickListener { banner, model, view, position ->
                goods?.gallay?.let {
                    PicVedioBrowserActivity.goHere(it, position)
                }
            }
        }
        // The loader adapter is set before the data so that each page can be bound when the data
        // arrives.
        binding.banner.loadImage(bannerAdapter)
        binding.banner.setBannerData(R.layout.item_goods_details_banner_top, imageList)

    }

    private fun initScrollViewListener() {
        // Fades the headers with scroll and, unless a tab just caused the scroll, picks the tab
        // that matches the scroll position.
        binding.nsvLayout.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val maxUpdateDistance: Int = UIUtilsSl.getScreenWidth() - UIUtilsSl.dip2px(50)
            val defaultHeight: Int = UIUtilsSl.dip2px(50)
            val distance: Int = maxUpdateDistance - defaultHeight
            mAlpha = when {
                v.scrollY <= defaultHeight -> {
                    0
                }
                v.scrollY > maxUpdateDistance -> {
                    255
                }
                else -> {
                    255 * (v.scrollY - defaultHeight) / distance
                }
            }
            when {
                // At the top, the status bar area is transparent with light status bar icons
                // turned off, and only rlTop shows.
                mAlpha <= 0 -> {
                    binding.viewStatusBar.setBackgroundColor(UIUtilsSl.getColor(R.color.transparent))
                    StatusbarUtis.setAndroidNativeLightStatusBar(mContext, false)
                    binding.rlTop1.visibility = View.GONE
                    binding.rlTop.visibility = View.VISIBLE
                    binding.rlTop.alpha = 1f
                }
                // Past the ramp, the status bar area is white with light status bar icons on, and
                // only rlTop1 shows.
                mAlpha >= 255 -> {
                    binding.viewStatusBar.setBackgroundColor(UIUtilsSl.getColor(R.color.white))
                    StatusbarUtis.setAndroidNativeLightStatusBar(mContext, true)
                    binding.rlTop1.visibility = View.VISIBLE
                    binding.rlTop1.alpha = 1f
                    binding.rlTop.visibility = View.GONE
                }
                else -> {
                    // Between the two, rlTop1 fades in as rlTop fades out; alpha 127 gives about
                    // 0.5 for each. The background alpha changes only when a background is set.
                    binding.viewStatusBar.background?.alpha = mAlpha
                    binding.rlTop1.alpha =
                        mAlpha / 255f
                    binding.rlTop.alpha =
                        1 - mAlpha / 255f
                }
            }
            // Set by scrollToPosition, so the first scroll event after a tab tap skips the tab
            // sync and clears the flag.
            if (isScrollto) {
                isScrollto = false
                return@setOnScrollChangeListener
            }
            // Tab 0 stays selected while scrollY is at or above the detail section's top, minus
            // the 50dp header and the status bar height; past that, tab 1 is selected.
            if (binding.llDetail.top != 0 && scrollY <= binding.llDetail.top - UIUtilsSl.dip2px(50) - SystemUtils.getStatusBarHeight()) {
                setCurrentItem(0);
            } else {
                setCurrentItem(1)
            }
        }
    }

    /**
     * Current header alpha, from 0 to 255.
     */
    private var mAlpha = 0

    /**
     * The tab order matches the positions handled by scrollToPosition: 0 scrolls to the top, 1
     * scrolls to llDetail.
     */
    private val tabTexts = arrayOf("商品", "详情")

    fun initTopTabLayout() {
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Hides the tab's tv_tab_msg view and styles the selected tab. It scrolls only when
            // the position differs from currentIndex; because setCurrentItem updates currentIndex
            // before selecting, a tab picked by scrolling does not scroll the page again.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                var tvMsg: TextView? = null
                if (view != null) {
                    tvMsg = view.findViewById(R.id.tv_tab_msg)
                }
                if (tvMsg != null) {
                    tvMsg.visibility = View.GONE
                }
                val customView = tab.customView
                if (customView != null) {
                    val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_name)
                    if (tabTextView != null) {
                        tabTextView.setTextColor(UIUtilsSl.getColor(R.color.main))
                        tabTextView.textSize = 16f
                        tabTextView.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                if (currentIndex != tab.position) {
                    scrollToPosition(tab.position)
                }
                currentIndex = tab.position
            }

            // Restores the default colour, size and typeface of an unselected tab.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView: View? = tab.customView
                if (customView != null) {
                    val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_name)
                    if (tabTextView != null) {
                        tabTextView.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                        tabTextView.textSize = 14f
                        tabTextView.typeface = Typeface.DEFAULT
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Each tab gets its own inflated custom view and is added unselected, so the explicit
        // selectTab afterwards fires onTabSelected and applies the selected style.
        for (name in tabTexts) {
            //添加一个tab
            val tab: TabLayout.Tab = binding.tabLayoutTop.newTab()
            val tabBinding: ItemTabTextBinding = ItemTabTextBinding.inflate(layoutInflater)
            //设置tab的内容
            tabBinding.tvTabName.setPadding(
                UIUtilsSl.dip2px(15),
                0,
                UIUtilsSl.dip2px(15),
                0
            )
            tabBinding.tvTabName.text = name
            tabBinding.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
            tabBinding.tvTabName.textSize = 14F
            tabBinding.tvTabName.typeface = Typeface.DEFAULT
            tab.customView = tabBinding.root
            binding.tabLayoutTop.addTab(tab, false)
        }
        //默认选中第一个
        binding.tabLayoutTop.selectTab(binding.tabLayoutTop.getTabAt(0));
    }

    var isScrollto = false
    /**
     * Position 0 scrolls to the top; position 1 scrolls to llDetail's top minus the 50dp header
     * and the status bar. When llDetail.top is 0, position 1 does not scroll, but the flag is
     * still set. fling(0) runs before each scrollTo.
     */
    fun scrollToPosition(position: Int, isSelectScroll: Boolean = true) {
        isScrollto = isSelectScroll
        when (position) {
            0 -> {
                binding.nsvLayout.fling(0)
                binding.nsvLayout.scrollTo(0, 0);
            }
            1 -> {
                val top = binding.llDetail.top
                if (top != 0) {
                    binding.nsvLayout.fling(0)
                    binding.nsvLayout.scrollTo(
                        0,
                        top - UIUtilsSl.dip2px(50) - SystemUtils.getStatusBarHeight()
                    );
                }
            }
        }
    }

    /**
     * 当前Tab下标
     */
    var currentIndex = 0
    /**
     * currentIndex is updated before the tab is selected, so onTabSelected sees no change and does
     * not scroll the page back.
     */
    fun setCurrentItem(index: Int) {
        if (currentIndex != index) {
            currentIndex = index
            binding.tabLayoutTop.selectTab(binding.tabLayoutTop.getTabAt(currentIndex))
        }
    }

    /**
     * 获取多状态view
     */
    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusView
    /**
     * 获取SmartRefreshLayout刷新的view
     */
    override val refreshView: SmartRefreshLayout
        get() = binding.srlGoodsdetailRecycleview

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // The result arrives through goodsDetailBeanM, and the observer in initListener renders
        // it.
        mViewModel.getGoodsDetail(goodsId)
    }

    override fun initData() {
    }

    /**
     * Created in initView and used by the goodsDetailBeanM observer to load goods_detail.
     */
    private var webViewSetting: WebViewSettingTxSl? = null
}
