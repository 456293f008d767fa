// Stand-in for com.king.app.updater.UpdateConfig of the AppUpdater library. The served release has
// another API and needs AndroidX. What to download.
package com.king.app.updater;

public class UpdateConfig {

    String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
