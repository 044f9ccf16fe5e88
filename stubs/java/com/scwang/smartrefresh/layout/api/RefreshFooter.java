// Stand-in for SmartRefreshLayout 1.x (not the real library): a View shown at the bottom while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    /** Resolved colours: [0] background, [1] text. */
    void setPrimaryColors(int... colors);
}
