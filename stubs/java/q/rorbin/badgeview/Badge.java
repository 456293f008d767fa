// Stand-in for q.rorbin.badgeview.Badge of the BadgeView library, which is not served by Maven Central.
// The members the app calls.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Shows this badge over {@code target}. */
    Badge bindTarget(View target);

    /** The number shown; 0 hides the badge. */
    Badge setBadgeNumber(int number);

    /** Where on the target the badge sits, as android.view.Gravity flags. */
    Badge setBadgeGravity(int gravity);

    /** The text size, in sp if {@code isSpValue}, else in pixels. */
    Badge setBadgeTextSize(float size, boolean isSpValue);
}
