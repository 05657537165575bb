package app.di;

import android.os.VibrationEffect;

/**
 * The short tick played on a press (API 29 and later).
 */
public final class OneShotEffects {

    private OneShotEffects() {
    }

    public static VibrationEffect create() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }
}
