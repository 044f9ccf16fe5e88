/*
 * Holds one media entry: position, path, a mediaType taken from the constants below (image, video,
 * add slot, inserted image, file), a video id, an is_up flag, a URL and a progress value.
 */
package tools.shenle.slbaseandroid.baseall.bean

data class MediaBean(
    var position:Int=0,
    var path: String?=null,
    var mediaType: Int=0,
    var videoid:String?=null, //如果是视频 存储vid
    var is_up:Boolean=false,
    var url:String?=null,
    var progress: Int=0

){
    companion object{
        const val MEDIA_TYPE_IMAGE = 1
        const val MEDIA_TYPE_VIDEO = 2
        const val MEDIA_TYPE_ADD = 3 //添加回框
        const val MEDIA_TYPE_IMAGE_INSERT = 4;//插入图片类型
        const val MEDIA_TYPE_FILE = 5; //文件类型
    }
}
