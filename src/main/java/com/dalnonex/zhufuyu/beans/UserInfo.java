/*
 * Holds the logged-in member's profile and session values (rnd, userid) for the whole process;
 * request code such as MyCollectActivity reads them from here. getUserInfo creates one instance,
 * with every field null, on first use and returns it after that. setUser replaces all nine fields
 * at once, while the single setters change one field each.
 */
package com.dalnonex.zhufuyu.beans;

/**
 * 登录用户的资料，全应用共用一份
 */
public class UserInfo {

    /**
     * Set on the first getUserInfo call and never reset to null here.
     */
    private static UserInfo userInfo;
    private String userpic;
    private String username;
    private String saytext;
    private String truename;
    private String groupname;
    private String phone;
    private String email;
    /**
     * Sent with userid as the session parameters of member requests.
     */
    private String rnd;
    private String userid;

    public static UserInfo getUserInfo() {
        // There is no locking, so the lazy creation is meant for calls from a single thread such
        // as the main thread.
        return userInfo == null ? userInfo = new UserInfo() : userInfo;
    }

    /**
     * Overwrites every field, nulls included, so a partial update should use the single setters
     * instead.
     */
    public void setUser(String userpic, String username, String saytext, String truename, String groupname,
                        String phone, String email, String rnd, String userid) {
        this.userpic = userpic;
        this.username = username;
        this.saytext = saytext;
        this.truename = truename;
        this.groupname = groupname;
        this.phone = phone;
        this.email = email;
        this.rnd = rnd;
        this.userid = userid;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSaytext() {
        return saytext;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getRnd() {
        return rnd;
    }

    public void setRnd(String rnd) {
        this.rnd = rnd;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
