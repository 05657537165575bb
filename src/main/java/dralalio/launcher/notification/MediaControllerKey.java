/*
 * Exposes ActivityLauncher.describe as a shared one-argument Kotlin function, so
 * MediaSessionTracker.toString can turn each MediaController in its list into text when joining
 * it.
 */
package dralalio.launcher.notification;

import android.media.session.MediaController;

import app.di.ActivityLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaControllerKey extends Lambda implements Function1 {
    public static final MediaControllerKey INSTANCE = new MediaControllerKey();

    public MediaControllerKey() {
        super(1);
    }

    @Override
    public final Object invoke(Object mediaController) {
        return ActivityLauncher.describe((MediaController) mediaController);
    }
}
