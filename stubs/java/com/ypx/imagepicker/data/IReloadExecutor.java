// Stand-in for the YPX image picker (not the real SDK): lets an item-click hook reload the grid (the stand-in has no grid).
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
