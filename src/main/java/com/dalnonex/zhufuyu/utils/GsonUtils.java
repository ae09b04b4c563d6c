/*
 * Parses JSON into the given class; malformed JSON throws, and null or empty input returns null.
 */
package com.dalnonex.zhufuyu.utils;

public class GsonUtils {

    public static <T> T parseJSON(String json, Class<T> clazz) {
        return GsonUtil.buildGson().fromJson(json, clazz);
    }
}
