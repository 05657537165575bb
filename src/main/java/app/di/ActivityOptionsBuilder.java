/*
 * Wraps the platform ActivityOptions factories for activity transitions: static helpers build
 * options for a custom enter/exit animation, a scale-up from a view, or a scale-up from a
 * thumbnail bitmap. The wrapper subclass holds one built ActivityOptions and turns it into the
 * Bundle that is passed when starting an activity, so callers build first, wrap, then call
 * toBundle.
 */
package app.di;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsBuilder {

    public static final class ActivityOptionsImpl {
        /**
         * n and n2 go straight through as the enter and exit animation resource ids.
         */
        public static ActivityOptions makeCustom(final Context context, final int n, final int n2) {
            return ActivityOptions.makeCustomAnimation(context, n, n2);
        }

        /**
         * n and n2 are the start offsets relative to the view, and n3 and n4 the starting width
         * and height.
         */
        public static ActivityOptions makeScaleUp(final View view, final int n, final int n2, final int n3, final int n4) {
            return ActivityOptions.makeScaleUpAnimation(view, n, n2, n3, n4);
        }

        public static ActivityOptions makeThumbnailScaleUp(final View view, final Bitmap bitmap, final int n, final int n2) {
            return ActivityOptions.makeThumbnailScaleUpAnimation(view, bitmap, n, n2);
        }
    }

    public static final class ActivityOptionsWrapper extends ActivityOptionsBuilder {
        public final ActivityOptions options;

        /**
         * The reference is stored unchecked, so a null here only fails later, when toBundle
         * dereferences it.
         */
        public ActivityOptionsWrapper(final ActivityOptions options) {
            this.options = options;
        }

        public final Bundle toBundle() {
            return this.options.toBundle();
        }
    }
}
