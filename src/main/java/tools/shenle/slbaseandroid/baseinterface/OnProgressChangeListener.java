/*
 * Progress callback: setProgress reports each change in progress, and setProgressOnComplete passes
 * the resulting File and the final count at the end.
 */
package tools.shenle.slbaseandroid.baseinterface;

import java.io.File;

public interface OnProgressChangeListener {
    //进度改变（当前值，百分比(0-100不包含100)，总大小）
    void setProgress(long num, int jdNum, int contentLength);
    //进度结束，完成
    void setProgressOnComplete(File file, long num);
}
