/*
 * Checks a widget stack's layout manager on a RecyclerView that stackOf builds: horizontal
 * orientation from attributes, blank items 200 px tall, and one measure and layout pass at 1000 by
 * 200 px. Three items must loop when swiped back from the first; one item must not scroll.
 */
package dralalio.launcher.widget.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J28: swiping through a widget stack loops; a stack of one widget stays put. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetStackLayoutManagerTest {

    private static RecyclerView stackOf(int widgets) {
        Context context = RuntimeEnvironment.getApplication();
        WidgetStackLayoutManager manager = new WidgetStackLayoutManager(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "horizontal").build(), 0, 0);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Full width of the 1000 px recycler, so each widget spans it and the 250 px swipe
                // below shifts a quarter of one.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return widgets;
            }
        });
        // Exact specs plus a layout pass give the manager its size and first children before any
        // test scrolls or looks views up.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 200);
        return recycler;
    }

    @Test
    public void aStackLoopsAndShrinksTheWidgetsLeavingTheMiddle() {
        RecyclerView recycler = stackOf(3);
        WidgetStackLayoutManager manager = (WidgetStackLayoutManager) recycler.getLayoutManager();
        assertTrue(manager.canScrollHorizontally());
        assertFalse(manager.canScrollVertically());
        // A negative dx scrolls toward earlier positions; before position 0 the test expects
        // position 2 to wrap in.
        recycler.scrollBy(-250, 0);
        // Swiping back from the first widget shows the last one.
        assertEquals(2, manager.getTopLeftIndex());
        View last = manager.findViewByPosition(2);
        // The last widget, only partly in view, must be scaled below full size but by no more than
        // one eighth.
        assertTrue(last.getScaleX() < 1f && last.getScaleX() >= 0.875f);
    }

    @Test
    public void aSingleWidgetDoesNotScroll() {
        RecyclerView recycler = stackOf(1);
        // Horizontal orientation alone is not enough: one item must report no horizontal scroll.
        assertFalse(recycler.getLayoutManager().canScrollHorizontally());
    }
}
