/*
 * Shows a paged goods list whose rows, headers and click behaviour depend on the "type" argument,
 * with a subclass supplying the view model. loadingData copies the fragment arguments into the
 * view model. setMoreTypeView and initflTop build the headers and the category selector, and
 * initListener binds the view model's LiveData to those views. setData fills each row, and for the
 * agent-order type it edits quantities in place on the GoodsItem. getTotalPrice then pushes the
 * new sum back through priceChangeM. The selector callback and clear both change the view model's
 * filter fields, but only the callback refreshes.
 */
package com.valvoza.bbsc.main.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.inteface.AddCartInterface
import com.jaldabex.library.base.setShopFonntsNumBold
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.GoodsAllCateBean
import com.valvoza.bbsc.databinding.HeadBrandBinding
import com.valvoza.bbsc.databinding.ItemHomeGoodsBinding
import com.valvoza.bbsc.main.activity.GoodsDetailActivity
import com.valvoza.bbsc.main.addCart
import com.valvoza.bbsc.main.holder.GoodsAddCartPopHolder
import com.valvoza.bbsc.main.holder.GoodsCateSelectorHolder
import com.valvoza.bbsc.viewmodel.BaseGoodsListViewModel
import com.valvoza.module.manager.databinding.ItemCartDkBinding
import com.valvoza.uilibrary.databinding.HeadActMsgBinding
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog

abstract class BaseGoodsListFragment<T : BaseGoodsListViewModel> :
    BaseMVVMRecycleFragment<GoodsItem, T, ViewBinding>() {
    /**
     * Open so a subclass can hide the category selector; it is read once in initflTop.
     */
    open var showCateHead = true//是否显示头部分类列表


    /**
     * Open so a subclass can request the brand header; it is read in setMoreTypeView.
     */
    open var showArrHead = false//是否显示品牌头部
    var headBinding: ViewBinding? = null//品牌头部


    /**
     * Created only for TYPE_ACT, so it stays null for every other type.
     */
    var acrHeadBinding: HeadActMsgBinding? = null
    private var goodsCateSelectorHolder: GoodsCateSelectorHolder? = null


    /**
     * Lazy, so the argument is read once; a missing argument gives an empty string that matches no
     * TYPE_ constant.
     */
    val type: String by lazy {
        arguments?.getString("type") ?: ""
    }

    /**
     * Optional hook that subclasses can set; it receives every beanM value, including null, after
     * the headers are updated.
     */
    var beanChange: ((GoodsAllCateBean?) -> Unit)? = null
    /**
     * Built in setMoreTypeView and shown only when the joined list_desc text is not blank.
     */
    var headCxTextView: TextView? = null//listDesc
    /**
     * Kept across clicks so addCart can reuse the same popup holder instead of building a new one
     * each time.
     */
    var goodsAddCartPopHolder: GoodsAddCartPopHolder? = null
    override fun initListener() {
        super.initListener()
        // The titleBeanM observer is registered only if initflTop has already created the selector
        // at this point.
        goodsCateSelectorHolder?.let {

            mViewModel.titleBeanM.observe(this) {
                goodsCateSelectorHolder?.setBrandData(it, mViewModel.brand_id)
            }
        }
        mViewModel.beanM.observe(this) {
            var brand = it?.brand_info

            // Applies only when the brand header was inflated; a null brand_info hides the whole
            // header.
            headBinding?.let {
                if (it is HeadBrandBinding) {
                    var hasData = false
                    if (brand != null) {
                        hasData = true
                        it.root.visibility = View.VISIBLE
                        loadImage(brand.brand_logo, it.ivBrandPhoto)
                        it.tvBrandName.text = "品牌名称: ${brand.brand_name}"
                        it.tvBrandNum.text = "商品数量: ${brand.goods_number}"
                    }
                    if (!hasData) {
                        it.root.visibility = View.GONE
                    }
                }
            }

            // Joins list_desc with commas, so ["a", "b"] gives "a,b" and an empty or null list
            // gives "".
            var stbStr = ""
            it?.list_desc?.forEach {
                if (stbStr.isNotEmpty()) stbStr = "$stbStr,"
                stbStr = stbStr + it
            }
            headCxTextView?.run {
                visibility = if (stbStr.isNotBlank()) View.VISIBLE else View.GONE
                text = stbStr
            }

            beanChange?.invoke(it)
        }

        mViewModel.actHeadBeanM.observe(this) { bean ->
            if (bean == null) return@observe
            acrHeadBinding?.let {
                it.tvName.text = bean.group_name
                it.tvDesc.text = bean.desc
            }
        }
        // Headers sit before the data rows in adapter positions, so the data index is offset by
        // headerLayoutCount. With two headers, data index 0 is adapter position 2. An item not
        // found in the data still triggers the total recalculation.
        mViewModel.itemChangeM.observe(this) {
            if (it == null) return@observe
            val index = adapter?.data?.indexOf(it) ?: -1
            if (index >= 0) {
                adapter?.notifyItemChanged(index + adapter!!.headerLayoutCount)
            }
            getTotalPrice()
        }
        // Collect lists reload on any message posted to this bus key, whatever its string content.
        if (type == TYPE_COLLECT) {
            LiveEventBus
                .get("notify_collect_goodslist", String::class.java)
                .observe(this) {
                    mViewModel.onRefresh()
                }
        }
    }

    /**
     * Sums price times quantity over all loaded rows, treating a null price as "0" and a null
     * quantity as 0. For example, "12.5" × 3 plus "4" × 0 gives 37.5.
     */
    fun getTotalPrice() {
        var totalPrice = 0f
        adapter?.data?.forEach {
            totalPrice += ((it.sale_price ?: "0").toFloat() * (it.goods_number ?: 0))
        }
        mViewModel.priceChangeM.value = totalPrice
    }

    /**
     * Filters are copied before super.loadingData so they are already set when the base class
     * runs; arguments that are absent become null.
     */
    override fun loadingData() {
        mViewModel.type = type
        mViewModel.brand_id = arguments?.getString("brand_id")
        mViewModel.keyword = arguments?.getString("keyword")
        mViewModel.goods_id = arguments?.getString("goods_id")
        mViewModel.category_id = arguments?.getString("category_id")
        mViewModel.activity_id = arguments?.getString("activity_id")
        mViewModel.user_id = arguments?.getString("user_id")
        super.loadingData()
    }

    /**
     * The selector callback overwrites brand, sort and desc and then refreshes. Its cateId
     * parameter is not stored.
     */
    override fun initflTop(fl: FrameLayout) {
        if (showCateHead) {
            goodsCateSelectorHolder = GoodsCateSelectorHolder(
                this@BaseGoodsListFragment
            ) { brandId, cateId, sort, desc ->
                mViewModel.brand_id = brandId
                mViewModel.sort = sort
                mViewModel.desc = desc
                mViewModel.onRefresh()
            }
            fl.addView(goodsCateSelectorHolder!!.getRootView())
            goodsCateSelectorHolder!!.data = ""
        }
    }

    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<GoodsItem, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // Header views appear in the order they are added: brand, then activity, then the
        // list_desc line.
        if (showArrHead) {
            //品牌
            headBinding = HeadBrandBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE).invoke(null, LayoutInflater.from(rv.context), rv, false) as HeadBrandBinding
            // The height scales with screen width, so a 1080 px wide screen gives 1080 × 68 / 360
            // = 204 px.
            headBinding!!.root.layoutParams.height = UIUtilsSl.getScreenWidth() * 68 / 360
            adapter.addHeaderView(headBinding!!.root)
        }
        if (type == TYPE_ACT) {
            //活动
            acrHeadBinding =
                HeadActMsgBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, (activity as Activity).layoutInflater) as HeadActMsgBinding
            adapter.addHeaderView(acrHeadBinding!!.root)
        }
        // Always added as the last header but starts GONE until beanM supplies list_desc text.
        headCxTextView = TextView(activity as Context).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setTextColor(UIUtilsSl.getColor(R.color.main))
            textSize = 12f
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setPadding(13.dp, 6.dp, 13.dp, 6.dp)
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#FFEBFFFF"))
            visibility = View.GONE
        }
        adapter.addHeaderView(headCxTextView!!)
    }


    /**
     * Overridden with an empty body, so the base class's setFGLine behaviour is replaced by
     * nothing.
     */
    override fun setFGLine(rv: RecyclerView) {
    }

    /**
     * Agent-order rows ignore taps. TYPE_TGDF opens the detail page with 1 and every other type
     * uses 0.
     */
    override fun onItemClick(item: GoodsItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (TYPE_DKXD == type) return
        item.goods_id?.let {
            GoodsDetailActivity.goHere(it, if (type == TYPE_TGDF) 1 else 0)
        }
    }


    /**
     * Which branch runs depends on the binding class chosen in initItemViewBinding, so the two
     * methods must stay in step.
     */
    override fun setData(
        itemViewBinding: ViewBinding,
        item: GoodsItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        if (itemViewBinding is ItemHomeGoodsBinding) {
            val tagsCount = (item.tag?.size ?: 0)
            itemViewBinding.run {
                tvGoodsYsq.visibility = if (item.is_sell_out == "1") View.VISIBLE else View.GONE
                tvGoodsItem.text = item.goods_name
                loadImage(item.goods_thumbnail, ivGoodsItem, CenterCrop())
                tvPriceItem.text = UIUtilsSl.formatMidPrice(item.sale_price, 12, 14, false)
                setShopFonntsNumBold(tvPriceItem)
                // Up to three tags are shown. tvBq2 also appears for a promotion_name, which then
                // replaces the third tag's text. For example, one tag plus promotion "X" shows
                // tvBq0 with the tag and tvBq2 with "X".
                tvBq0.visibility = if (tagsCount > 0) View.VISIBLE else View.GONE
                tvBq1.visibility = if (tagsCount > 1) View.VISIBLE else View.GONE
                tvBq2.visibility =
                    if (tagsCount > 2 || !item.promotion_name.isNullOrBlank()) View.VISIBLE else View.GONE
                item.tag?.forEachIndexed { index, tagX ->
                    if (index == 0) tvBq0.text = tagX?.tag
                    if (index == 1) tvBq1.text = tagX?.tag
                    if (index == 2) tvBq2.text = tagX?.tag
                }
                if (!item.promotion_name.isNullOrBlank()) tvBq2.text = item.promotion_name
                ivAddCartItem.setOnClickListener {
                    goodsAddCartPopHolder = addCart(
                        mContext!!,
                        goodsAddCartPopHolder,
                        item.goods_id,
                        null,
                        mViewModel as AddCartInterface
                    )
                }
            }

        }else if (itemViewBinding is ItemCartDkBinding) {

            itemViewBinding.run {
                // With quantity 0 only the add button shows; with a positive quantity only the
                // spec line and the stepper show.
                ivAddCartItem.visibility = if ((item.goods_number ?: 0) == 0) View.VISIBLE else View.GONE
                tvGoodsSn.visibility = if ((item.goods_number ?: 0) > 0) View.VISIBLE else View.GONE

                // The extra item and true arguments are passed only in this agent-order path,
                // unlike the home row above.
                ivAddCartItem.setOnClickListener {
                    goodsAddCartPopHolder = addCart(
                        mContext!!,
                        goodsAddCartPopHolder,
                        item.goods_id,
                        null,
                        mViewModel as AddCartInterface,
                        item,
                        true
                    )
                }
                llEditNum.visibility = if ((item.goods_number ?: 0) > 0) View.VISIBLE else View.GONE

                // Reads the current count from the edit text rather than from item, so unparsable
                // text counts as 0 before incrementing.
                ivItemAdd.setOnClickListener {
                    var sbNum = try {
                        (itemViewBinding as ItemCartDkBinding).etItemNum.text.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    sbNum++

                    sbNum = editBuyNum(sbNum)
                    (itemViewBinding as ItemCartDkBinding).etItemNum.setText(sbNum.toString())

                    item.goods_number = sbNum
                    itemViewBinding.ivAddCartItem.visibility = if (item.goods_number != 0) View.GONE else View.VISIBLE
                    itemViewBinding.llEditNum.visibility = if ((item.goods_number ?: 0) > 0) View.VISIBLE else View.GONE
                    getTotalPrice()
                }
                ivItemCut.setOnClickListener {
                    var sbNum = try {
                        (itemViewBinding as ItemCartDkBinding).etItemNum.text.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    // Decrementing floors at 0, so "0" or unparsable text stays 0.
                    if (sbNum - 1 >= 0) {
                        sbNum--
                    } else {
                        sbNum = 0
                    }
                    sbNum = editBuyNum(sbNum)
                    // When the count reaches 0, the text keeps its old value. The stepper is
                    // hidden and the add button is shown instead.
                    if (sbNum != 0) (itemViewBinding as ItemCartDkBinding).etItemNum.setText(sbNum.toString())
                    item.goods_number = sbNum
                    itemViewBinding.ivAddCartItem.visibility = if (item.goods_number != 0) View.GONE else View.VISIBLE
                    itemViewBinding.llEditNum.visibility = if ((item.goods_number ?: 0) > 0) View.VISIBLE else View.GONE
                    getTotalPrice()
                }
                // Opens a numeric-input dialog prefilled with the current quantity, and stores it
                // in numEditTc so it can be reused.
                etItemNum.setOnClickListener {
                    numEditTc = showMsgTC(activity as Activity, numEditTc, {
                        var sbNum = try {
                            it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                        // Confirmed input is parsed, with failure giving 0, then capped and
                        // written to both the row and item before the total is recomputed.
                        sbNum = editBuyNum(sbNum)
                        (itemViewBinding as ItemCartDkBinding).etItemNum.setText(sbNum.toString())

                        item.goods_number = sbNum
                        (itemViewBinding as ItemCartDkBinding).ivAddCartItem.visibility = if (item.goods_number != 0) View.GONE else View.VISIBLE
                        (itemViewBinding as ItemCartDkBinding).llEditNum.visibility = if ((item.goods_number ?: 0) > 0) View.VISIBLE else View.GONE

                        getTotalPrice()
                        null
                    }, "输入数量")
                        .setShowDscEdit(
                            "输入订购数",
                            item.goods_number.toString(),
                            EditorInfo.TYPE_CLASS_NUMBER,
                            onTextChange = {
                                val i = try {
                                    it.toString().toInt()
                                } catch (e: java.lang.Exception) {
                                    0
                                }
                                if (i < 0) {
                                    numEditTc?.setEditErrTs("订购数不能小于0")
                                } else {
                                    numEditTc?.setEditErrTs(null)
                                }
                            }
                        )

                }
                //商品的图片地址
                loadImage(item.goods_thumbnail, ivGoodsItem, CenterCrop(), false)
//                3. 商品的价格：取字段sale_price
//                4. 商品的名称：取字段goods_name
//                5. 商品的规格名称:“规格”+空格+sku_name+“/”+unit_name
                tvGoodsItem.text = item?.goods_name
//                6. 购物车数量: 取字段goods_number，加减数量和订购方式
                tvGoodsSn?.text = "规格" + " " + item?.sku_name + "/" + item?.unit_name
                // Rebinding always resets the text from item.goods_number, so a null quantity is
                // shown as the string "null".
                etItemNum.setText(item.goods_number.toString())
                tvPrice.text = UIUtilsSl.formatMidPrice(item.sale_price ?: "0", 12)
                }

        }
    }

    /**
     * Caps quantities at 99999999 and shows a toast when capping, so 100000000 becomes 99999999.
     * Values at or below the cap, including negatives, pass through unchanged.
     */
    fun editBuyNum(num: Int): Int {
        var sum = num
        if (sum > 99999999) {
            showToast("订购数不能大于99999999")
            sum = 99999999
        }
        return sum
    }

    /**
     * Agent-order lists use the cart-style row with a quantity stepper, and all other types use
     * the home goods row.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val viewBinding: ViewBinding

        if (TYPE_DKXD == type) {
            viewBinding = ItemCartDkBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        } else {
            viewBinding = ItemHomeGoodsBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        }

        return viewBinding
    }

    override fun onRefresh() {
        super.onRefresh()
        // Clears the popup's goods id on each refresh.
        goodsAddCartPopHolder?.goodsId = null
    }

    var numEditTc: BaseMessageDialog? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Header bindings are dropped with the view; headCxTextView and the popup holder are kept.
        headBinding = null
        acrHeadBinding = null
    }

    /**
     * Resets the filters in the view model and the selector without calling onRefresh, so the list
     * changes only on the next load.
     */
    fun clear() {
        mViewModel.brand_id = null
        mViewModel.sort = null
        mViewModel.desc = null
        goodsCateSelectorHolder?.clear()
    }

    /**
     * These values are compared with the "type" argument to choose rows, headers and click
     * handling.
     */
    companion object {
        const val TYPE_SEARCH = "1"//搜索商品详情
        const val TYPE_CG = "2"//常购
        const val TYPE_COLLECT = "3"//收藏
        const val TYPE_CX = "4"//促销
        const val TYPE_GROUP = "5"//分组
        const val TYPE_LL = "6"//流量

        const val TYPE_TGDF = "7"//特供低价

        const val TYPE_XHRX = "8"//消化热销

        const val TYPE_ACT = "-1"//活动

        const val TYPE_DKXD = "-2"//代客下单

    }
}
