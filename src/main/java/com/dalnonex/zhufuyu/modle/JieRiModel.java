/*
 * Gson target for one entry with a single txt field, which stays null if the key is absent.
 */
package com.dalnonex.zhufuyu.modle;

/**
 * 一条节日祝福（assets/N.json）
 */
public class JieRiModel {
    private String txt;

    public String getTxt() {
        return txt;
    }
}
