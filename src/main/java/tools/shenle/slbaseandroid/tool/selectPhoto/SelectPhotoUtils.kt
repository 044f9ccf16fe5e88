/*
 * Wraps the ImagePicker library in a singleton that opens gallery pickers, the camera, crop flows
 * and an image previewer, and returns each result as a list of File objects through
 * SelectPhotoListener. Most flows build a private WeChatPresenter, which supplies Glide loading,
 * theme colors, toasts, progress dialogs and cancel/camera interception to the picker. Plain picks
 * and plain camera shots go through changeData: on Android 10 and later it resolves each content
 * Uri into a copy in the external cache directory, and below that it wraps the item path. Cropped
 * results go through changeCopyData instead, which wraps each item's crop output path.
 */
package tools.shenle.slbaseandroid.tool.selectPhoto

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.adapter.PickerItemAdapter
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig
import com.ypx.imagepicker.bean.selectconfig.CropConfig
import com.ypx.imagepicker.data.ICameraExecutor
import com.ypx.imagepicker.data.IReloadExecutor
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.data.ProgressSceneEnum
import com.ypx.imagepicker.presenter.IPickerPresenter
import com.ypx.imagepicker.utils.PViewSizeUtils
import com.ypx.imagepicker.views.PickerUiConfig
import com.ypx.imagepicker.views.PickerUiProvider
import com.ypx.imagepicker.views.base.PickerControllerView
import com.ypx.imagepicker.views.base.PickerFolderItemView
import com.ypx.imagepicker.views.base.PickerItemView
import com.ypx.imagepicker.views.base.PreviewControllerView
import com.ypx.imagepicker.views.base.SingleCropControllerView
import com.ypx.imagepicker.views.wx.WXItemView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.baseall.bean.MediaBean

/**
 * 图片选择工具类
 */
object SelectPhotoUtils {

    /**
     * The list has one entry per returned item, in picker order; an entry can be null when a Uri
     * could not be turned into a file.
     */
    interface SelectPhotoListener {
        fun selectPhoto(fileList: List<File?>)
    }

    /**
     * 打开相册
     *  @param activity activity
     *  @param count    选择的最多数量
     */
    fun openAlbum(activity: Activity, count: Int, selectPhotoListener: SelectPhotoListener) {
        // TYPE_IMG makes the camera tile go straight to taking a photo, because of the presenter's
        // interceptCameraClick.
        ImagePicker.withMulti(WeChatPresenter(WeChatPresenter.TYPE_IMG))
                .setMaxCount(count)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .showCamera(true)
                .setPreview(true)
                .pick(activity) { data ->
                    run {
                        // The activity is the context for changeData, which on Android 10 and
                        // later may copy each picked file into the external cache.
                        selectPhotoListener.selectPhoto(changeData(activity, data))
                    }
                }
    }

    /**
     * 图片浏览
     *  @param activity activity
     *  @param data    数据
     *  @param position 初始化位置
     *  @param listener 完成回调
     */
    fun previewImg(activity: Activity?, data: ArrayList<MediaBean>?, position: Int, listener: OnImagePickCompleteListener? = null) {
        // Entries whose mediaType equals MEDIA_TYPE_ADD are left out of arr. position is passed on
        // unchanged, so it indexes arr, the list after filtering.
        val arr = ArrayList<ImageItem>()
        // A null data list gives an empty preview list rather than an error.
        data?.forEach {
            // 媒体类型 3 的条目不加入浏览
            if (it.mediaType != MediaBean.MEDIA_TYPE_ADD) {
                arr.add(ImageItem.withPath(activity, it.path))
            }
        }
        ImagePicker.preview(
                activity,
                WeChatPresenter(WeChatPresenter.TYPE_IMG),
                arr,
                position,
                listener
        )
    }

    /**
     * 打开相册
     *  @param activity activity
     *  @param count    选择的最多数量
     */

    fun openAlbumSelectVideo(activity: Activity, count: Int, selectPhotoListener: SelectPhotoListener) {
        // Same as openAlbum, but with TYPE_VIDEO, so the camera tile records video and only video
        // mime types are listed.
        ImagePicker.withMulti(WeChatPresenter(WeChatPresenter.TYPE_VIDEO))
                .setMaxCount(count)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofVideo())
                .showCamera(true)
                .setPreview(true)
                .pick(activity) { data ->
                    run {
                        selectPhotoListener.selectPhoto(changeData(activity, data))
                    }
                }
    }

    /**
     * 打开相册
     *  @param activity activity
     *  @param x    x
     *  @param y    y
     */
    fun openAlbumAddCrop(activity: Activity, x: Int = 1, y: Int = 1, selectPhotoListener: SelectPhotoListener) {
        // No max count is set here. Results come from the crop output path (changeCopyData), not
        // from a Uri copy. With the defaults x = 1 and y = 1 the crop box is square.
        ImagePicker.withMulti(WeChatPresenter(WeChatPresenter.TYPE_IMG))
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .showCamera(true)
                .setPreview(true)
                .setCropRatio(x, y)
                .crop(activity) { data ->
                    run {
                        selectPhotoListener.selectPhoto(changeCopyData(data))
                    }
                }
    }

    /**
     * 打开相机
     *  @param activity activity
     */
    fun openCamera(activity: Activity, selectPhotoListener: SelectPhotoListener) {
        // No presenter is passed to this call, and the result is converted through changeData like
        // a gallery pick.
        ImagePicker.takePhoto(activity, "", false) { data ->
            run {
                selectPhotoListener.selectPhoto(changeData(activity, data))
            }
        }
    }

    /**
     * 打开相机并裁剪
     *  @param activity activity
     */
    fun openCameraAndCrop(activity: Activity, selectPhotoListener: SelectPhotoListener) {
        // The crop is square with no margin because of getCropConfig, and the result is read from
        // each item's crop path.
        ImagePicker.takePhotoAndCrop(
                activity,
                WeChatPresenter(WeChatPresenter.TYPE_IMG),
                getCropConfig()
        ) { data -> run { selectPhotoListener.selectPhoto(changeCopyData(data)) } }
    }

    /**
     * popSelectType decides only what the camera tile does in interceptCameraClick; its values are
     * the companion constants.
     */
    private class WeChatPresenter(private val popSelectType: Int) : IPickerPresenter {

        override fun displayImage(view: View, item: ImageItem, size: Int, isThumbnail: Boolean) {
            // The Uri is preferred when present, and the path is the fallback. Glide's load
            // accepts either, hence the Any type.
            val b: Any = item.uri ?: item.path
            // Thumbnails are decoded as RGB_565 at the requested size to save memory. Full views
            // use ARGB_8888 at the original size.
            Glide.with(view.context).load(b)
                    .apply(RequestOptions().format(if (isThumbnail) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888))
                    .override(if (isThumbnail) size else Target.SIZE_ORIGINAL).into(view as ImageView)
        }

        override fun getUiConfig(context: Context?): PickerUiConfig {
            val config = PickerUiConfig()
            config.themeColor = Color.parseColor("#09C768")
            config.isShowStatusBar = true
            config.statusBarColor = Color.parseColor("#F5F5F5")
            config.pickerBackgroundColor = Color.BLACK
            config.singleCropBackgroundColor = Color.BLACK
            config.previewBackgroundColor = Color.BLACK
            // The 0 margin only survives when context is null; otherwise the next check replaces
            // it with 100dp.
            config.folderListOpenDirection = 2
            config.folderListOpenMaxMargin = 0
            config.cropViewBackgroundColor = Color.BLACK
            if (context != null) config.folderListOpenMaxMargin = PViewSizeUtils.dp(context, 100f)
            // Of these overrides, only getItemView changes anything; the others return the library
            // defaults.
            config.pickerUiProvider = object : PickerUiProvider() {
                override fun getTitleBar(context: Context): PickerControllerView {
                    return super.getTitleBar(context)
                }

                override fun getBottomBar(context: Context): PickerControllerView {
                    return super.getBottomBar(context)
                }

                override fun getItemView(context: Context): PickerItemView {
                    // The cast assumes the default item view is a WXItemView; the tile is then
                    // given a dark gray background.
                    val view = super.getItemView(context) as WXItemView
                    view.setBackgroundColor(Color.parseColor("#303030"))
                    return view
                }

                override fun getFolderItemView(context: Context): PickerFolderItemView {
                    return super.getFolderItemView(context)
                }

                override fun getPreviewControllerView(context: Context): PreviewControllerView {
                    return super.getPreviewControllerView(context)
                }

                override fun getSingleCropControllerView(context: Context): SingleCropControllerView {
                    return super.getSingleCropControllerView(context)
                }
            }
            return config
        }

        override fun tip(context: Context?, msg: String) {
            // With no context, no toast is shown. The application context is used so the toast
            // does not hold the activity.
            context ?: return
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
        }

        override fun overMaxCountTip(context: Context?, maxCount: Int) {
            // For example, a maxCount of 9 shows "最多选择9个文件".
            tip(context, "最多选择" + maxCount + "个文件")
        }

        /**
         * The crop scene gets the cropping message, and every other scene gets the loading
         * message.
         */
        override fun showProgressDialog(activity: Activity?, progressSceneEnum: ProgressSceneEnum): DialogInterface =
                ProgressDialog.show(activity, null, if (progressSceneEnum == ProgressSceneEnum.crop) "正在剪裁..." else "正在加载...")

        override fun interceptPickerCompleteClick(
                activity: Activity?,
                selectedList: ArrayList<ImageItem>,
                selectConfig: BaseSelectConfig
        ): Boolean {
            return false
        }

        override fun interceptPickerCancel(
                activity: Activity?,
                selectedList: ArrayList<ImageItem>
        ): Boolean {
            // A confirm dialog is shown only while the activity is alive, and the method returns
            // true only in that case. Confirming finishes the activity, and cancelling only
            // dismisses the dialog.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val activityRef = WeakReference(activity).get()!!
                val builder = AlertDialog.Builder(activityRef)
                builder.setMessage("是否放弃选择？")
                builder.setPositiveButton("确定") { d, _ ->
                    d.dismiss()
                    activity.finish()
                }
                builder.setNegativeButton("取消") { d, _ -> d.dismiss() }
                val dialog = builder.create()
                dialog.show()
                return true
            } else return false
        }

        override fun interceptCameraClick(activity: Activity?, takePhoto: ICameraExecutor): Boolean {
            if (activity != null && !activity.isDestroyed) {
                // TYPE_IMG goes straight to a photo and TYPE_VIDEO to a video. Any other value,
                // such as TYPE_IMG_VIDEO, asks the user which one to use.
                when (popSelectType) {
                    TYPE_IMG -> takePhoto.takePhoto()
                    TYPE_VIDEO -> takePhoto.takeVideo()
                    else -> {
                        val builder = AlertDialog.Builder(activity)
                        builder.setSingleChoiceItems(
                                arrayOf("拍照", "录像"),
                                -1
                        ) { dialog, which ->
                            dialog.dismiss()
                            // Index 0 is the photo option; any other choice records video.
                            if (which == 0) takePhoto.takePhoto() else takePhoto.takeVideo()
                        }
                        builder.show()
                    }
                }
                // The method returns true whenever the activity exists and is not destroyed. It
                // returns false for a null or destroyed activity.
                return true
            } else return false

        }

        override fun interceptItemClick(
                activity: Activity?, imageItem: ImageItem,
                selectImageList: ArrayList<ImageItem>,
                allSetImageList: ArrayList<ImageItem>,
                selectConfig: BaseSelectConfig,
                adapter: PickerItemAdapter,
                isClickCheckBox: Boolean,
                reloadExecutor: IReloadExecutor?
        ): Boolean {
            return false
        }

        companion object {
            const val TYPE_IMG_VIDEO = 0 //图片和视频
            const val TYPE_IMG = 1 //只图片
            const val TYPE_VIDEO = 2 //只视频
        }
    }

    /**
     * This crop config is used by openCameraAndCrop: a 1:1 ratio, no margin around the crop
     * rectangle, and a rectangular rather than circular crop.
     */
    private fun getCropConfig(): CropConfig {
        val config = CropConfig()
        config.setCropRatio(1, 1)
        config.setCropRectMargin(0)
        config.setCircle(false)
        config.setCropGapBackgroundColor(R.color.text_color_1)
        return config
    }

    /**
     * Each item maps to exactly one entry in the same order. Null results from getPath are kept,
     * so indexes still line up with the picked list.
     */
    private fun changeData(context: Context, list: ArrayList<ImageItem>): List<File?> {
        val fileList = ArrayList<File?>()
        list.forEach {
            fileList.add(getPath(context, it))
        }
        return fileList
    }

    /**
     * Each item maps to a File built from its crop output path, in picker order.
     */
    private fun changeCopyData(list: ArrayList<ImageItem>): List<File?> {
        val fileList = ArrayList<File?>()
        list.forEach {
            //获取file地址
            fileList.add(File(it.cropUrl))
        }
        return fileList
    }

    /**
     * A file Uri is wrapped directly, and a content Uri is copied into the external cache. Any
     * other scheme, or an empty query result, leaves the result null.
     */
    private fun uriToFileApiQ(uri: Uri, context: Context): File? {
        var file: File? = null

        //android10以上转换
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            file = File(uri.path)
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //把文件保存到沙盒
            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(uri, null, null, null, null)!!
            if (cursor.moveToFirst()) {
                // The display name comes from the first row and is used only as the suffix of the
                // cache file name.
                val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                var `is`: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    `is` = contentResolver.openInputStream(uri)
                    val cache = context.externalCacheDir!!
                    val fileName = displayName?.let { File(it).name }
                    // Math.random() is in [0, 1), so the prefix is a rounded number from 1000 to
                    // 2000. For example, 0.4567 gives 1456.7, which rounds to 1457, so the file
                    // becomes "1457photo.jpg". A null displayName concatenates as "null".
                    file = File(cache.absolutePath, Math.round((Math.random() + 1) * 1000).toString() + fileName)
                    fos = FileOutputStream(file)
                    // android.os.FileUtils.copy exists only from API 29. It is reached only
                    // through getPath's Android 10 branch.
                    FileUtils.copy(`is`!!, fos)
                } catch (e: IOException) {
                    // On a read or write failure the cursor is closed before the early return, and
                    // the finally block still closes both streams.
                    file = null
                    e.printStackTrace()
                    cursor.close()
                    return file
                } finally {
                    // Errors while closing are only printed, so the copied file is still returned.
                    try {
                        fos?.close()
                        `is`?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The cursor is closed here both after a successful copy and when it had no rows.
            cursor.close()
        }
        return file
    }

    /**
     * On Android 10 and later the item's Uri is resolved, possibly through a copy. Below that, the
     * item path is wrapped without checking that the file exists.
     */
    private fun getPath(context: Context, imageItem: ImageItem): File? {
        var file: File?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配android 10
            file = uriToFileApiQ(imageItem.uri, context)
        } else {//android10以下路径
            file = File(imageItem.path)
        }
        return file
    }
}
