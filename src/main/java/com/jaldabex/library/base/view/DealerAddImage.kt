/*
 * Renders an editable grid of images, videos and files that the user picks, uploads and reorders,
 * and turns the uploaded URLs back into a comma-joined string or a Gallay list. A single
 * multi-type adapter holds the items, with an "add" cell kept at index 0 whenever the view is
 * editable. Picking goes through openSelectImage, openSelectVideo or openSelectFile, which append
 * MediaBean entries and hand each one to uploadListener. setLoadViewModel must run first: it
 * installs that listener, the progress observer that refreshes rows and the file download action.
 * The getters then read back the url of each entry, which the view model fills in during upload.
 */
package com.jaldabex.library.base.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.R
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.jaldabex.library.base.bean.Gallay
import com.jaldabex.library.base.chooseFile.ChooseFileActivity
import com.jaldabex.library.base.databinding.ItemGoodsUpMainBinding
import com.jaldabex.library.base.databinding.ItemGoodsUpVideoBinding
import com.jaldabex.library.base.databinding.ViewDealerAddImageBinding
import com.jaldabex.library.base.viewmodel.BaseUpLoadViewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerMultiAdapter
import tools.shenle.slbaseandroid.adapter.SimpleOnItemDragListener
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel
import tools.shenle.slbaseandroid.baseall.bean.MediaBean
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.BaseBottomListPop
import tools.shenle.slbaseandroid.tool.MyUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.tool.selectPhoto.SelectPhotoUtils
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate
import top.zibin.luban.Luban
import java.io.File

class DealerAddImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DealerUpInteface {

    /**
     * Inflates and binds the layout lazily through the delegate, so the first use of binding in
     * init performs the inflation.
     */
    private val binding: ViewDealerAddImageBinding by ViewBindingDelegate(ViewDealerAddImageBinding::class.java, this)

    override var dealerType: Int = 3
    override var dealerId: String? = null
    /**
     * Set to true by the dealerText getter when it counts an uploaded image; that getter never
     * sets it back to false.
     */
    var dealerHasImg: Boolean = false//是否有图片

    /**
     * Keeps the add cell in step with view-only mode: turning it on drops an add cell found at
     * index 0, and turning it off inserts one there unless it is already present.
     */
    var dealerOnlyShow: Boolean = false
        set(value) {
            //mediaType 3 为添加按钮
            if (value) {
                if ((adapter?.data?.size ?: 0) > 0 && adapter!!.data[0].mediaType == MediaBean.MEDIA_TYPE_ADD) {
                    adapter!!.removeAt(0)
                }
            } else {
                if ((adapter?.data?.size ?: 0) == 0 || adapter!!.data[0].mediaType != MediaBean.MEDIA_TYPE_ADD) {
                    val bean = MediaBean()
                    bean.mediaType = MediaBean.MEDIA_TYPE_ADD
                    adapter!!.addData(0, bean)
                }
            }
            field = value
            // Reassigning enableDrag runs its setter again, so drag is switched on or off for the
            // new view-only state.
            enableDrag = enableDrag
        }

    /**
     * The automatic "required / optional" hint is used only while no custom hint text is set; init
     * assigns this before dealerHintText, so a dealerHint attribute overrides it.
     */
    override var dealerIsMust: Boolean = false
        set(value) {
            if (dealerHintText.isNullOrEmpty()) {
                binding.tvSelectDesc.hint = if (value) "至少上传1张" else "(选填)"
            }
            field = value
        }
    /**
     * A blank name hides both the name and the selection description row.
     */
    override var dealerName: String? = null
        set(value) {
            binding.apply {
                tvName.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
                tvSelectDesc.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
                tvName.text = value
            }
            field = value
        }
    override var dealerHintText: String? = null
        set(value) {
            binding.tvSelectDesc.hint = value
            field = value
        }

    var dealerColor: Int = context.resources.getColor(R.color.text_color_1)
        set(value) {
            binding.tvName.setTextColor(value)
            field = value
        }
    var dealerEnableChangeColor: Boolean = false
    var dealerImageResource: Int = R.drawable.ic_add_img
    var changeListener: ((List<MediaBean>?) -> Unit)? = null
    var limitNumber: Int = 1
    var dealerSpanCount: Int = 4
    var photoCount: Int = 0
    var fileCount: Int = 0
    var videoCount: Int = 0
    var otherManage: ((MediaBean) -> Unit)? = null
    var uploadListener: ((MediaBean) -> Unit)? = null
    var delListener: ((MediaBean, Int) -> Unit)? = null
    /**
     * Built in init; data index 0 holds the add cell whenever the view is enabled and not
     * view-only, and several index calculations below depend on that.
     */
    var adapter: DefaultRecyclerMultiAdapter<MediaBean, ViewBinding>? = null
    var enableEdit: Boolean = false
    var enableVideo: Boolean = false
    var enableFile: Boolean = false
    var loadFileFun: ((String) -> Unit)? = null
    var fileLaucher: ActivityResultLauncher<Intent>? = null

    /**
     * Created on first use when both images and videos are allowed, then reused on later taps.
     */
    private var slectPop: BaseBottomListPop? = null
    /**
     * Shows the drag hint text. Drag by the move handle or by long press is enabled only when this
     * flag is set, the view is enabled and it is not view-only; otherwise both are turned off.
     */
    var enableDrag: Boolean = false
        set(value) {
            binding.tvDescribe.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            if (value && isEnabled && !dealerOnlyShow) {
                adapter?.draggableModule?.toggleViewId = R.id.v_move
                adapter?.draggableModule?.isDragEnabled = true
                adapter?.draggableModule?.isDragOnLongPressEnabled = true
                adapter?.draggableModule?.setOnItemDragListener(SimpleOnItemDragListener())
            } else {
                adapter?.draggableModule?.isDragEnabled = false
                adapter?.draggableModule?.isDragOnLongPressEnabled = false
            }
        }

    /**
     * Produces the uploaded URLs joined by commas, skipping the add cell, for example two finished
     * items "a" and "b" give "a,b". It returns null and shows a toast when any item is still
     * uploading, or when any item has a blank url, in which case that item's upload is also
     * restarted. The host context must be a BaseActivitySl for the toasts.
     */
    override var dealerText: String? = null
        get() {
            var returnValue = ""
            if (adapter != null) {
                adapter!!.data.forEachIndexed { index, mediaBean ->
                    if (mediaBean.mediaType != MediaBean.MEDIA_TYPE_ADD) {
                        if (mediaBean.is_up) {
                            (context as BaseActivitySl<*>).showToast(
                                "有${
                                    when (mediaBean.mediaType) {
                                        1 -> "图片"
                                        2 -> "视频"
                                        else -> "图片"
                                    }
                                }正在上传，请稍后再试"
                            )
                            // Returning null stops the whole read, so callers must treat null as
                            // "not ready" rather than as an empty selection.
                            return null
                        }
                        if (mediaBean.url.isNullOrBlank()) {
                            (context as BaseActivitySl<*>).showToast(
                                "有${
                                    when (mediaBean.mediaType) {
                                        1 -> "图片"
                                        2 -> "视频"
                                        5 -> "文件"
                                        else -> "图片"
                                    }
                                }上传失败，正在重试"
                            )
                            // Retries only the first item found without a url; the other items are
                            // not examined on this call.
                            uploadListener?.invoke(mediaBean)
                            return null
                        }
                        if (mediaBean.mediaType == MediaBean.MEDIA_TYPE_IMAGE) {
                            dealerHasImg = true
                        }

                        if (returnValue.isNotEmpty()) {
                            returnValue += ","
                        }
                        returnValue += mediaBean.url
                    }
                }
            }
            // With no media, or with no adapter, this is an empty string rather than null.
            return returnValue
        }

    init {

        // Attributes are read in an order that matters: the hint and required settings are set
        // before the adapter exists, while enabled, view-only and drag come after it, because
        // their setters change adapter data.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DealerAddImage, 0, 0)
        if (array.hasValue(R.styleable.DealerAddImage_dealerEnableChangeColor)) {
            dealerEnableChangeColor = array.getBoolean(
                R.styleable.DealerAddImage_dealerEnableChangeColor,
                dealerEnableChangeColor
            )
        }
        this.dealerName = array.getString(R.styleable.DealerAddImage_dealerName)
        if (array.hasValue(R.styleable.DealerAddImage_dealerImageResource)) {
            dealerImageResource =
                array.getResourceId(R.styleable.DealerAddImage_dealerImageResource, dealerImageResource)
        }
        if (array.hasValue(R.styleable.DealerAddImage_dealerColor)) {
            dealerColor = array.getColor(R.styleable.DealerAddImage_dealerColor, dealerColor)
        }
        dealerIsMust = array.getBoolean(R.styleable.DealerAddImage_dealerIsMust, dealerIsMust)
        enableVideo = array.getBoolean(R.styleable.DealerAddImage_enableVideo, enableVideo)
        enableFile = array.getBoolean(R.styleable.DealerAddImage_enableFile, enableFile)
        limitNumber = array.getInt(R.styleable.DealerAddImage_limitNumber, limitNumber)
        dealerSpanCount = array.getInt(R.styleable.DealerAddImage_dealerSpanCount, dealerSpanCount)
        enableEdit = array.getBoolean(R.styleable.DealerAddImage_enableEdit, enableEdit)
        if (array.hasValue(R.styleable.DealerAddImage_dealerHint)) {
            dealerHintText = array.getString(R.styleable.DealerAddImage_dealerHint)
        }

//关闭条目变化动画
        val itemAnimator = binding.rvSelectDesc.itemAnimator as SimpleItemAnimator
        // Turning off change animations stops the thumbnails from flickering on every
        // notifyItemChanged sent during upload progress.
        itemAnimator.supportsChangeAnimations = false

        // The grid adapter binds two layouts: the add cell, and a shared media cell that is used
        // for images, videos and files.
        adapter = DefaultRecyclerAdapter.getInstanceMultiGridLayout(binding.rvSelectDesc, object : BaseAdapterInterface<MediaBean, ViewBinding> {
            override fun setData(
                itemViewBinding: ViewBinding,
                item: MediaBean,
                layoutPosition: Int,
                itemViewType: Int,
                helper: BaseViewHolder
            ) {
                when (itemViewBinding) {
                    is ItemGoodsUpVideoBinding -> {
                        itemViewBinding.apply {
                            // The play badge appears only on videos, and videos get no move
                            // handle.
                            ivPlay.visibility = if (item.mediaType == MediaBean.MEDIA_TYPE_VIDEO) View.VISIBLE else View.GONE
                            vMove.visibility = if (item.mediaType == MediaBean.MEDIA_TYPE_VIDEO) View.GONE else View.VISIBLE
                            // Files show an icon picked by the path extension, for example a path
                            // ending in ".xlsx" gets the spreadsheet icon; any other extension
                            // gets the generic file icon.
                            if (item.mediaType == MediaBean.MEDIA_TYPE_FILE) {
                                this@DealerAddImage.loadImage(
                                    when {
                                        item.path?.endsWith(".xls") == true -> R.drawable.ic_excel
                                        item.path?.endsWith(".xlsx") == true -> R.drawable.ic_excel
                                        item.path?.endsWith(".pdf") == true -> R.drawable.ic_pdf
                                        else -> R.drawable.ic_other_file
                                    }, ivGoodsImage, FitCenter(), false
                                )
                            } else {
                                // Prefers the local path of a freshly picked item and falls back
                                // to the remote url for items loaded from a list.
                                this@DealerAddImage.loadImage(item.path ?: item.url, ivGoodsImage, CenterCrop(), false)
                            }
                            // The delete badge is shown only while the view is enabled and not
                            // view-only.
                            ivGoodsClose.visibility = if (this@DealerAddImage.isEnabled && !this@DealerAddImage.dealerOnlyShow) View.VISIBLE else View.GONE
                            ivGoodsClose.setOnClickListener {
                                // In edit mode, closing an item that was marked through the extra
                                // action reverts it to a plain image and reports it through
                                // delListener, instead of removing it.
                                if (enableEdit && item.mediaType == MediaBean.MEDIA_TYPE_IMAGE_INSERT) {
                                    this@DealerAddImage.delListener?.invoke(item, layoutPosition)
                                    item.mediaType = MediaBean.MEDIA_TYPE_IMAGE
                                    tvOtherManage.visibility = View.VISIBLE
                                } else {
                                    this@DealerAddImage.adapter?.removeAt(layoutPosition)
                                    // Rebinds the add cell at index 0 so that its "n / limit"
                                    // counter shows the new count.
                                    this@DealerAddImage.adapter?.notifyItemChanged(0)
                                    this@DealerAddImage.changeListener?.invoke(this@DealerAddImage.adapter?.data)
                                }

                            }
                            // Progress drives the overlay drawn on the thumbnail; items loaded
                            // from a list arrive with 100.
                            ivGoodsImage.upProgress = item.progress
                            ivGoodsImage.setOnClickListener {
                                // An item that is not uploading and stopped below 100 is taken as
                                // a failed upload, so tapping it restarts the upload instead of
                                // opening it.
                                if (!item.is_up && item.progress < 100) {
                                    //上传中就不上传了
                                    this@DealerAddImage.uploadListener?.invoke(item)
                                    return@setOnClickListener
                                } else if (dealerOnlyShow || !this@DealerAddImage.isEnabled) {
                                    //图片附件查看大图
                                    when (item.mediaType) {
                                        2 -> {
                                            val data = adapter?.data as? ArrayList<*>
                                            data?.let { list ->
                                                val arrayList = ArrayList<MediaBean>(list.size)
                                                list.map { arrayList.add(it as MediaBean) }
                                                PicVedioBrowserActivity.goHere(arrayList, layoutPosition)
                                            }
                                        }
                                        1 -> {
                                            val data = adapter?.data as? ArrayList<*>
                                            data?.let { list ->
                                                val arrayList = ArrayList<MediaBean>(list.size)
                                                list.map { arrayList.add(it as MediaBean) }
                                                PicVedioBrowserActivity.goHere(arrayList, layoutPosition)
                                            }
                                        }
                                        // Files are passed to loadFileFun, which setLoadViewModel
                                        // installs; before that call, tapping a file does nothing.
                                        5 -> {
                                            // 文件下载
                                            (item.url ?: item.path)?.let {
                                                loadFileFun?.invoke(it)
                                            }
                                        }
                                    }
                                }
                            }
                            if (enableEdit) {
                                // The extra action button is hidden once the item has been marked,
                                // and it comes back when the close badge reverts the mark.
                                tvOtherManage.visibility = if (item.mediaType == MediaBean.MEDIA_TYPE_IMAGE_INSERT) View.GONE else View.VISIBLE
                                tvOtherManage.setOnClickListener {
                                    item.mediaType = MediaBean.MEDIA_TYPE_IMAGE_INSERT
                                    tvOtherManage.visibility = View.GONE
                                    this@DealerAddImage.otherManage?.invoke(item)
                                }
                            } else {
                                tvOtherManage.visibility = View.GONE
                            }
                        }
                    }
                    is ItemGoodsUpMainBinding -> {
                        // A custom add icon, or edit mode, replaces the text label with that
                        // drawable as the background.
                        if (enableEdit || dealerImageResource != R.drawable.ic_add_img) {
                            itemViewBinding.tvAddText.setBackgroundResource(dealerImageResource)
                            itemViewBinding.tvAddText.setText("")
                        } else {
                            // Label counter: data size minus the add cell, for example 3 entries
                            // with limitNumber 9 read "2 / 9".
                            itemViewBinding.tvAddText.text = "添加\n${when {
                                enableFile -> "文件"
                                enableVideo -> "主图/视频"
                                else -> "图片"
                            }}\n${(adapter?.data?.size ?: 1) - 1} / $limitNumber"
                        }
                    }
                }
            }

            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                // View type 3 is the add cell; every other registered type uses the media cell.
                return if (viewType == 3) {
                    ItemGoodsUpMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                } else {
                    ItemGoodsUpVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }

        }, object : DefaultRecyclerAdapter.OnItemClick<MediaBean> {
            override fun onItemClick(item: MediaBean, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // In an enabled grid, index 0 is the add cell, so it is dropped from the list and
                // the position shifts down by one: tapping position 2 of [add, a, b] opens b at
                // index 1.
                if (!isEnabled) return
                when (item.mediaType) {
                    2 -> {
                        val data = adapter?.data as? ArrayList<MediaBean>
                        data?.let { list ->
                            val arrayList = ArrayList<MediaBean>(list.size)
                            arrayList.addAll(list)
                            arrayList.removeAt(0)
                            PicVedioBrowserActivity.goHere(arrayList, position - 1)
                        }
                    }
                    1 -> {
                        val data = adapter?.data as? ArrayList<MediaBean>
                        data?.let { list ->
                            val arrayList = ArrayList<MediaBean>(list.size)
                            arrayList.addAll(list)
                            arrayList.removeAt(0)
                            PicVedioBrowserActivity.goHere(arrayList, position - 1)
                        }
                    }
                    3 -> {
                        //选择图片
                        if (enableFile) {
                            openSelectFile()
                        } else if(enableVideo) {
                            if (slectPop==null) {
                                slectPop = object : BaseBottomListPop(context) {
                                    override fun onItemClick(
                                        item: String,
                                        adapter: BaseQuickAdapter<*, *>,
                                        view: View,
                                        position: Int,
                                        pop: BaseBottomListPop
                                    ) {
                                        when(item){
                                            "图片"->{
                                                openSelectImage()
                                            }
                                            "视频"->{
                                                openSelectVideo()
                                            }
                                        }
                                    }

                                }
                                // The first show passes the two option labels; later taps reopen
                                // the same popup.
                                slectPop?.show(arrayListOf("图片","视频"))
                            }else{
                                slectPop?.showPopupWindow()
                            }
                        } else {
                            openSelectImage()
                        }
                    }
                }
            }
        }, dealerSpanCount, R.drawable.fenge_line_10_h4_tran, context, {
            it.setMultiTypeDelegate(object : BaseMultiTypeDelegate<MediaBean>() {
                // Item type is the mediaType itself, and types 3, 1, 2 and 5 are registered with
                // layouts.
                override fun getItemType(data: List<MediaBean>, position: Int): Int = data[position].mediaType
            })
            it.getMultiTypeDelegate()?.addItemType(3, R.layout.item_goods_up_main)?.addItemType(1, R.layout.item_goods_up_video)?.addItemType(2, R.layout.item_goods_up_video)?.addItemType(5, R.layout.item_goods_up_video)
        })
        binding.vLine.visibility = if (array.getBoolean(R.styleable.DealerAddImage_hideLine, false)) View.GONE else View.VISIBLE
        // Insets the divider by 13dp on each side only when lineMagin is present and true.
        if (array.hasValue(R.styleable.DealerAddImage_lineMagin) && array.getBoolean(R.styleable.DealerAddImage_lineMagin, false)) {
            val layoutParams: LayoutParams = binding.vLine.layoutParams as LayoutParams
            layoutParams.marginStart = UIUtilsSl.dip2px(context, 13)
            layoutParams.marginEnd = UIUtilsSl.dip2px(context, 13)
        }

        // When dealerOnlyShow is given, the enabled attribute is not applied and the view keeps
        // its current enabled state.
        if (array.hasValue(R.styleable.DealerAddImage_dealerOnlyShow)) {
            this.dealerOnlyShow = array.getBoolean(R.styleable.DealerAddImage_dealerOnlyShow, false)
        } else {
            this.isEnabled = array.getBoolean(R.styleable.DealerAddImage_android_enabled, true)
        }
        // Set last so that the drag setup acts on the adapter and state configured above.
        this.enableDrag = array.getBoolean(R.styleable.DealerAddImage_enableDrag, false)
        array.recycle()
    }
    /**
     * Maps videos, images and files to Gallay entries; other types, including the add cell, are
     * skipped. sort is the index in adapter data, so with the add cell present the first media
     * item gets sort 1.
     */
    fun getDealerTextList():java.util.ArrayList<Gallay>{
        var returnnList = java.util.ArrayList<Gallay>()
        adapter?.data?.forEachIndexed { index, mediaBean ->
            if(mediaBean.mediaType == MediaBean.MEDIA_TYPE_VIDEO)
            returnnList.add(Gallay(img_url = mediaBean.url,is_video = 1, sort = index, videoid = mediaBean.videoid))
            else if (mediaBean.mediaType == MediaBean.MEDIA_TYPE_IMAGE) returnnList.add(Gallay(img_url = mediaBean.url,is_video = 0, sort = index, videoid = null))
            else if (mediaBean.mediaType == MediaBean.MEDIA_TYPE_FILE) returnnList.add(Gallay(mediaBean.url,0,index,null,1))
        }
        return returnnList
    }
    /**
     * Replaces the whole list. Types are inferred as video when is_video is 1, then file when
     * is_file is 1, otherwise image; progress 100 marks each item as already uploaded, so a tap
     * opens it instead of retrying.
     */
    fun setDealerTextList(list:List<Gallay>?){
        var returnnList = java.util.ArrayList<MediaBean>()
        // The add button is added only when editing is possible.
        if(this.isEnabled && !dealerOnlyShow) {
            val createBean = MediaBean()
            createBean.mediaType = MediaBean.MEDIA_TYPE_ADD
            returnnList.add(createBean)
        }
        list?.forEachIndexed { index, gallay ->
            var bean = MediaBean()
            bean.url = gallay.img_url
            bean.progress = 100
            bean.videoid = gallay.videoid
            bean.mediaType =when{
                gallay.is_video ==1-> 2
                gallay.is_file == 1-> 5
                else ->1
            }

            returnnList.add(bean)
        }
        adapter?.setList(returnnList)
    }

    /**
     * Allows at most one video, and only while the images have not already filled limitNumber:
     * with limit 9 and 9 photos, 0 >= 9 - 9 blocks the pick.
     */
    private fun openSelectVideo() {
        slectPop?.dismiss()
        getVideoMediaCount()
        if (videoCount >= 1) {
            (context as BaseActivitySl<*>?)?.showToast("只能选择一个视频")
            return
        }
        if (videoCount>= limitNumber -photoCount){
            (context as BaseActivitySl<*>?)?.showToast("超过限制数量")
            return
        }
        SelectPhotoUtils.openAlbumSelectVideo(context as Activity, 1, object : SelectPhotoUtils.SelectPhotoListener {
            override fun selectPhoto(fileList: List<File?>) {
                if (fileList != null) {
                    fileList.indices.forEach {
                        val bean = MediaBean()
                        bean.path = fileList[it]?.path
                        bean.mediaType = MediaBean.MEDIA_TYPE_VIDEO
                        // Inserts right after the add cell at index 0, so the video comes before
                        // the images.
                        this@DealerAddImage.adapter?.addData(1, bean)
                        this@DealerAddImage.uploadListener?.invoke(bean)
                    }
                    changeListener?.invoke(this@DealerAddImage.adapter?.data)
                    this@DealerAddImage.adapter?.notifyItemChanged(0)
                }
            }
        })
    }

    fun openSelectImage() {
        slectPop?.dismiss()
        // Refreshes the counters from the current data before any limit check, since items may
        // have been removed since the last count.
        getVideoMediaCount()
        // Files are not counted against this limit; only images and videos are.
        if (photoCount>= limitNumber - videoCount) {
            (context as BaseActivitySl<*>?)?.showToast("超过限制数量")
            return
        }
        // Requests only the remaining room, for example limit 9 with 3 photos and 1 video allows
        // up to 5.
        SelectPhotoUtils.openAlbum(context as Activity, limitNumber - (photoCount + videoCount), object : SelectPhotoUtils.SelectPhotoListener {
            override fun selectPhoto(fileList: List<File?>) {
                if (fileList != null) {
                    // Compression runs synchronously through get() inside the picker callback,
                    // before any item is added.
                    val compressFile = Luban.with(this@DealerAddImage.context).load(fileList).get()
                    compressFile.indices.forEach {
                        val bean = MediaBean()
                        bean.path = compressFile[it]?.path
                        bean.mediaType = MediaBean.MEDIA_TYPE_IMAGE
                        // Appended at the end, and each new item starts its upload straight away
                        // through uploadListener.
                        this@DealerAddImage.adapter?.addData(bean)
                        this@DealerAddImage.uploadListener?.invoke(bean)
                    }
                    changeListener?.invoke(this@DealerAddImage.adapter?.data)
                    this@DealerAddImage.adapter?.notifyItemChanged(0)
                }
            }
        })
    }

    /**
     * Meant to be called from the result callback of the launcher passed to setLoadViewModel; it
     * reads the chosen path from the "result_data" extra and ignores cancelled results.
     */
    fun getFileBack(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val filePath = it.getStringExtra("result_data")
                filePath?.let {
                    val bean = MediaBean()
                    bean.path = it
                    bean.mediaType = MediaBean.MEDIA_TYPE_FILE
                    this@DealerAddImage.adapter?.addData(bean)
                    this@DealerAddImage.uploadListener?.invoke(bean)
                    this@DealerAddImage.adapter?.notifyItemChanged(0)
                }
            }
        }
    }


    fun openSelectFile() {
        slectPop?.dismiss()
        getVideoMediaCount()
        // Only files count against this limit, so limitNumber files can be added no matter how
        // many images there are.
        if (fileCount>=limitNumber) {
            (context as BaseActivitySl<*>?)?.showToast("超过限制数量")
            return
        }
        // Requires a launcher from setLoadViewModel; without one, tapping add in file mode throws.
        if (fileLaucher==null)throw Exception("请实现setLoadViewModel（laucher）")
            ChooseFileActivity.goHere(fileLaucher!!)
    }

    /**
     * Recounts images, videos and files in one pass. filter is used only to walk the list; its
     * predicate always returns false and the result is thrown away. Other types, such as marked
     * inserts, are not counted.
     */
    fun getVideoMediaCount() {
        photoCount = 0
        videoCount = 0
        fileCount = 0
        adapter?.data?.filter {
            if (it.mediaType == MediaBean.MEDIA_TYPE_IMAGE) ++photoCount
            if (it.mediaType == MediaBean.MEDIA_TYPE_VIDEO) ++videoCount
            if (it.mediaType == MediaBean.MEDIA_TYPE_FILE) ++fileCount
            false
        }
    }

    /**
     * Reapplies drag rules, then adds or removes the add cell at index 0. The full rebind is
     * needed because every media cell reads isEnabled for its delete badge.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enableDrag = enableDrag
        if (!enabled) {
            //不可编辑时移除添加按钮
            if ((adapter?.data?.size ?: 0) > 0 && adapter!!.data[0].mediaType == MediaBean.MEDIA_TYPE_ADD) {
                adapter!!.removeAt(0)
            }
            if (dealerEnableChangeColor) {
                setBackgroundColor(context.resources.getColor(R.color.bg_4))
            }
        } else {
            if (!dealerOnlyShow && ((adapter?.data?.size ?: 0) == 0 || adapter!!.data[0].mediaType != MediaBean.MEDIA_TYPE_ADD)) {
                val bean = MediaBean()
                bean.mediaType = MediaBean.MEDIA_TYPE_ADD
                adapter!!.addData(0, bean)
            }
            // Clearing the background also removes the disabled tint set when
            // dealerEnableChangeColor is on.
            background = null
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Wires this view to a view model. The launcher is stored for file picking, and loadFileFun
     * asks for confirmation and then downloads only "http" URLs. The view model must also be a
     * DownLoadViewModel, and the context an AppCompatActivity subclass of BaseActivitySl.
     */
    fun setLoadViewModel(mViewModel: BaseUpLoadViewModel, owner: LifecycleOwner,laucher: ActivityResultLauncher<Intent>? =null) {
        fileLaucher = laucher
        this.loadFileFun = { down_url ->
            val sl=context as BaseActivitySl<*>
            sl.showMsgTC(null, {
                if (down_url.startsWith("http")) {
                    MyUtils.loadFileToLocal(mViewModel as DownLoadViewModel, down_url, sl as AppCompatActivity, null)
                } else {
                    sl.showToast("已经是本地文件")
                }
                null
            }, "是否要下载该文件?", null, BaseMessageDialog.MAIN)

        }
        // Installed only when no upload listener is set yet, so a later call with another view
        // model keeps the first listener and observer.
        if (uploadListener == null) {
            mViewModel.progressStateM.observe(owner) {
                // Progress events carry the row position stored on the bean, and only that row is
                // refreshed.
                adapter?.notifyItemChanged(it.position)
            }
            uploadListener = {
                if (it.mediaType == MediaBean.MEDIA_TYPE_IMAGE) {
                    // Position is the current index in adapter data; it is 0 only when the adapter
                    // is null, and a bean no longer in the list gets -1.
                    it.position = adapter?.data?.indexOf(it) ?: 0
                    mViewModel.upLoadImg(it)
                } else if (it.mediaType == MediaBean.MEDIA_TYPE_VIDEO) {
                    it.position = adapter?.data?.indexOf(it) ?: 0
                    mViewModel.upLoadVideo(it)
                }else if (it.mediaType == MediaBean.MEDIA_TYPE_FILE) {
                    it.position = adapter?.data?.indexOf(it) ?: 0
                    // Files are uploaded through the same call as images.
                    mViewModel.upLoadImg(it)
                }
            }
        }
    }
    /**
     * Loads a comma-joined URL string with a limit of 100, and wires uploads first so that retries
     * work.
     */
    fun setFirstList(mViewModel: BaseUpLoadViewModel, owner: LifecycleOwner,list: String?) {
        limitNumber = 100
        setLoadViewModel(mViewModel,owner)
        list?.let {
             // Splits only where a comma is followed by "http", so commas inside a URL are kept;
             // the prefix is then restored, for example "http1,http2" splits into "http1" and "2",
             // which becomes "http2".
             var strList = it.split(",http")
            var infoStrList = ArrayList<String>()
            strList.forEachIndexed { index, item ->
                if (index==0||item.isBlank()) {
                    infoStrList.add(item)
                } else {
                    infoStrList.add("http" + item)
                }
            }
            setList(infoStrList)
        }
    }
    /**
     * Replaces the list with the add cell first when editable. Blank strings are skipped, URLs
     * ending in ".mp4" or ".MP4" become type 2 and all others type 1, each marked as fully
     * uploaded.
     */
    fun setList(list: List<String>?) {
        val returnnList = java.util.ArrayList<MediaBean>()
        if (this.isEnabled && !dealerOnlyShow) {
            val createBean = MediaBean()
            createBean.mediaType = MediaBean.MEDIA_TYPE_ADD
            returnnList.add(createBean)
        }
        list?.forEach {
            if (it.isNotBlank()) {
                returnnList.add( MediaBean().also { bean->
                    bean.url = it
                    bean.progress = 100
                    bean.mediaType = if(it.endsWith(".mp4") || it.endsWith(".MP4"))2 else 1
                })
            }
        }
        this.adapter?.setList(returnnList)
    }
}
