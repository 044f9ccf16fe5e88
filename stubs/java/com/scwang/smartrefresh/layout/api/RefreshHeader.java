// Stand-in for SmartRefreshLayout 1.x (not the real library): a View shown at the top while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    /** Resolved colours: [0] background, [1] text. */
    void setPrimaryColors(int... colors);
}
