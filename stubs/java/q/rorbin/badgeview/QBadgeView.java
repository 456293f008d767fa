// Stand-in for q.rorbin.badgeview.QBadgeView of the BadgeView library, which is not served by Maven
// Central. A view laid over its target (in the overlay of the target's parent, kept on the target's
// bounds) that draws the number in white on a red circle at the target's corner; 0 hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBadgeTextSize(11, true);
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(final View target) {
        // Unlike the library, which moves the target into a new container with the badge, this
        // stub adds the badge to the overlay of the target's parent and does nothing when the
        // parent is not a ViewGroup.
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).getOverlay().add(this);
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
            target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    layout(left, top, right, bottom);
                }
            });
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) {
            return;
        }
        // Any nonzero number is drawn as-is here, while the library shows a dot for negative
        // numbers and "99+" above 99.
        String text = String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float pad = textHeight / 4;
        int height = Math.round(textHeight + 2 * pad);
        // A circle for short numbers, a pill for longer ones.
        int width = Math.max(height, Math.round(textPaint.measureText(text) + 2 * pad));
        Rect place = new Rect();
        Gravity.apply(gravity, width, height, new Rect(0, 0, getWidth(), getHeight()), place,
                getLayoutDirection());
        RectF badge = new RectF(place);
        canvas.drawRoundRect(badge, height / 2f, height / 2f, circlePaint);
        canvas.drawText(text, badge.centerX(), badge.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
