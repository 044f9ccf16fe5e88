// Stand-in for SmartRefreshLayout 1.x (not the real library): what listeners and creators see of the refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: [0] header/footer background, [1] their text colour. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
