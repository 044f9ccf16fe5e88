// Stand-in for the YPX image picker (not the real SDK): the settings shared by all pick modes.
package com.ypx.imagepicker.bean.selectconfig;

public class BaseSelectConfig {
}
