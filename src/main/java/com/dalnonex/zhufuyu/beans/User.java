package com.dalnonex.zhufuyu.beans;

/**
 * 当前用户登录信息
 */

public class User {

    /**
     * Shared instance for the whole process, created lazily by getUser.
     */
    private static User user = null;
    private int zt;
    private String text;
    private UserInfo info;

    public static User getUser() {
        // Creates the instance on the first call and returns the same one after that. After
        // setUser(null), the next call creates a fresh, empty User.
        return user == null ? user = new User() : user;
    }

    public static void setUser(User user) {
        User.user = user;
    }

    public int getZt() {
        return zt;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }
}
