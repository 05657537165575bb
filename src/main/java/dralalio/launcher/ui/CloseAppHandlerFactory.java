/*
 * Kotlin zero-argument function that builds a new AnimationMessage.CloseAppHandler on each call;
 * its single INSTANCE is the initializer for AnimationMessage.lazyHandler.
 */
package dralalio.launcher.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAppHandlerFactory extends Lambda implements Function0 {
    public static final CloseAppHandlerFactory INSTANCE = new CloseAppHandlerFactory();

    public CloseAppHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AnimationMessage.CloseAppHandler();
    }
}
