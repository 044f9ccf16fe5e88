/*
 * Callback contract that lets a dialog or similar component return a result object and a success
 * flag.
 */
package tools.shenle.slbaseandroid.baseinterface;

/**
 * 给dialog等提供回调的接口。
 */
public interface BaseCallBackSomething {
    void callBackSomething(Object message, boolean isSuccess);
}
