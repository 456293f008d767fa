// Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK (the push service), which is not
// served by Maven Central and needs its push service to run. Told the outcome of setting tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
