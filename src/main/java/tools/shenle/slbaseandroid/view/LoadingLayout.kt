/*
 * Keeps the XML children as content. The first time a state is shown, it inflates one overlay view
 * for that state's layout and caches it by layout id. show() hides the visible content children
 * and remembers them, then makes only the requested state view visible. showContent restores
 * exactly those children and hides every state view. The text and listener setters store their
 * values so a state view created later picks them up, and they also update a view that already
 * exists.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import tools.shenle.slbaseandroid.R

/**
 * 多状态布局：xml里的子View是内容，另可切换到加载中、空数据、错误三种状态页。
 * 状态页默认是 loading_layout_loading / loading_layout_empty / loading_layout_error，
 * 可用属性 llLoadingView / llEmptyView / llErrorView 换成别的布局（如 view_overall_*）。
 * 空数据页点击 empty_button（没有时整页）回调setEmptyClickListener，错误页点击 retry_button 回调setRetryListener。
 */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These ids are also the keys of stateViews and the values that currentShowId takes.
     */
    var mLoadingResId = R.layout.loading_layout_loading
    var mEmptyResId = R.layout.loading_layout_empty
    var mErrorResId = R.layout.loading_layout_error

    /**
     * 当前显示的状态：布局id，内容为CONTENT_ID，还没切换过为0
     */
    var currentShowId = 0
        private set

    /**
     * This is read inside the error view's click handler, so it can be set before or after that
     * view exists.
     */
    var mRetryListener: (() -> Unit)? = null
        private set
    private var emptyClickListener: (() -> Unit)? = null
    private var emptyText: CharSequence? = null
    private var errorText: String? = null
    /**
     * Maps each state layout id to its inflated view; entries are never removed.
     */
    private val stateViews = HashMap<Int, View>()
    /**
     * Holds each state TextView's text as inflated, used when a blank text is set.
     */
    private val defaultTexts = HashMap<Int, CharSequence?>()
    /**
     * Holds the content children this layout hid, so exactly those are shown again.
     */
    private val hiddenContent = ArrayList<View>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, 0)
        // Each attribute, when present, replaces the default layout for its state.
        mLoadingResId = a.getResourceId(R.styleable.LoadingLayout_llLoadingView, mLoadingResId)
        mEmptyResId = a.getResourceId(R.styleable.LoadingLayout_llEmptyView, mEmptyResId)
        mErrorResId = a.getResourceId(R.styleable.LoadingLayout_llErrorView, mErrorResId)
        a.recycle()
    }

    /**
     * 空数据页，第一次showEmpty时才创建；列表页会把它移到适配器里当空布局
     */
    val emptyView: View?
        get() = stateViews[mEmptyResId]

    fun showContent() = show(CONTENT_ID)

    fun showLoading() = show(mLoadingResId)

    fun showEmpty() = show(mEmptyResId)

    fun showError() = show(mErrorResId)

    /**
     * 空数据页的文字；为空时用布局自带的文字
     */
    fun setEmptyText(text: CharSequence?): LoadingLayout {
        emptyText = text
        stateViews[mEmptyResId]?.let { setStateText(it, R.id.empty_text, text) }
        return this
    }

    fun setErrorText(text: String): LoadingLayout {
        errorText = text
        stateViews[mErrorResId]?.let { setStateText(it, R.id.error_text, text) }
        return this
    }

    fun setRetryListener(listener: () -> Unit) {
        mRetryListener = listener
    }

    fun setEmptyClickListener(listener: () -> Unit) {
        emptyClickListener = listener
    }

    private fun show(id: Int) {
        currentShowId = id
        // CONTENT_ID gives null; any other id uses the cached view or inflates it now.
        val stateView = if (id == CONTENT_ID) null else stateViews[id] ?: createStateView(id)
        if (stateView == null) {
            hiddenContent.forEach { it.visibility = View.VISIBLE }
            hiddenContent.clear()
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // State views are children too, and they must not be treated as content.
                if (stateViews.containsValue(child)) continue
                // Only content views hidden here are shown again, so views the page itself hid stay hidden.
                if (child.visibility == View.VISIBLE) {
                    child.visibility = View.GONE
                    hiddenContent.add(child)
                }
            }
        }
        // Every cached state view except the target is hidden; for content, all of them are
        // hidden.
        stateViews.values.forEach { it.visibility = if (it == stateView) View.VISIBLE else View.GONE }
    }

    private fun createStateView(id: Int): View {
        // The layout is inflated against this view for its layout params, but it is not attached;
        // it is then added at full size.
        val view = LayoutInflater.from(context).inflate(id, this, false)
        stateViews[id] = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        when (id) {
            mEmptyResId -> {
                // Records the layout's own text before overriding it, so a blank text set later
                // can restore it.
                defaultTexts[R.id.empty_text] = view.findViewById<TextView>(R.id.empty_text)?.text
                setStateText(view, R.id.empty_text, emptyText)
                (view.findViewById<View>(R.id.empty_button) ?: view).setOnClickListener { emptyClickListener?.invoke() }
            }
            mErrorResId -> {
                defaultTexts[R.id.error_text] = view.findViewById<TextView>(R.id.error_text)?.text
                setStateText(view, R.id.error_text, errorText)
                // Without a retry_button view, the error page has no click handler.
                view.findViewById<View>(R.id.retry_button)?.setOnClickListener { mRetryListener?.invoke() }
            }
        }
        return view
    }

    private fun setStateText(view: View, textId: Int, text: CharSequence?) {
        // Null or blank text, such as "  ", restores the default; if the layout has no such
        // TextView, nothing changes.
        view.findViewById<TextView>(textId)?.text = if (text.isNullOrBlank()) defaultTexts[textId] else text
    }

    companion object {
        /**
         * -1 is never a valid resource id, so it cannot collide with a state layout id.
         */
        const val CONTENT_ID = -1
    }
}
