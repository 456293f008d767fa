package com.bratenor.www.dajian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import permitserver.PermitServer;

/** Starts the permit server's stand-in once for all tests, and waits on its answers. */
public final class TestSupport {
    public static final int PORT = Integer.getInteger("permitserver.port", PermitServer.DEFAULT_PORT);

    private TestSupport() {
    }

    public static void startServer() {
        System.setProperty("dajian.server", "http://127.0.0.1:" + PORT);
        PermitServer.start(PORT);
    }

    /**
     * A Robolectric config that no other test uses: tests under it get a sandbox of their own, where
     * Constants is loaded afresh and reads the address that pointAtDeadServer sets.
     */
    public static final String UNREACHABLE_SANDBOX = "unreachable.server";

    /** Points the server setting at a loopback port where nothing listens (startServer sets it back). */
    public static void pointAtDeadServer() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("dajian.server", "http://127.0.0.1:" + free.getLocalPort());
        }
    }

    /** Sends the app's requests (OkHttpUtils) through this client from now on; null: a plain one again. */
    public static void httpClient(OkHttpClient client) throws Exception {
        Field field = OkHttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, client);
    }

    /** Runs the main looper until the condition holds (the stand-in has answered), or fails after 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
