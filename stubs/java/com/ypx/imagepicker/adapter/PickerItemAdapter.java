// Stand-in for the YPX image picker (not the real SDK): the grid adapter handed to item-click hooks (the stand-in has no grid).
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {
}
