/*
 * Serializable record of expect, opencode, opentime and a long opentimestamp, with no logic of its
 * own.
 */
package com.dalnonex.zhufuyu.beans;

import java.io.Serializable;

public class DataBean implements Serializable {
    public String expect;
    public String opencode;
    public String opentime;
    public long opentimestamp;

}
