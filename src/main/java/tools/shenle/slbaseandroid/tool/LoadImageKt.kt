package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 用Glide加载图片到iv（为null时不加载），Glide随接收者（Activity/Fragment/View）的生命周期，其它接收者随iv
 * @param url 网址、本地Uri、File或drawable资源id
 * @param centerType 裁剪方式，如CenterCrop()、FitCenter()
 * @param crossFade 是否淡入（列表中频繁刷新的项传false避免闪烁）
 */
fun Any.loadImage(url: Any?, iv: ImageView?, centerType: BitmapTransformation? = null, crossFade: Boolean = true) {
    if (iv == null) return
    val manager = when (this) {
        is Fragment -> if (context == null) return else Glide.with(this)
        is Activity -> if (isDestroyed) return else Glide.with(this)
        is View -> Glide.with(this)
        else -> Glide.with(iv)
    }
    var request = manager.load(url)
    if (centerType != null) request = request.transform(centerType)
    if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
    request.into(iv)
}
