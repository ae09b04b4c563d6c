/*
 * Gson target for the newyears asset. Each of the eleven fields takes the JSON array under the key
 * of the same name and holds it as a list of ItemBean, which carries only a title. A key missing
 * from the asset leaves its getter returning null instead of an empty list.
 */
package com.dalnonex.zhufuyu.beans;

import java.util.List;

/**
 * 节日祝福（assets/newyears），每个节日一个列表
 */
public class TestBean {
    /**
     * Gson matches fields by name, so renaming one cuts it off from its key in the asset.
     */
    private List<ItemBean> years, qrj, yjj, sr, jh, sdj, ldj, mqj, fqj, dwj, zqj;

    public List<ItemBean> getYears() {
        return years;
    }

    public List<ItemBean> getQrj() {
        return qrj;
    }

    public List<ItemBean> getYjj() {
        return yjj;
    }

    public List<ItemBean> getSr() {
        return sr;
    }

    public List<ItemBean> getJh() {
        return jh;
    }

    public List<ItemBean> getSdj() {
        return sdj;
    }

    public List<ItemBean> getLdj() {
        return ldj;
    }

    public List<ItemBean> getMqj() {
        return mqj;
    }

    public List<ItemBean> getFqj() {
        return fqj;
    }

    public List<ItemBean> getDwj() {
        return dwj;
    }

    public List<ItemBean> getZqj() {
        return zqj;
    }

    /**
     * Only title is declared, so Gson drops any other keys in an entry.
     */
    public static class ItemBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
