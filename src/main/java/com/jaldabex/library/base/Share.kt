/*
 * Shares a WeChat mini-program card to a chat session. The public shareWeChatMini checks that
 * WeChat is installed, then calls getThumbData. getThumbData finds the cover image in one of two
 * ways. With no share image, it takes a screenshot and shares at once. With an image, it loads it
 * through Glide and shares from the load callback. Either way the cover is PNG-encoded by
 * bmpToByteArray and passed to the private shareWeChatMini overload. That overload builds the
 * mini-program message and sends it.
 */
package com.jaldabex.library.base

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

import java.io.ByteArrayOutputStream

import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.screenShot.ScreenShot

/**
 * 分享封面宽高
 */
private var WX_THUMB_SIZE = 250



/**
 * 分享小程序
 */
fun shareWeChatMini(bean: ShareInteface) {
    val api = UIUtilsSl.getContext().getApi()
    if (!api.isWXAppInstalled) {
        ToastUtils.showShortToast(UIUtilsSl.getActivity(), "您没有安装微信")
        return
    }
    // Nothing is sent here. The share request is issued from getThumbData, and it may happen
    // later, inside the Glide callback.
    getThumbData(bean)

}

/**
 * 使用微信自带的分享面板 分享小程序
 *
 * @param thumbData 微信分享的封面图
 */

private fun shareWeChatMini(bean: ShareInteface, thumbData:ByteArray) {
    val api = UIUtilsSl.getContext().getApi()
    if (!api.isWXAppInstalled) {
        ToastUtils.showShortToast(UIUtilsSl.getActivity(), "您没有安装微信")
        return
    }
    val miniProgramObj = WXMiniProgramObject()
    miniProgramObj.webpageUrl = "http://www.qq.com"
    miniProgramObj.miniprogramType = 0
    miniProgramObj.userName = AppUtils.getWxMiniId() // 填小程序原始id
    miniProgramObj.path = bean.getShareUrl() //拉起小程序页面的可带参路径
    val msg = WXMediaMessage(miniProgramObj)
    msg.title = bean.getShareTitle()
    // When there is no description, the title is used again as the description.
    msg.description = bean.getShareDesc() ?: bean.getShareTitle()
    msg.thumbData = thumbData

    val req = SendMessageToWX.Req()
    // The transaction is "miniProgram" followed by the current time in milliseconds.
    req.transaction = buildTransaction("miniProgram")
    req.message = msg
    req.scene = SendMessageToWX.Req.WXSceneSession
    api.sendReq(req)
}

/**
 * 微信卡片聊天背景图，无分享图片时使用截屏
 */
private fun getThumbData(bean:ShareInteface) {
    if (bean.getShareImg().isNullOrEmpty()) {
        val mini: Bitmap? = ScreenShot.takeScreenShotMini(UIUtilsSl.getActivity())
        // The screenshot bitmap is used only here, so it is recycled after encoding. A null
        // screenshot throws at mini!!.
        shareWeChatMini(bean,
            bmpToByteArray(mini!!,true))
        return
    }

    // Glide is bound to the current activity. If there is no activity, !! throws before any load
    // starts.
    val activity = UIUtilsSl.getActivity()!!

    Glide.with(activity)
        .asBitmap()
        .load(bean.getShareImg())
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                // On a failed load only a toast is shown and no share is sent. Returning false
                // lets Glide keep its default failure handling.
                UIUtilsSl.showToastSafe("分享失败,图片加载失败")
                return false
            }
            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null) {
                    // The image is forced to a 250×250 square whatever its aspect ratio, so a
                    // 500×300 image is stretched. The identity check recycles only a newly created
                    // bitmap and never Glide's own resource.
                    val thumbBmp = Bitmap.createScaledBitmap(resource, WX_THUMB_SIZE, WX_THUMB_SIZE, true)
                    shareWeChatMini(bean,bmpToByteArray(thumbBmp, thumbBmp !== resource))
                }
                return false
            }
        })
        .submit()
}
/**
 * Encodes the bitmap as PNG, which ignores the quality of 100. Recycling happens after compress,
 * so the bytes are already captured. When needRecycle is true, the caller must not use bmp
 * afterwards.
 */
fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
    val output = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    if (needRecycle) {
        bmp.recycle()
    }
    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

private fun buildTransaction(type: String?): String {
    // A null type yields just the millisecond timestamp as the transaction.
    return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
}
