package com.bratenor.www.dajian.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {


    public static <T> T parseObject(Object jsonResult, Class cls) {
        String json = (String) jsonResult;
        return (T) new Gson().fromJson(json, cls);
    }

    public static <T> ArrayList<T> parseJSONArray(Object json, Type type) {
        String json1 = (String) json;
        ArrayList<T> result = new Gson().fromJson(json1, type);
        return result;
    }

    public static <T> ArrayList<T> parseJsonarry(Object json, Type type) {
        String jsonS = (String) json;
        ArrayList<T> result = new Gson().fromJson(jsonS, type);
        return result;
    }
}
