/*
 * Pairs a PackageKey with a Message, and gives the process one CloseAppHandler that is built
 * through CloseAppHandlerFactory on the first read of lazyHandler. The handler runs on the main
 * looper and is exposed as a Messenger. A sender holding that Messenger can post a message with
 * what 0, which calls close on whichever CloseAppAnimationView is stored in viewRef; other codes
 * are left unhandled.
 */
package dralalio.launcher.ui;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.di.PackageKey;

import java.lang.ref.WeakReference;

@TargetApi(30)
public final class AnimationMessage {
    public static final Companion Companion = new Companion();
    public static final Lazy<CloseAppHandler> lazyHandler = LazyKt.lazy(CloseAppHandlerFactory.INSTANCE);
    public final PackageKey config;

    public final Message message;

    public AnimationMessage(PackageKey packageKey, Message message) {
        this.config = packageKey;
        this.message = message;
    }

    public static final class Companion {
    }

    public static final class CloseAppHandler implements Handler.Callback {
        public static final Companion Companion = new Companion();
        public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));
        /**
         * Held weakly so the handler does not keep a detached view alive; it starts empty, so a
         * close message sent before any view is stored does nothing.
         */
        public WeakReference<CloseAppAnimationView> viewRef = new WeakReference<>(null);

        public static final class Companion {
        }

        @Override
        public final boolean handleMessage(Message message) {
            // message 0 asks the attached view to run its close animation
            if (message.what == 0) {
                CloseAppAnimationView closeAppAnimationView = viewRef.get();
                if (closeAppAnimationView != null) {
                    closeAppAnimationView.close();
                }
                return true;
            }
            return false;
        }
    }
}
