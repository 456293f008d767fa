// Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK (the push service), which is not
// served by Maven Central and needs its push service to run. There is no push server here: setTags keeps
// the tags as the device's registered set and reports success to the callback on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {

    private static Set<String> tags = Collections.emptySet();
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    /** Replaces the registered tags with a copy of {@code newTags}; the callback gets code 0. */
    public static void setTags(Context context, Set<String> newTags, final TagAliasCallback callback) {
        final Set<String> copy = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        synchronized (JPushInterface.class) {
            tags = copy;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, null, copy);
                }
            });
        }
    }

    /** Keeps the builder under its id, for notifications that name that id. */
    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        synchronized (JPushInterface.class) {
            builders.put(id, builder);
        }
    }
}
