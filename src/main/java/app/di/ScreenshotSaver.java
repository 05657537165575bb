/*
 * Adds or removes a screenshot listener view on the home activity's root layout and saves
 * screenshots of a view group as PNG files. Building a ScreenshotSaver acts as a toggle: if a
 * listener view is already in the layout, it is removed and nothing else happens; otherwise a new
 * one is inflated, added and given click and long-click listeners. saveScreenshot draws the view
 * group into a bitmap on the calling thread, then passes the bitmap and a timestamped file name to
 * BitmapSaveTask, which runs through withContext on Dispatchers.getDefault(). picturesDir
 * resolves the app's external pictures directory.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.util.Calendar;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScreenshotSaver {
    public final HapticFeedback2 reporter;
    public final HomeActivity activity;
    /**
     * PicturesDirProvider reads activity when it is invoked, so it must not run before the
     * constructor has assigned activity.
     */
    public final Lazy picturesDir = LazyKt.lazy(new PicturesDirProvider());

    public final class PicturesDirProvider extends Lambda implements Function0 {
        public PicturesDirProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // String.valueOf turns a null directory into the text "null" instead of throwing.
            return new File(String.valueOf(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        }
    }

    public ScreenshotSaver(HomeActivity activity, HapticFeedback2 errorReporter) {
        this.reporter = errorReporter;
        this.activity = activity;
        Holder holder3 = new Holder();
        holder3.value = activity.getRootLayout().findViewById(R.id.screenshot_listener);
        // If a listener view already exists, it is removed and the constructor returns early, so
        // no listeners are attached on this call.
        if (holder3.value != null) {
            activity.getRootLayout().removeView((View) holder3.value);
            return;
        }
        holder3.value = activity.getLayoutInflater().inflate(R.layout.home_view_screenshot_listener, activity.getRootLayout(), false);
        activity.getRootLayout().addView((View) holder3.value);
        // holder2 starts empty and is shared by both listeners, so state set by one can be read by
        // the other.
        Holder holder2 = new Holder();
        ((View) holder3.value).setOnLongClickListener(new ScreenshotLongClickListener(
                activity, holder2, holder3
        ));
        ((View) holder3.value).setOnClickListener(new ScreenshotClickListener(
                holder2, activity, holder3, this
        ));
    }

    public static final Object saveScreenshot(
            ScreenshotSaver screenshotSaver,
            ViewGroup viewGroup,
            Continuation cont
    ) {
        // Throws NullPointerException when screenshotSaver is null, before any bitmap is
        // allocated.
        screenshotSaver.getClass();
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        // The name is "Screenshot_", then a two-digit year, month and day, a dash, 24-hour hours,
        // minutes and seconds, then ".png".
        String stringBuilder = "Screenshot_" + DateFormat.format("yyMMdd-HHmmss", Calendar.getInstance()) + ".png";
        // The bitmap is filled before the save task is created, so the task only receives finished
        // pixels.
        viewGroup.draw(new Canvas(bitmap));
        Object object = BuildersKt.withContext(
                Dispatchers.getDefault(),
                new BitmapSaveTask(screenshotSaver, stringBuilder, bitmap, null),
                cont
        );
        // The suspension marker is passed back so the caller suspends; any other result is
        // replaced by Unit.
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            object = Unit.INSTANCE;
        }
        return object;
    }


}
