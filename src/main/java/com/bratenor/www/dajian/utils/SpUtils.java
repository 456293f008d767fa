/*
 * Keeps a read flag per application number as a boolean keyed by that number in one private
 * preferences file.
 */
package com.bratenor.www.dajian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 待办是否已读,按申请编号保存在自己的 SharedPreferences 文件 "isRead" 中
 */
public class SpUtils {
    private static final String FILE_NAME = "isRead";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setIsRead(Context context, String reqNo, boolean isRead) {
        // commit writes before it returns, so a getIsRead call right after this sees the new flag.
        getSp(context).edit().putBoolean(reqNo, isRead).commit();
    }

    /**
     * 未保存过的编号为未读
     */
    public static boolean getIsRead(Context context, String reqNo) {
        return getSp(context).getBoolean(reqNo, false);
    }
}
