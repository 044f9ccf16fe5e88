/*
 * Uploads a local image or video as a single multipart form part and reports progress by changing
 * the caller's MediaBean and posting it to progressStateM. Each upload builds a RequestBody whose
 * writeTo copies the file in 2048-byte reads and posts a percentage after each read. A successful
 * response then stores the returned file URL with progress 100, while errors reset the bean to
 * progress 0. upLoadImg and upLoadVideo differ only in the CommentApi method they call.
 */
package com.jaldabex.library.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.bean.UpSuccessBean
import com.jaldabex.library.base.bean.UpVideoSuccessBean
import com.jaldabex.library.base.repository.api.CommentApi

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly

import okio.Buffer
import okio.BufferedSink
import okio.Source
import okio.source

import tools.shenle.slbaseandroid.baseall.DownLoadViewModel
import tools.shenle.slbaseandroid.baseall.bean.MediaBean
import tools.shenle.slbaseandroid.baseall.launch

/**
 * 基础上传功能父类ViewModel
 */
open class BaseUpLoadViewModel(var repositoryN: CommentApi) : DownLoadViewModel(repositoryN) {
    /**
     * Every post carries the same MediaBean instance the caller passed, changed in place, so a
     * value an observer holds changes with later posts. postValue from the upload thread can merge
     * close posts, so observers may skip steps.
     */
    val progressStateM: MutableLiveData<MediaBean> by lazy { MutableLiveData() }

    /**
     * 同步上传图片
     */
    fun upLoadImg(bean: MediaBean) {
        // A null path throws here, before launch, so onError never sees it.
        val file = File(bean.path!!)
        // Errors thrown inside the block, including from the upload call, reach onError, which
        // marks the bean as not uploading with progress 0 and posts it.
        launch(
            onError = { error, requestType ->
                bean.apply {
                    is_up = false
                    progress = 0
                    progressStateM.postValue(bean)
                }
            }
        ) {
            // The body streams the file itself rather than handing OkHttp the file, so each read
            // can report progress.
            val requestFile = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return "multipart/form-data".toMediaTypeOrNull()
                }

                // The length is read from the file on every call, and both the form part and the
                // progress divisor rely on it.
                override fun contentLength(): Long {
                    return file.length()
                }

                override fun writeTo(sink: BufferedSink) {
                    var source: Source? = null
                    try {
                        source = file.source()
                        val buf = Buffer()
                        val fileReadTimeCount = contentLength()
                        var sum = 0L
                        var len: Long
                        // Reads up to 2048 bytes into buf, then writes exactly len bytes to the
                        // sink, which leaves buf empty for the next read; a result of -1 ends the
                        // loop at end of file.
                        while (source.read(buf, 2048).also { len = it } != -1L) {
                            sink.write(buf, len)
                            // The percentage counts only bytes written before this chunk, since
                            // sum grows after the post. A 5000-byte file read as 2048, 2048 and
                            // 904 posts 0, 40 and 81, and 100 comes only from the success step. An
                            // empty file never enters the loop, so no division by zero happens
                            // here.
                            val progress = (100 * sum / fileReadTimeCount).toInt()
                            bean.apply {
                                is_up = true
                                this.progress = progress
                                progressStateM.postValue(bean)
                            }
                            //增加当前写入的字节数
                            sum += len
                        }
                    } catch (e: Exception) {
                        // A failure while copying is handled here rather than by onError. The
                        // bean is reset to not uploading with progress 0.
                        bean.apply {
                            is_up = false
                            progress = 0
                            progressStateM.postValue(bean)
                        }
                        e.printStackTrace()
                    } finally {
                        // Closes the file source on every path, and closeQuietly drops any error
                        // raised while closing.
                        source?.closeQuietly()
                    }
                }
            }
            // Only the one file part is taken from the built form, and the field name "file" and
            // the file name set on it travel with that part.
            val builder: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            //通过OkHttp封装的RequestBody创建MultipartBody.Part
            builder.addFormDataPart("file", file.name, requestFile)
            //真正创建用于上传的MultipartBody.Part
            val part: MultipartBody.Part = builder.build().part(0)
            //用于上传的Part
            repositoryN.upLoadFileM(part)
                ?.dataConvert()
                ?.let { entity ->
                    //上传成功
                    bean.apply {
                        // On success is_up is cleared, progress is forced to 100 and url takes the
                        // server's file value. When upLoadFileM or dataConvert gives null, nothing
                        // is posted here, so the bean keeps the last state set during writeTo.
                        is_up = false
                        progress = 100
                        this.url = entity.file
                        progressStateM.postValue(bean)
                    }
                }
        }
    }

    /**
     * 同步上传视频
     */
    fun upLoadVideo(bean: MediaBean) {
        // Mirrors upLoadImg step for step, including the lagging percentage and error resets; only
        // the endpoint, upLoadVideoFileM, differs.
        val file = File(bean.path!!)
        launch(
            onError = { error, requestType ->
                bean.apply {
                    is_up = false
                    progress = 0
                    progressStateM.postValue(bean)
                }
            }
        ) {
            val requestFile = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return "multipart/form-data".toMediaTypeOrNull()
                }

                override fun contentLength(): Long {
                    return file.length()
                }

                override fun writeTo(sink: BufferedSink) {
                    var source: Source? = null
                    try {
                        source = file.source()
                        val buf = Buffer()
                        val fileReadTimeCount = contentLength()
                        var sum = 0L
                        var len: Long
                        while (source.read(buf, 2048).also { len = it } != -1L) {
                            sink.write(buf, len)
                            val progress = (100 * sum / fileReadTimeCount).toInt()
                            bean.apply {
                                is_up = true
                                this.progress = progress
                                progressStateM.postValue(bean)
                            }
                            //增加当前写入的字节数
                            sum += len
                        }
                    } catch (e: Exception) {
                        bean.apply {
                            is_up = false
                            progress = 0
                            progressStateM.postValue(bean)
                        }
                        e.printStackTrace()
                    } finally {
                        source?.closeQuietly()
                    }
                }
            }
            val builder: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            //通过OkHttp封装的RequestBody创建MultipartBody.Part
            builder.addFormDataPart("file", file.name, requestFile)
            //真正创建用于上传的MultipartBody.Part
            val part: MultipartBody.Part = builder.build().part(0)
            //用于上传的Part
            repositoryN.upLoadVideoFileM(part)
                ?.dataConvert()
                ?.let { entity ->
                    //上传成功
                    bean.apply {
                        // As with images, success here is the only place progress reaches 100 and
                        // url is filled.
                        is_up = false
                        progress = 100
                        this.url = entity.file
                        progressStateM.postValue(bean)
                    }
                }
        }
    }
}
