// Stand-in for cn.jpush.android.api.BasicPushNotificationBuilder of the JPush SDK (the push service),
// which is not served by Maven Central and needs its push service to run. Holds how push notifications
// look: the status bar icon.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Drawable resource id of the status bar icon. */
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
        statusBarDrawable = context.getApplicationInfo().icon;
    }
}
