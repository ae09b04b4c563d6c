/*
 * Checks the whole string against the pattern: "ann123" passes, "an-123" fails on the hyphen, and
 * null returns false.
 */
package com.dalnonex.zhufuyu.utils;

public class RegexValidateUtil {

    /**
     * 密码为 6 到 16 位字母或数字
     */
    public static boolean checkPassWork(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }
}
