/*
 * Lets the user pick one file and hands its absolute path back to the caller as a string extra
 * under RESULT_DATA_NAME. On Android 10 and above, initView opens the system content picker, and
 * requestFileLauncher turns its answer into a path and finishes. The in-app browser is still built
 * behind it. The browser lists the external storage root, sorts it into mDatas and shows it
 * through a two-type adapter. mCurrentDir tracks the folder being viewed, for descending on taps
 * and climbing on back presses. mCheckedFile holds the single selection that the title button
 * returns.
 */
package com.jaldabex.library.base.chooseFile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.R
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseListBinding
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import java.io.File
import java.util.Collections
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerMultiAdapter
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.databinding.ChooseDirItemBinding
import tools.shenle.slbaseandroid.databinding.ChooseFileItemBinding
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.FileCacheUtils
import tools.shenle.slbaseandroid.tool.FileOpenHelper
import tools.shenle.slbaseandroid.tool.FileProviderKtUtils
import tools.shenle.slbaseandroid.tool.PermissionUtils
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class ChooseFileActivity : BaseMVVMActivity<NomorlViewModel, ActivityBaseListBinding>() {
    override val binding: ActivityBaseListBinding by lazy {
        ActivityBaseListBinding.inflate(layoutInflater)
    }

    override val mViewModel: NomorlViewModel by viewModel()
    /**
     * Assigned once in the init block below. It is the upper limit for back navigation:
     * onBackPressed climbs only until mCurrentDir equals it.
     */
    private val mRootDir: File
    private var mCurrentDir: File? = null
    /**
     * Backs the list shown in the RecyclerView. showData clears and refills it on every folder
     * change.
     */
    private val mDatas: MutableList<File> = mutableListOf()
    private var mCheckedFile: File? = null //记录用户选择的文件

    var adapter:DefaultRecyclerMultiAdapter<File, ViewBinding>? = null

    companion object{
        const val TYPE_DIR = 0 //目录
        const val TYPE_FILE = 1 //文件
        const val RESULT_DATA_NAME = "result_data" //结果数据

        /**
         * Forces a non-null current activity, then starts this screen with an empty Bundle only
         * from the permission callback, so the caller's launcher sees a result only after storage
         * permission is handled.
         */
        fun goHere(laucher: ActivityResultLauncher<Intent>){
            val activity = UIUtilsSl.getActivity()!!
            PermissionUtils.initPermissionsSave(activity, object : BaseCallBack {
                override fun onCallBack(obj: Any?) {
                    UIUtilsSl.startActivityForResult(laucher, ChooseFileActivity::class.java, Bundle())
                }
            })
        }
    }

    init {
        mRootDir = Environment.getExternalStorageDirectory()
    }

    override fun initView() {
        // launch does not return early, so the title bar and file list below are still set up. The
        // picker's result finishes the activity either way.
        if (Build.VERSION.SDK_INT >= 29) { //Android 10 及以上使用系统文件选择器
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            requestFileLauncher.launch(intent)
        }

        binding.rlTop.dealerName = "选择文件"
        binding.rlTop.dealerOtherName = "发送"     // shown before the listener is set: it goes to the shown word
        binding.rlTop.setOtherOnClickListener {
            // With nothing selected the screen just finishes without setResult, so the caller gets
            // the default cancelled result.
            if (mCheckedFile != null) {
                //回传数据
                val intent = Intent()
                intent.putExtra(RESULT_DATA_NAME, mCheckedFile!!.absolutePath)
                setResult(RESULT_OK, intent);
            }
            finish()
        }

        //判断手机是否有sd卡
        if (!FileCacheUtils.isExitsSdcard()) {
            // Without external storage no list is built and mCurrentDir stays null, so a back
            // press closes the screen directly.
            mViewModel.loadState.value = LoadState.Fail("找不到存储卡")
            return
        }

        //默认显示SD卡目录
        mCurrentDir = mRootDir
        showCurrentFiles(mRootDir)
        mViewModel.loadState.value = LoadState.Success()
    }

    /**
     * Non-directories are ignored, so tapping or navigating to one leaves the current list
     * untouched.
     */
    private fun showCurrentFiles(dir:File) {
        if (dir.isDirectory) {
            //加载数据
            showData(getChildFiles(dir))
        }
    }

    //显示数据
    private fun showData(files: Array<File>?) {
        mDatas.clear()

        //判断当前目录下是否有子目录或文件
        if (files != null){
            mDatas.addAll(files.asList())
        }

        // Directories always come before files. Entries of the same kind are ordered by name in
        // reverse. For example, files "a.txt" and "b.txt" give "a.txt".compareTo("b.txt") < 0 for
        // o2 vs o1, so "b.txt" is listed first. String compareTo is case-sensitive, so upper-case
        // names sort after lower-case ones here.
        Collections.sort(mDatas, Comparator { o1, o2 ->
            if (o1.isDirectory && o2.isFile)
                return@Comparator -1
            if (o1.isFile && o2.isDirectory)
                1
            else
                o2.name.compareTo(o1.name)
        })

        // The adapter is created only on the first call. Later calls only notify it, relying on it
        // still reflecting mDatas.
        if (adapter == null) {
            adapter = DefaultRecyclerAdapter.getInstanceMultiLinearLayout(binding.rvMain, object :BaseAdapterInterface<File, ViewBinding> {
                override fun setData(
                    itemViewBinding: ViewBinding,
                    item: File,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    if (itemViewBinding is ChooseFileItemBinding){
                        // Shows the last-modified time in the given pattern, two spaces, then the
                        // size in the system's readable unit.
                        val descripe = TimeUtil.getDate2String(item.lastModified(), "yyyy-MM-dd HH:mm:ss") + "  " + Formatter.formatFileSize(mContext, item.length())
                        itemViewBinding.tvDescripe.text = descripe
                        itemViewBinding.tvName.text = item.name
                        // File equality compares paths, so the radio is checked for the row whose
                        // path matches the current selection.
                        itemViewBinding.tvRadioBtn.isChecked = item == mCheckedFile
                    }else if (itemViewBinding is ChooseDirItemBinding){
                        itemViewBinding.tvName.text = item.name
                    }
                }

                // The viewType values here must match those returned by getItemType below.
                // Anything other than TYPE_DIR gets the file row layout.
                override fun initItemViewBinding(parent: ViewGroup, viewType:Int): ViewBinding {
                    if (viewType == TYPE_DIR){
                        return ChooseDirItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                    }else{
                        return ChooseFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
                }
            }, object : DefaultRecyclerAdapter.OnItemClick<File> {
                override fun onItemClick(
                    item: File,
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    try {
                        // Entering a directory changes mCurrentDir but keeps mCheckedFile, so a
                        // selection made in another folder is still what gets sent.
                        if (item.isDirectory) {
                            //是目录记录当前目录，读取目录内容
                            mCurrentDir = item
                            showCurrentFiles(item)
                        } else {
                            //判断文件的大小是否大于50M，大于50M选择不上传
                            val length = item.length()
                            // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. A file of
                            // 52,428,801 bytes is refused with a toast and cannot be selected.
                            if (length > 50 * 1024 * 1024) {
                                mViewModel.showToastM("不能上传50M以上的文件")
                                return
                            }

                            //判断文件后缀名是否合法
                            if (FileOpenHelper.checkEndsWithInStringArray(item.name.lowercase(Locale.getDefault()), mContext, "sl_fileEndingAll")) {
                                return
                            }

                            //判断用户单击的文件和上一次记录的文件是否为同一文件
                            if (mCheckedFile == item) {
                                //是同一文件，清空标题中的选择提示
                                mCheckedFile = null
                                binding.rlTop.dealerOtherName = ""
                            } else {
                                //不是同一文件，记录单击文件并显示其大小
                                mCheckedFile = item
                                val formatFileSize = Formatter.formatFileSize(mContext, length)
                                val str = "发送(已选择:$formatFileSize)"
                                binding.rlTop.dealerOtherName = str
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }, R.drawable.fenge_line_2) {

                //设置多种的元素类型
                it.setMultiTypeDelegate(object : BaseMultiTypeDelegate<File>() {
                    // Each row's type is decided from its File at bind time, so a path that
                    // changes kind on disk after listing can switch layouts.
                    override fun getItemType(data: List<File>, position: Int): Int {
                        //设置多样化元素的代码
                        val file = data[position]
                        return if (file.isDirectory) {
                            TYPE_DIR
                        } else {
                            TYPE_FILE
                        }
                    }
                })
                // Registers a layout for each of the two type ids returned above.
                it.getMultiTypeDelegate()?.addItemType(TYPE_DIR, R.layout.choose_dir_item)
                    ?.addItemType(TYPE_FILE, R.layout.choose_file_item)
            }
        } else {
            adapter?.notifyDataSetChanged()
        }

    }

    //读取当前目录下所有的子目录以及对应的文件
    private fun getChildFiles(dir: File): Array<File>? {
        if (dir.isDirectory) {
            // listFiles can give null for folders that cannot be read, and showData then shows an
            // empty list.
            return dir.listFiles()
        }
        return null
    }

    override fun onBackPressed() {
        // Climbs one level per press. For example, from Download under the root, one press returns
        // to the root and the next closes the screen.
        if (mCurrentDir != null && mRootDir != mCurrentDir) {
            mCurrentDir = mCurrentDir!!.parentFile
            showCurrentFiles(mCurrentDir!!)
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * 选择文件
     */
    private val requestFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result whose Uri resolves to an absolute path sets a result. Cancelling,
            // a missing Uri or an unresolved path all fall through to finish with no data.
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val uri = data?.data
                uri?.let {
                    val fileAbsolutePath = FileProviderKtUtils.getFileAbsolutePath(mContext, uri)
                    if (fileAbsolutePath != null) {
                        //回传数据
                        val intent = Intent()
                        intent.putExtra(RESULT_DATA_NAME, fileAbsolutePath)
                        setResult(RESULT_OK, intent);
                    }
                }
            }
            // Always finishes, so once the system picker returns, the in-app browser is never
            // shown.
            finish()
        }

}
