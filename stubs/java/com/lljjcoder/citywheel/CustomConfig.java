// Stand-in for citypicker (not the real library): what a CustomCityPicker shows: the region tree, how many wheels and the preselected names.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;
import java.util.List;

public class CustomConfig {
    /** PRO: province only; PRO_CITY: province and city; PRO_CITY_DIS: province, city and district. */
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public List<CustomCityData> cityData;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public String defaultProvinceName, defaultCityName, defaultDistrictName;
}
