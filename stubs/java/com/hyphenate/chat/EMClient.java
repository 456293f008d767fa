// Stand-in for com.hyphenate.chat.EMClient of the Hyphenate (Easemob) chat SDK, which is not served by
// Maven Central and needs its chat service and native libraries. The app has no chat login, so there is
// no current user until one logs in, and logout clears it.
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** The logged-in chat user's id, or null when nobody is logged in. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Logs the current user out; {@code unbindToken} would also drop the push token (there is none). */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }
}
