/*
 * Wraps VibrationEffect.createWaveform with repeat index -1, so the timing pattern plays once
 * without repeating.
 */
package app.di;

import android.os.VibrationEffect;

public final class VibrationUtil {

    public static VibrationEffect createWaveform(long[] out) {
        return VibrationEffect.createWaveform(out, -1);
    }
}
