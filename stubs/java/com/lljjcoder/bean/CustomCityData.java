// Stand-in for citypicker (not the real library): one region (province, city or district) with its sub-regions; filled by Gson.
package com.lljjcoder.bean;

import java.util.List;

public class CustomCityData {
    public String id;
    public String name;
    public List<CustomCityData> list;
}
