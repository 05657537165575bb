package app.di;

import android.os.VibrationEffect;

/**
 * The press effect for devices whose predefined tick and click are swapped (Samsung's lists of
 * devices with flipped vibration): asking for the click plays the light tick there.
 */
public final class VibrationEffectFactory {

    private VibrationEffectFactory() {
    }

    public static VibrationEffect create() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
