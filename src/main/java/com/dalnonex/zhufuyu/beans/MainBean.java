/*
 * Serializable holder of an icon resource id, title, zx and code strings, and a list of DataBean
 * entries.
 */
package com.dalnonex.zhufuyu.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainBean implements Serializable {
    //icon
    public int icon;
    //Titile
    public String title;
    //value
    public String zx;

    public String code;

    /**
     * Starts as an empty list, so a newly created bean never has a null data list.
     */
    public List<DataBean > data = new ArrayList<>();


}
