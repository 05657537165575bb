package app.di;

import android.os.VibrationAttributes;

/**
 * Vibration attributes (API 33): marks a vibration as a notification-class one, which plays even when
 * touch feedback is off in the system but follows the ringer's vibration setting.
 */
public final class AttributesHelper {

    private AttributesHelper() {
    }

    public static VibrationAttributes.Builder setUsageForNotification(VibrationAttributes.Builder builder) {
        return builder.setUsage(VibrationAttributes.USAGE_NOTIFICATION);
    }
}
