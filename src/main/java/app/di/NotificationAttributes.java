/*
 * Sets the usage of a vibration attributes builder to the constant 18 and returns that same
 * builder for chaining.
 */
package app.di;

import android.os.VibrationAttributes;

public final class NotificationAttributes {
    public static VibrationAttributes.Builder setUsageForNotification(VibrationAttributes.Builder usage) {
        return usage.setUsage(18); // VibrationAttributes.USAGE_TOUCH
    }
}
