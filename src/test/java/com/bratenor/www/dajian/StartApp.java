package com.bratenor.www.dajian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bratenor.www.dajian.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host here, Robolectric (README: mvn test -Dtest=StartApp): starts the
 * permit server's stand-in, launches SplashActivity, lets its animation end, follows it into the
 * activity it starts and prints which activity is shown and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(shown, next).setup().get();
        try {
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        } catch (AssertionError noDialog) {
            // no update offered: the screen alone is printed
        }
        System.out.println("Shown: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + TestSupport.visibleTexts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + TestSupport.visibleTexts(dialog.getWindow().getDecorView()));
        }
    }
}
