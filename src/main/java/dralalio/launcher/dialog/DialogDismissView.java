package dralalio.launcher.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Invisible view that performs a click on a genuine tap (ACTION_DOWN + ACTION_UP
 * with movement below the system touch slop). Any drag that exceeds the touch
 * slop cancels the pending click.
 */
public final class DialogDismissView extends View {

    public final float touchSlop;
    public float downX;
    public float downY;
    public boolean pendingClick;

    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The slop is read once per view, in pixels scaled for this display.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only DOWN, MOVE and UP are handled; a CANCEL leaves pendingClick set, but no UP follows
        // it, so no click results.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pendingClick = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Each axis is checked separately, so the tap is lost only when one axis moves
                // more than the slop from the down point.
                if (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop) {
                    pendingClick = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (pendingClick) {
                    performClick();
                }
                break;
        }
        // Every event is consumed so that this view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }
}
