/*
 * A full-screen pager that pages through a mix of images and videos passed in as intent extras.
 * The goHere overloads pack a url array, the starting url, a local-file flag and two parallel
 * lists of video paths and video positions into a Bundle. initView reads these extras, builds one
 * page view per url, gives the list to MyPageAdapter and selects the page whose url equals the
 * starting one. The index field is shared: the page listener updates it as pages change, pausing
 * and playing videos, and onLoad downloads urls[index] through the DownLoadViewModel.
 */
package com.jaldabex.library.base.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jaldabex.library.base.bean.Gallay
import com.jaldabex.library.base.databinding.PicShowBinding
import com.jaldabex.library.base.view.PlayVedioView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel
import tools.shenle.slbaseandroid.baseall.bean.MediaBean
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseinterface.FinishInterface
import tools.shenle.slbaseandroid.tool.MyUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.photoview.PhotoView

/**
 * Desc    : 查看图片
 */
class PicVedioBrowserActivity : BaseMVVMActivity<DownLoadViewModel, PicShowBinding>(),
    FinishInterface {
    /**
     * Holds one page view per url, in url order, so pager position i is always listViews[i]. It is
     * created on the first initListViews call.
     */
    private var listViews: ArrayList<View>? = null
    private var adapter: MyPageAdapter? = null
    private var image: String? = null
    /**
     * Holds the position of the visible page. It is set in initView, moved in onPageSelected and
     * read by onLoad to choose the url to download.
     */
    private var index = 0
    private var urls: Array<String>? = null
    private var type: String? = null
    /**
     * This list and vedio_position are parallel: vedio_path[k] is the video shown on page
     * vedio_position[k].
     */
    private var vedio_path: ArrayList<String>? = null
    private var vedio_position: ArrayList<Int>? = null
    private var isLocate = false
    /**
     * This is only read by the video view's click listener, and it stays false unless set
     * elsewhere.
     */
    private var isNeedOnClickBack = false

    override fun initStatusBar() {
        setFullStatuesBar()
    }

    override fun initView() {
        super.initView()
        // The extras must be read before the page views are built, because initListViews consults
        // vedio_position, vedio_path and isLocate. urls must be present; every goHere overload
        // supplies it.
        urls = intent.getStringArrayExtra("urls")
        image = intent.getStringExtra("image")
        type = intent.getStringExtra("type")
        isLocate = intent.getBooleanExtra("isLocate", false)
        vedio_path = intent.getStringArrayListExtra("vedio_path")
        vedio_position = intent.getIntegerArrayListExtra("vedio_position")
        binding.gallery01.addOnPageChangeListener(pageChangeListener)

        for (i in urls!!.indices) {
            initListViews(urls!![i], i)
        }
        adapter = MyPageAdapter(listViews)
        binding.gallery01.adapter = adapter
        binding.gallery01.pageMargin = 10.getDp()
        System.out.println("image:$image")
        // If several urls match, the last one wins, and with no match index stays 0. For example,
        // urls [a, b, a] with image a gives index 2.
        for (i in urls!!.indices) {
            try {
                System.out.println("urls:" + urls!![i])
                if (image == urls!![i]) {
                    index = i
                }
            } catch (e: java.lang.Exception) {
            }
        }
        binding.gallery01.currentItem = index
        Log.d("index", "index:$index")
        // The counter is 1-based: index 2 of 5 urls shows "3" and "/5". A single item hides both
        // labels.
        binding.tvCNum.text = "${index + 1}"
        binding.tvCNum.visibility = if (urls!!.size == 1) View.GONE else View.VISIBLE
        binding.tvANum.text = "/${urls!!.size}"
        binding.tvANum.visibility = if (urls!!.size == 1) View.GONE else View.VISIBLE
        // The starting page's video is started here with startPlay. Later pages are resumed by
        // onPlay in the page listener.
        if (vedio_position?.contains(index) == true) {
            (listViews!![index] as PlayVedioView).startPlay()
        }
    }

    /**
     * Adds a black, full-size PhotoView that shows an already decoded bitmap instead of loading a
     * url.
     */
    private fun initListViews(bm: Bitmap) {
        if (listViews == null) listViews = ArrayList()
        val img = PhotoView(this, this)
        img.setBackgroundColor(Color.BLACK)
        img.setImageBitmap(bm)
        img.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        listViews!!.add(img)
    }

    private fun initListViews(url: String, pos: Int) {
        if (listViews == null) listViews = ArrayList()
        // A position listed in vedio_position becomes a PlayVedioView; any other position becomes
        // a zoomable PhotoView.
        if (vedio_position?.contains(pos) == true) {
            val p = PlayVedioView(this)
            // indexOf(pos) finds the slot k of this page in vedio_position. For example, positions
            // [1, 3] and pos 3 give k = 1, so vedio_path[1] is used.
            p.setPath(vedio_path!![vedio_position!!.indexOf(pos)], url, isLocate)
            p.tXCloudVideoView?.setOnClickListener {
                if (isNeedOnClickBack) finish()
            }
            listViews!!.add(p)
        } else {
            val img = PhotoView(this, this)
            img.setBackgroundColor(UIUtilsSl.getColor(com.jaldabex.library.base.R.color.black))
            img.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (isLocate) {
                val uri = Uri.parse("file://$url")
                loadImage(uri, img)
            } else {
                loadImage(url, img)
                // A long press calls setStopFinish on the view, then asks for confirmation;
                // confirming calls onLoad. Returning false leaves the long press unconsumed.
                img.setOnLongClickListener {
                    img.setStopFinish()
                    showMsgTC(null, {
                        onLoad(null)
                        null
                    }, "是否要下载该图片?", null, BaseMessageDialog.MAIN, null)
                    return@setOnLongClickListener false
                }
            }
            listViews!!.add(img)
        }
    }

    fun onLoad(v: View?) {
        // An early return with a toast happens when the type extra equals TYPE_LOCATE. Otherwise
        // the current page's url is downloaded.
        if (type?.equals(TYPE_LOCATE) == true) {
            showToast("已经是本地图片")
            return
        }
        MyUtils.loadImageToLocal(mViewModel, urls!![index], this@PicVedioBrowserActivity, null)
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // The video on the page being left is paused before index moves to the new page. The size
        // checks keep both lookups inside listViews.
        override fun onPageSelected(position: Int) {
            if (listViews != null && listViews!!.size > index && listViews?.get(index) is PlayVedioView) {
                (listViews!![index] as PlayVedioView).onAutoPause()
            }
            index = position
            binding.tvCNum.text = "${index + 1}"
            binding.tvANum.text = "/${urls!!.size}"
            if (listViews != null && listViews!!.size > index && listViews?.get(index) is PlayVedioView) {
                (listViews!![index] as PlayVedioView).onPlay()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * size is cached when the adapter is built, so getCount changes only through setListViews.
     * getItemPosition reports POSITION_NONE for views no longer in the list, so the pager drops
     * them on a data change.
     */
    inner class MyPageAdapter(private var listViews: ArrayList<View>?) : PagerAdapter() {
        private var size = if (listViews == null) 0 else listViews!!.size
        fun setListViews(listViews: ArrayList<View>?) {
            this.listViews = listViews
            size = if (listViews == null) 0 else listViews!!.size
        }

        override fun getCount(): Int {
            return size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The page views themselves serve as the page keys returned by instantiateItem.
            return view === obj
        }

        override fun getItemPosition(`object`: Any): Int {
            val index = if (listViews == null) -1 else listViews!!.indexOf(`object`)
            return if (index >= 0) {
                index
            } else {
                POSITION_NONE
            }
        }

        /**
         * Because getCount equals size, position % size is always position. It is never reached
         * with size 0, since a zero count creates no items.
         */
        override fun destroyItem(container: View, position: Int, obj: Any) {
            (container as ViewPager).removeView(listViews!![position % size])
        }

        /**
         * The view is added at child index 0. An exception from addView, such as for a view that
         * already has a parent, is caught, and the same view is still returned as the key.
         */
        override fun instantiateItem(container: View, position: Int): Any {
            try {
                (container as ViewPager).addView(listViews!![position % size], 0)
            } catch (e: Exception) {
            }
            return listViews!![position % size]
        }

        override fun finishUpdate(container: View) {}
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // Inflates the binding through its generated static inflate(LayoutInflater) method
    override val binding: PicShowBinding by lazy {
        PicShowBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as PicShowBinding
    }
    /**
     * Koin supplies this view model, which onLoad passes to the download helper.
     */
    override val mViewModel: DownLoadViewModel by viewModel()

    companion object {
        // This value is compared with the type extra in onLoad.
        val TYPE_LOCATE = "locate"

        fun goHere(pic: String, comment_image_list: List<String>? = null) {
            // With a null list, the gallery holds only pic. Both video lists are sent empty, so
            // every page is an image.
            val urls = comment_image_list?.toTypedArray() ?: arrayOf(pic)
            val vedio_position = ArrayList<Int>()
            val vedio_path = ArrayList<String>()
            val b = Bundle()
            b.putStringArray("urls", urls)
            b.putString("image", pic)
            b.putBoolean("isLocate", false)
            b.putStringArrayList("vedio_path", vedio_path)
            b.putIntegerArrayList("vedio_position", vedio_position)
            UIUtilsSl.startActivity(PicVedioBrowserActivity::class.java, b)
        }

        // Opens a single page, 0, which is a video with path vedio_url. vedio_img is both its url
        // and the starting image.
        fun goHere(vedio_url: String?, vedio_img: String?) {
            val pic = vedio_img
            val urls = arrayOf(vedio_img)
            val vedio_postion = arrayListOf<Int>(0)
            val vedio_path = arrayListOf<String?>(vedio_url)
            val b = Bundle()
            b.putStringArray("urls", urls)
            b.putString("image", pic)
            b.putBoolean("isLocate", false)
            b.putStringArrayList("vedio_path", vedio_path)
            b.putIntegerArrayList("vedio_position", vedio_postion)
            UIUtilsSl.startActivity(PicVedioBrowserActivity::class.java, b)
        }

        // Elements that are not Gallay, MediaBean or String leave their urls slot null. position
        // picks the starting page by its url.
        fun <T> goHere(comment_image_list: List<T>, position: Int) {
            val urls = arrayOfNulls<String>(comment_image_list.size)
            val vedio_position = ArrayList<Int>()
            val vedio_path = ArrayList<String?>()
            comment_image_list.forEachIndexed { index, t ->
                when (t) {
                    is Gallay -> {
                        // A null is_video counts as 0. Only 1 marks a video, whose img_url is both
                        // the video path and the page url.
                        val intype = t.is_video?.toInt() ?: 0
                        if (intype == 1) {
                            vedio_position.add(index)
                            vedio_path.add(t.img_url)
                            urls[index] = t.img_url
                        } else {
                            urls[index] = t.img_url
                        }
                    }
                    is MediaBean -> {
                        // path is preferred over url. mediaType 1 adds an image page, 2 also
                        // records a video, and other types leave the slot null.
                        when (t.mediaType) {
                            1 -> {
                                urls[index] = t.path ?: t.url
                            }
                            2 -> {
                                vedio_position.add(index)
                                vedio_path.add(t.path ?: t.url)
                                urls[index] = t.path ?: t.url
                            }
                            else -> {}
                        }
                    }
                    is String -> {
                        // Only the exact suffixes .mp4 and .MP4 mark a video: "a.mp4" is a video,
                        // but "a.Mp4" is an image.
                        if (t.endsWith(".mp4") || t.endsWith(".MP4")) {
                            vedio_position.add(index)
                            vedio_path.add(t)
                            urls[index] = t
                        } else {
                            urls[index] = t
                        }
                    }
                }
            }
            val b = Bundle()
            b.putStringArray("urls", urls)
            // initView finds this url again by equality, so duplicate urls start at the last match
            // rather than at position.
            b.putString("image", urls[position])
            b.putBoolean("isLocate", false)
            b.putStringArrayList("vedio_path", vedio_path)
            b.putIntegerArrayList("vedio_position", vedio_position)
            UIUtilsSl.startActivity(PicVedioBrowserActivity::class.java, b)
        }
    }
}
