// Stand-in for com.tencent.bugly.beta.Beta of the Tencent Bugly SDK (the upgrade service), which is not
// served by Maven Central and needs Tencent's upgrade server. There is no upgrade server here, so a
// check always finds no new version and says so in the log.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static void checkUpgrade() {
        Log.i("Beta", "checkUpgrade: no upgrade server, no new version");
    }
}
