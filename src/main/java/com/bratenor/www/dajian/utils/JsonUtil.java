/*
 * Thin wrappers over Gson that turn a JSON string, passed as an Object, into one object or a list.
 */
package com.bratenor.www.dajian.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {


    /**
     * The argument must really be a String or the cast throws ClassCastException. A fresh Gson is
     * made on each call.
     */
    public static <T> T parseObject(Object jsonResult, Class cls) {
        return (T) new Gson().fromJson((String) jsonResult, cls);
    }

    /**
     * type must describe the whole list type, such as one built with Gson's TypeToken.
     * parseJsonarry does exactly the same.
     */
    public static <T> ArrayList<T> parseJSONArray(Object json, Type type) {
        return new Gson().fromJson((String) json, type);
    }

    public static <T> ArrayList<T> parseJsonarry(Object json, Type type) {
        return new Gson().fromJson((String) json, type);
    }
}
