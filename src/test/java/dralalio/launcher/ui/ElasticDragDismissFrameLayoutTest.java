/*
 * Tests ElasticDragDismissFrameLayout's drag-to-dismiss by calling its nested-scroll and
 * touch-intercept callbacks directly, with the dismiss distance or fraction given as an XML
 * attribute. layout() builds the view from that one attribute. It also adds a listener that counts
 * dismissals in the dismissed field, which the tests read after each gesture. The nested-scroll
 * test brackets each drag with start and stop calls and checks for a dismissal after the stop.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElasticDragDismissFrameLayoutTest {
    /**
     * Counts onDragDismissed calls made to the listener that layout() adds.
     */
    private int dismissed;
    private int progress;

    private ElasticDragDismissFrameLayout layout(int id, String value) {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(id, value).build();
        ElasticDragDismissFrameLayout layout = new ElasticDragDismissFrameLayout(RuntimeEnvironment.getApplication(), attrs);
        layout.listeners.add(new ElasticDragDismissFrameLayout.DragListener() {
            @Override
            public void onDragDismissed() {
                dismissed++;
            }

            @Override
            public void onDragProgress() {
                progress++;
            }
        });
        return layout;
    }

    @Test
    public void aDragPastTheDismissDistanceDismissesAndAShortOneSpringsBack() {
        ElasticDragDismissFrameLayout layout = layout(R.attr.dragDismissDistance, "100px");
        View child = new View(RuntimeEnvironment.getApplication());
        layout.onStartNestedScroll(child, child, View.SCROLL_AXIS_VERTICAL);
        // 40 px of vertical drag stays under the 100 px distance, so the stop springs back and
        // resets totalDrag.
        layout.onNestedScroll(child, 0, 0, 0, 40);
        layout.onStopNestedScroll(child);
        assertEquals(0, dismissed);
        assertEquals(0f, layout.totalDrag, 0f);

        layout.onStartNestedScroll(child, child, View.SCROLL_AXIS_VERTICAL);
        layout.onNestedScroll(child, 0, 0, 0, 60);
        // Two 60 px steps add up to 120 px, past the 100 px distance.
        layout.onNestedScroll(child, 0, 0, 0, 60);
        // the view follows with resistance: log10(1 + 120/100) * 100 * 0.8, upwards
        assertEquals(-(float) Math.log10(2.2) * 80f, layout.getTranslationY(), 0.01f);
        layout.onStopNestedScroll(child);
        assertEquals(1, dismissed);
    }

    @Test
    public void aFractionIsTakenOfTheHeightAndHorizontalScrollsAreRefused() {
        ElasticDragDismissFrameLayout layout = layout(R.attr.dragDismissFraction, "0.25");
        // 0.25 of the new height, 800, gives 200 px; the width, 400, plays no part.
        layout.onSizeChanged(400, 800, 0, 0);
        assertEquals(200f, layout.dismissDistance, 0f);
        View child = new View(RuntimeEnvironment.getApplication());
        // A false return means the layout won't take part in this child's nested scroll.
        assertEquals(false, layout.onStartNestedScroll(child, child, View.SCROLL_AXIS_HORIZONTAL));
    }

    @Test
    public void aTouchDragAfterARefusedHorizontalScrollStillDismisses() {
        ElasticDragDismissFrameLayout layout = layout(R.attr.dragDismissDistance, "100px");
        View child = new View(RuntimeEnvironment.getApplication());
        // refused, so no onStopNestedScroll follows
        layout.onStartNestedScroll(child, child, View.SCROLL_AXIS_HORIZONTAL);
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 500f, 0));
        // The finger moves from y 500 to y 300, a 200 px upward drag, twice the 100 px distance.
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100f, 300f, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100f, 300f, 0));
        assertEquals(1, dismissed);
    }
}
