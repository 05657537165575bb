/*
 * Thin static wrappers around two platform calls, letting callers set a job's battery requirement
 * and build vibration waveforms.
 */
package app.di;

import android.app.job.JobInfo;
import android.os.VibrationEffect;

/**
 * Static helpers for newer platform APIs.
 */
public final class PlatformHelper {

    /** Calls {@link JobInfo.Builder#setRequiresBatteryNotLow(boolean)}. */
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresBatteryNotLow(value);
    }

    /** Creates a non-repeating {@link VibrationEffect} waveform. */
    public static VibrationEffect createWaveform(long[] timings, int[] amplitudes) {
        // The repeat index of -1 makes the waveform play once.
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }
}
