/*
 * Shows a bottom popup where the user picks one unit of a goods on a tab row, one item in each of
 * that unit's spec rows, and a quantity, then adds the matching SKU to the cart or, when isDk is
 * set, writes it into a GoodsItem. show asks mViewModel for the add-cart info, and the
 * addCartInfoListM observer passes it to setArrData, which picks the checked unit, builds the tabs
 * and fills the price and quantity. Tab and item changes rebuild a key of unit id, spec ids and
 * item ids and look up the UnitValue whose own key matches. That value, held in currentUnitValue,
 * drives the quantity limits, the total and the back callback. Quantity edits are clamped locally
 * and sent through mViewModel.changeNum, and the changeCartNumM observer then refreshes the total.
 */
package com.valvoza.bbsc.main.holder

import android.app.Activity
import android.graphics.Typeface
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.jaldabex.library.base.bean.Attr
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.GoodsSpec
import com.jaldabex.library.base.bean.Spec
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.databinding.ItemTabTextBinding
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.jaldabex.library.base.inteface.AddCartInfoBean
import com.jaldabex.library.base.inteface.AddCartInterface
import com.jaldabex.library.base.setShopFonntsNumBold
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemSelectGoodsSpecBinding
import com.valvoza.bbsc.databinding.PopSelectGoodsSpecBinding
import com.valvoza.bbsc.main.activity.ConfirmOrderActivity
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.addWithF
import tools.shenle.slbaseandroid.baseall.extensions.sort
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

/**
 * Binds one Spec per list row inside the popup's own layout. back receives the current UnitValue
 * each time the total is recomputed. isDk swaps the two cart buttons for the single tvDkQr confirm
 * button.
 */
class GoodsAddCartPopHolder(
    activity: BaseActivitySl<*>,
    val mViewModel: AddCartInterface,
    val isDk: Boolean = false,
    val back: ((unitValue: UnitValue) -> Unit)?
) :
    BaseRecycleViewDataVBHolderSl<Spec, ItemSelectGoodsSpecBinding>(activity) {

    /**
     * Created on the first show and reused by later calls.
     */
    private var pop: BasePopupWindow? = null

    /**
     * Units of the loaded goods, one tab each; each unit holds its spec rows, and each row holds
     * the selectable items whose isCheck flags record the selection.
     */
    var allList: List<GoodsSpec>? = null

    /**
     * Attr entries whose unit_value lists hold the sellable combinations, each with its price,
     * limits and SKU id.
     */
    var allAttrList :List<Attr>? = null

    /**
     * Position of the selected unit in allList, or -1 when the loaded data has no checked unit and
     * no tab has been selected yet.
     */
    var currentIndex: Int = -1

    /**
     * UnitValue matching the current selection; while it is null the plus, minus and quantity
     * field do nothing.
     */
    var currentUnitValue: UnitValue? = null

    var bindingNew: PopSelectGoodsSpecBinding? = null

    /**
     * Kept so the same dialog is passed back into showMsgTC on later taps of the quantity field.
     */
    var numEditTc: BaseMessageDialog? = null
    private var current_sku_id: String? = null
    var goodsId: String? = null
    /**
     * Set only when info arrives in setArrData and cleared by show before a new request, so show
     * can tell whether the loaded data belongs to goodsId.
     */
    private var infoLoaded = false
    /**
     * Target that tvDkQr fills with the chosen SKU, unit, price and quantity before posting it to
     * itemChangeM.
     */
    var item: GoodsItem? = null

    /**
     * A null bean is ignored and the previous data stays. The order matters: initInfo needs
     * allList, allAttrList and currentIndex; initTab selects a tab whose listener reads them too;
     * getFinalPrice reads the currentUnitValue that initInfo set.
     */
    fun setArrData(goodsSpecsDatas: AddCartInfoBean?) {
        goodsSpecsDatas?.let {
            infoLoaded = true
            allList = goodsSpecsDatas.spec
            allAttrList =goodsSpecsDatas.attr
            // Reset before the scan so a unit from earlier goods is not kept; if several units are
            // checked, the last one wins.
            currentIndex = -1
            allList?.forEachIndexed { index, g ->
                if (g.isCheck) {
                    currentIndex = index
                }
            }
            initInfo()
            goodsSpecsDatas.spec?.let { initTab(it) }
            initEditNum()
            getFinalPrice()
        }
    }

    // Key of unit id, sorted spec ids and sorted selected item ids, matched against the unit values
    private fun getCurrentAttrStr(): String? {
        // With no unit selected, unit 0 and the first item of each of its spec rows stand in for
        // the selection, so a key exists before any tab is selected. Example: unit 3 with spec
        // rows 7 and 2, whose first items are 40 and 11, gives a key made of 3, the sorted ids 2
        // and 7, and the sorted ids 11 and 40.
        val usedSpec = if (currentIndex == -1) {
            0
        } else {
            currentIndex
        }
        return allList?.get(usedSpec)?.let {
            val unit_id = it.unit_id
             var unitAttrs = ""
             var attr = ""
             it.spec?.forEach { attrItem ->
                unitAttrs = unitAttrs.addWithF(attrItem.id)
                attrItem.spec?.let{
                        if (currentIndex != -1) {
                            it.forEach {
                                if (it.isCheck) {
                                    attr = attr.addWithF(it.id)
                                }
                            }
                        }else{
                            // A spec row with no items adds nothing to the item part of the key.
                            if((attrItem.spec?.size?:0)>0){
                                attr =attr.addWithF(attrItem.spec?.get(0)?.id)
                            }
                        }
                }
            }
            // Both id lists go through sort, so the order of the rows does not change the key;
            // this matches the sorted attr_id and item_ids in getCurrentUnitValueInfo.
            return@let unit_id.toString()+" "+unitAttrs.sort()+" "+attr.sort()
        }
    }

    /**
     * Scans every unit_value of every attr for the first one whose key, built the same way from
     * unit_id, attr_id and item_ids, equals getCurrentAttrStr. Returns null when none matches or
     * the attr list is missing.
     */
    private fun getCurrentUnitValueInfo(): UnitValue? {

        val currentAttrStr = getCurrentAttrStr()
        LogUtils.d("currentAttrStr="+currentAttrStr)
        allAttrList?.forEach {
            val unitValue = it.unit_value
            unitValue?.forEach {
                val attrS =
                    it.unit_id.toString() + " " + it.attr_id.sort() + " " + it.item_ids.sort()
                LogUtils.d("currentAttrStr,attrS="+attrS)
                if (attrS == currentAttrStr) {
                  // The found value is changed in place, so every tab or item change resets its
                  // quantity to min_volume, or to 1 when min_volume is 0. The quantity entered
                  // before is dropped.
                  it.goods_num =   if(it.min_volume==0) 1 else it.min_volume
                  return it
                }
            }
        }
        return null
    }

    /**
     * Wires plus, minus and the quantity field. All three send the new number through
     * changeNumPrice, which clamps it.
     */
    private fun initEditNum() {
        bindingNew!!.ivItemAdd.isEnabled = true
        bindingNew!!.ivItemCut.isEnabled =
            if ((currentUnitValue?.goods_num ?: 0) > 0) true else false
        bindingNew!!.ivItemAdd.setOnClickListener {
            val cuv = currentUnitValue ?: return@setOnClickListener
            // Text that is not a number counts as 0, so plus then asks for 1, and editBuyNum
            // raises that to the minimum if there is one.
            val change = try {
                bindingNew!!.etItemNum?.text.toString().toInt()
            } catch (e: Exception) {
                0
            }
            changeNumPrice(cuv, change + 1)
        }
        bindingNew!!.etItemNum.setOnClickListener {
            if (currentUnitValue == null) return@setOnClickListener
            // The first lambda checks the value on confirm and returns an error message to show,
            // or null after applying it. The edit lambda below runs the same checks on the typed
            // text and only sets or clears the error hint. A max_volume or min_volume of 0 means
            // no limit on that side. Example with min 5 and max 20: 3 and 25 are refused, 10 is
            // applied.
            numEditTc = activity!!.showMsgTC(
                numEditTc, {
                    val change = try {
                        it.toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (change != 0) {
                        if (currentUnitValue!!.max_volume!=0){

                            if (currentUnitValue!!.max_volume < currentUnitValue!!.min_volume) {
                                return@showMsgTC "系统错误，限采量小于最小购买量"
                            }
                        }

                        if (change > currentUnitValue!!.max_volume) {
                            if (currentUnitValue!!.max_volume!=0){
                                return@showMsgTC "订购数不能大于限采量" + currentUnitValue!!.max_volume
                            }
                        }
                        if (change < currentUnitValue!!.min_volume) {
                            if (currentUnitValue!!.min_volume!=0&&change!=0){
                                return@showMsgTC "订购数不能小于起采量" + currentUnitValue!!.min_volume
                            }

                        }
                    }
                    // Also reached for 0 or unparseable input; editBuyNum then lifts 0 to
                    // min_volume, or keeps 0 when there is no minimum.
                    changeNumPrice(currentUnitValue!!, change)
                    null
                }, "输入数量"
            ).setShowDscEdit(
                "输入订购数",
                currentUnitValue!!.goods_num.toString(),
                InputType.TYPE_CLASS_NUMBER) {
                    val change = try {
                        it.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (change != 0) {
                        if (currentUnitValue!!.max_volume!=0){

                            if (currentUnitValue!!.max_volume < currentUnitValue!!.min_volume) {
                               numEditTc?.setEditErrTs("系统错误，限采量小于最小购买量"+currentUnitValue!!.min_volume)
                                return@setShowDscEdit
                            }
                        }

                    }
                        if (change > currentUnitValue!!.max_volume) {
                            if (currentUnitValue!!.max_volume!=0){
                                numEditTc?.setEditErrTs("订购数不能大于限采量" + currentUnitValue!!.max_volume)
                                return@setShowDscEdit
                            }
                        }
                    if (change < currentUnitValue!!.min_volume) {
                        if (currentUnitValue!!.min_volume!=0&&change!=0){
                            numEditTc?.setEditErrTs("订购数不能小于起采量" + currentUnitValue!!.min_volume)
                            return@setShowDscEdit
                        }
                    }
                    // Clears the hint once the typed number passes every check.
                    numEditTc?.setEditErrTs(null)

                }
        }
        bindingNew!!.ivItemCut.setOnClickListener {
            val cuv = currentUnitValue ?: return@setOnClickListener
            val change = try {
                bindingNew!!.etItemNum?.text.toString().toInt()
            } catch (e: Exception) {
                0
            }
            // Minus does not go below the minimum: with min 5 and 5 shown, 4 is raised back to 5
            // by editBuyNum, with a toast.
            changeNumPrice(cuv, change - 1)


        }
    }

    private fun initTab(list: List<GoodsSpec>) {
        bindingNew!!.tabLayoutHome!!.removeAllTabs()
        bindingNew!!.tabLayoutHome!!.addOnTabSelectedListener(tabSelector)
        for (i in list) {
            val tab = bindingNew!!.tabLayoutHome.newTab()
            // Calls the generated static inflate(LayoutInflater) by reflection; the tab text
            // starts in the same plain style that onTabUnselected applies.
            val binding = ItemTabTextBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, (activity as Activity).layoutInflater) as ItemTabTextBinding
            binding.tvTabName!!.setPadding(UIUtilsSl.dip2px(15), 0, UIUtilsSl.dip2px(15), 0)
            binding.tvTabName.text = (i.unit_name)
            binding.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
            binding.tvTabName.textSize = (14f)
            binding.tvTabName.typeface = (Typeface.DEFAULT)
            tab.customView = binding.root
            bindingNew!!.tabLayoutHome!!.addTab(tab, false)
        }
        // Tabs are added unselected, so only this call fires the listener. When a unit is already
        // checked, the listener only restyles its tab and keeps the checked items as they are, so
        // the spec list is set here.
        val checked = currentIndex
        bindingNew!!.tabLayoutHome!!.selectTab(bindingNew!!.tabLayoutHome!!.getTabAt(if (checked == -1) 0 else checked))
        if (checked != -1) setData(list[checked].spec)
    }

    /**
     * Fills quantity, name, photo and unit price from the unit value matching the selection. When
     * nothing matches it only shows a toast, and the views keep their previous values.
     */
    private fun initInfo() {

        currentUnitValue=getCurrentUnitValueInfo()
        if (currentUnitValue==null){
            UIUtilsSl.showToastSafe("系统错误，请联系开发人员")
            return
        }
        bindingNew!!.etItemNum!!.setText(currentUnitValue!!.goods_num.toString())
        bindingNew!!.tvGoodsName!!.setText(currentUnitValue!!.goods_name)
        (activity as Activity).loadImage(
            currentUnitValue!!.goods_thumbnail, bindingNew!!.ivGoodsPhoto,
            CenterCrop()
        )
        setShopFonntsNumBold(bindingNew!!.tvItemArrPrice)
        bindingNew!!.tvItemArrPrice!!.setText(
            UIUtilsSl.formatMidPrice(
                currentUnitValue!!.sale_price!!.toString(),
                14,
                16,
                false
            )
        )
    }

    /**
     * getRootView and getRecyclerView both inflate on demand, so one PopSelectGoodsSpecBinding is
     * created whichever runs first, and both return views of it.
     */
    override fun getRootView(): View {
        if (bindingNew == null) {
            bindingNew = PopSelectGoodsSpecBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as PopSelectGoodsSpecBinding
        }
        return bindingNew!!.root
    }

    override fun getRecyclerView(): MaxHeightRecyclerView {
        if (bindingNew == null) {
            bindingNew = PopSelectGoodsSpecBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as PopSelectGoodsSpecBinding
        }
        return bindingNew!!.rvPop
    }


    /**
     * Runs after the base setup and wires the bottom bar. All three confirm buttons read the
     * quantity from the field, treat an empty field as 0 and refuse 0 with a toast.
     */
    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<Spec, ItemSelectGoodsSpecBinding>,
        rv: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)

        // Exactly one of the two bars shows: rlBuy with the cart buttons normally, or tvDkQr when
        // isDk is true.
        bindingNew!!.rlBuy.visibility = if (!isDk) View.VISIBLE else View.GONE
        bindingNew!!.tvDkQr.visibility = if (!isDk) View.GONE else View.VISIBLE
        bindingNew!!.tvDkQr.setOnClickListener {
            val change = bindingNew!!.etItemNum?.text.toString().let{
                if (it.length==0){
                    0
                }else{
                    it.toInt()
                }
            }
            if (change==0){
                activity!!.showToast("商品数量不能为0")
            }else {

                // Copies the matched SKU onto item and posts it through itemChangeM instead of
                // calling addCart; nothing happens when no unit value matched.
                currentUnitValue?.let {
                    item?.goods_number = change
                    item?.goods_sku_id = it.goods_sku_id
                    item?.goods_thumbnail = it.goods_thumbnail
                    // The item names of the value's attr entries are joined with addWithF into
                    // sku_name.
                    var skuName = ""
                    it.attr?.forEach {
                        skuName = skuName.addWithF(it.item)
                    }
                    item?.sku_name = skuName
                    item?.unit_name = it.unit_name
                    item?.unit_id = it.unit_id
                    item?.sale_price = it.sale_price?.toString()
                    mViewModel.itemChangeM.value = item
                    dismiss()
                }
            }
        }
        bindingNew!!.tvAddMyCk.setOnClickListener {
            val change = bindingNew!!.etItemNum?.text.toString().let{
                if (it.length==0){
                    0
                }else{
                    it.toInt()
                }
            }
            if (change==0){
                activity!!.showToast("商品数量不能为0")
            }else {
                currentUnitValue?.let {
                    // Same request as tvAddShoppingCar except for the extra argument true. Neither
                    // button closes the popup itself; the addCartSuccessM observer does.
                    mViewModel.addCart(
                        arrayListOf(
                            AddCartGoodsBean(
                                goodsId,
                                change,
                                it.goods_sku_id,
                                it.unit_id
                            )
                        ), true
                    )
                }
            }
        }
        bindingNew!!.tvAddShoppingCar.setOnClickListener {
            val change = bindingNew!!.etItemNum?.text.toString().let{
                if (it.length==0){
                    0
                }else{
                    it.toInt()
                }
            }
            if (change==0){
                activity!!.showToast("商品数量不能为0")
            }else {
                currentUnitValue?.let {
                    mViewModel.addCart(
                        arrayListOf(
                            AddCartGoodsBean(
                                goodsId,
                                change,
                                it.goods_sku_id,
                                it.unit_id
                            )
                        )
                    )
                }
            }
        }

        bindingNew!!.ivDelete!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Uses the three-argument inflate with attachToParent false, so the RecyclerView attaches the
     * row itself.
     */
    override fun getItemViewBinding(parent: ViewGroup): ItemSelectGoodsSpecBinding {
        return ItemSelectGoodsSpecBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSelectGoodsSpecBinding
    }

    /**
     * Each row shows one spec name and a fresh GoodsArrHolder for its items. The old holder view
     * is removed first because rows are rebound on scrolling and when changeCartNumM notifies a
     * position.
     */
    override fun setData(
        itemViewBinding: ItemSelectGoodsSpecBinding,
        item: Spec,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.tvArr!!.setText(item.name)
        itemViewBinding.fl.removeAllViews()
        // The holder's callback runs changeSpec, so picking an item looks up the unit value again.
        itemViewBinding.fl.addView(GoodsArrHolder(activity!!, mViewModel) {
            changeSpec()
        }.apply {
            setData(item.spec)
        }.getRootView())
    }

    /**
     * Runs after an item pick. Like initInfo, but it also recomputes the total and leaves the name
     * alone. Since getCurrentUnitValueInfo resets goods_num, the quantity field returns to the
     * minimum.
     */
    private fun changeSpec() {

        currentUnitValue=getCurrentUnitValueInfo()
        if (currentUnitValue==null){
            UIUtilsSl.showToastSafe("系统错误，请联系开发人员")
            return
        }
        bindingNew!!.etItemNum.setText(currentUnitValue!!.goods_num.toString())
        bindingNew!!.tvItemArrPrice.setText(
            UIUtilsSl.formatMidPrice(
                currentUnitValue!!.sale_price!!.toString(),
                14,
                16,
                false
            )
        )
        (activity as Activity).loadImage(
            currentUnitValue!!.goods_thumbnail, bindingNew!!.ivGoodsPhoto,
            CenterCrop()
        )
        getFinalPrice()
    }

    /**
     * Clamps num and shows it, then sends it to mViewModel.changeNum only when it differs from
     * item.goods_num. goods_num is not updated here, so the total refreshes only when the
     * changeCartNumM observer calls getFinalPrice.
     */
    private fun changeNumPrice(item: UnitValue, num: Int) {
        // editBuyNum's toasts are suppressed while the current quantity is 0.
        val new = editBuyNum(num,currentUnitValue!!, currentUnitValue!!.goods_num > 0)
        bindingNew!!.etItemNum.setText(new.toString())
        if (item.goods_num != new) {
            mViewModel.changeNum(
                item,
                new
            )
        }
    }

    /**
     * The total is sale_price times goods_num, with 0 for either when missing; for example, 2.5
     * times 4 gives 10.0. A total of 0 or less hides llHj, and INVISIBLE keeps its space, so the
     * layout does not shift.
     */
    private fun getFinalPrice() {
        val finalPrice = (currentUnitValue?.sale_price ?: 0f) * (currentUnitValue?.goods_num ?: 0)
        setShopFonntsNumBold(bindingNew!!.tvFinalPrice)
        bindingNew!!.tvFinalPrice.setText(UIUtilsSl.formatMidPrice(finalPrice.toString(), 12))
          if (finalPrice <= 0f){
              bindingNew!!.llHj.visibility =View.INVISIBLE
          }else{
              bindingNew!!.llHj.visibility =View.VISIBLE
          }
        // back runs on every total refresh, which includes each setArrData, each change of unit
        // and each item pick.
        currentUnitValue?.let { back?.invoke(it) }
    }

    /**
     * Clamps num in order: 0 when max_volume is below min_volume; then up to min_volume; then down
     * to 99999999; then down to max_volume. A 0 in either limit means none. Example with min 5 and
     * max 20: 3 becomes 5, and 25 becomes 20 and disables plus. The toast flag controls only the
     * messages, not the clamping.
     */
    private fun editBuyNum(num: Int, item: UnitValue, toast: Boolean = true): Int {
        var num = num
        if (item.max_volume != 0 && item.max_volume < item.min_volume) {
            if (toast){
                activity!!.showToast("限采量小于最小购买量,不支持购买")
            }
            return 0
        }
        if (item.min_volume != 0 && num < item.min_volume) {
            if (toast){
                activity!!.showToast("不能少于最小购买量" + item.min_volume)
            }

            num = item.min_volume
        }
        if (num > 99999999) {
            if (toast){
                UIUtilsSl.showToastSafe("订购数不能大于99999999")
            }
            num = 99999999
        }
        if (num > item.max_volume && item.max_volume != 0) {
            if (toast){
                activity!!.showToast("订购数不能大于限采量" + item.max_volume + "/" + item.unit_name)
            }
            num = item.max_volume
        }
        // Plus stays enabled below the max or when there is no max; minus is enabled for any
        // positive count, even at the minimum.
        bindingNew!!.ivItemAdd.isEnabled = item.max_volume == 0 || num < item.max_volume
        bindingNew!!.ivItemCut.isEnabled = num > 0
        return num
    }

    private fun editBuyNumJ(num: Int, item: UnitValue, toast: Boolean = true): Int {
        var num = num
        if (num < item.min_volume && item.min_volume != 0 && num != 0) {
            if (toast) {
                activity!!.showToast("订购数不能小于起采量" + item.min_volume + "/" + item.unit_name)
            }
            num = item.min_volume
        }
        return num
    }

    /**
     * The selected tab gets the bold main-colour style and its message view is hidden;
     * onTabUnselected restores the plain style.
     */
    val tabSelector = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<TextView>(R.id.tv_tab_msg)?.visibility = View.GONE
            tab.customView?.findViewById<TextView>(R.id.tv_tab_name)?.apply {
                setTextColor(UIUtilsSl.getColor(R.color.main))
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
            }
            // The isCheck flags on allList always follow the selected tab, even when the unit does
            // not change.
            allList?.forEachIndexed { index, goodsSpec ->
                goodsSpec.isCheck = index == tab.position
            }
            // Only a change of unit resets that unit's spec rows to their first items and reloads
            // price, rows and total, so selecting the tab of the current unit keeps its item
            // choices.
            if (currentIndex != tab.position) {
                allList?.get(tab.position)?.spec?.forEach {s->
                    s?.spec?.forEachIndexed { index, x ->
                        x.isCheck= index==0
                    }
                }
                currentIndex = tab.position
                initInfo()
                setData(allList?.get(tab.position)?.spec)
                getFinalPrice()
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab?.customView?.findViewById<TextView>(R.id.tv_tab_name)?.apply {
                setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                textSize = 14f
                typeface = Typeface.DEFAULT
            }

        }
    }

    init {
        // The activity must be a LifecycleOwner, since every observer below is bound to it. They
        // are registered once per holder, here.
        val owner = activity as LifecycleOwner
        mViewModel.addCartInfoListM.observe(owner) {
            setArrData(it)
        }
        mViewModel.checkOutM.observe(owner) {
                ConfirmOrderActivity.goHere(GsonUtils.toJson(it))

        }

        // The value is used as the adapter position to refresh, and -1 means nothing is pending.
        // Resetting to -1 before acting marks this change as handled, and a -1 arriving afterwards
        // is skipped by the check.
        mViewModel.changeCartNumM.observe(owner) {
            if (it==null||it != -1) {
                mViewModel.changeCartNumM.value = -1
                getFinalPrice()
                adapter?.notifyItemChanged(it!!)
            }
        }
        // A successful add from either cart button closes the popup.
        mViewModel.addCartSuccessM.observe(owner) {
            dismiss()
        }
    }

    override fun initListener() {

    }

    override fun onItemClick(
        item: Spec,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {

    }


    override fun getBulidFun(): Boolean {
        return true
    }

    override fun isUseDefault(): Boolean {
        return false
    }

    override fun setFGLine(rv: RecyclerView) {
    }

    /**
     * May be called again on the same holder. goodsId, sku_id and item are replaced on each call.
     */
    fun show(goodsId: String?, sku_id: String? = null, item: GoodsItem? = null) {
            // A different goods id, or info not yet loaded, triggers a new request. Reopening the
            // same loaded goods reuses the loaded data and the current selection.
            if (this.goodsId != goodsId || !infoLoaded) {
                infoLoaded = false
                mViewModel.getAddCartInfo(goodsId)
            }
        this.goodsId =
            goodsId
        this.current_sku_id =
            sku_id
        this.item = item
            // The window is built on the first show: anchored at the bottom, with the shared root
            // view and keyboard adaptation off.
            if (pop == null) {
                pop = object : BasePopupWindow(activity) {}
                pop!!.contentView = getRootView()
                pop!!.setKeyboardAdaptive(false)
                pop!!.setPopupGravity(Gravity.BOTTOM)
            }
            pop!!.showPopupWindow()


    }

    /**
     * Each close path in this holder goes through here, so each also calls cancleGetAddCartInfo.
     * infoLoaded is left as it is, so reopening the same loaded goods skips the request.
     */
    fun dismiss() {
        pop?.dismiss(true)
        mViewModel.cancleGetAddCartInfo()
    }

    /**
     * Drops the popup binding; a later getRootView would inflate a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindingNew = null
    }
}
