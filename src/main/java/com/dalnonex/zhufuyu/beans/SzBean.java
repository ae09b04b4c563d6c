/*
 * Serializable holder of a gg string, an int array, a time string and a string array, with no
 * logic.
 */
package com.dalnonex.zhufuyu.beans;

import java.io.Serializable;

public class SzBean implements Serializable {
    public String gg;
    public int[] arr;
    public String time;
    public String[] msg;

}
