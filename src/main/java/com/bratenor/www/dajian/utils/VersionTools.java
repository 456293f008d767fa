/*
 * Looks up the versionCode of the app's own installed package through PackageManager, with flags 0
 * so no extra package details are requested.
 */
package com.bratenor.www.dajian.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本工具
 */
public class VersionTools {

    /**
     * 当前安装的 versionCode,取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
