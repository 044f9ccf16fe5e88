/*
 * Image tile for a MediaBean that loads the item's path, or its url when path is null, into an
 * image view with fit-center scaling, and reports taps on its delete button.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.jaldabex.library.base.databinding.ViewDealerDetailImgBinding
import tools.shenle.slbaseandroid.baseall.bean.MediaBean
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**详情页中图片展示模块**/
class DealerDetailImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val binding: ViewDealerDetailImgBinding by ViewBindingDelegate(ViewDealerDetailImgBinding::class.java, this)

    var data: MediaBean? = null
        set(value) {
            val imgUrl = value?.path?:value?.url
            loadImage(imgUrl, binding.ivImg, FitCenter())
            field = value
        }

    init {
        setPadding(0, 0, 0, 0)

        binding.ivDel.setOnClickListener {
            // Before notifying, the bean's mediaType is set to the image type; the listener
            // receives this view, whose data holds the bean.
            data?.mediaType = MediaBean.MEDIA_TYPE_IMAGE
            delListener?.invoke(this)
        }
    }

    //点击删除按钮后回调
    var delListener: ((view: DealerDetailImgView) -> Unit)? = null
}
