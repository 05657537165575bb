package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import dralalio.launcher.dialog.SimpleSheetDialog;

/**
 * The custom font's hybrid mode switch (FontHybridModeAction): stores the choice and applies the custom font again
 * with it (FontManager keeps the bundled font for what the custom one lacks while it is on). Built in the Java form of
 * a Kotlin suspend lambda, with the manager and a continuation that it doesn't use.
 */
public final class HybridModeCallback implements Function3<SimpleSheetDialog, Boolean, Continuation<? super Unit>, Object> {
    public final FontManager fontManager;

    public HybridModeCallback(FontManager fontManager, Continuation<?> continuation) {
        this.fontManager = fontManager;
    }

    @Override
    public Object invoke(SimpleSheetDialog dialog, Boolean enabled, Continuation<? super Unit> continuation) {
        fontManager.preferences.edit().putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", enabled).apply();
        fontManager.applyFont();
        return Unit.INSTANCE;
    }
}
