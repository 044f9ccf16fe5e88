// Stand-in for citypicker (not the real library): receives the confirmed province, city and district (null where no wheel or no data).
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public interface OnCustomCityPickerItemClickListener {
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);

    default void onCancel() {}
}
