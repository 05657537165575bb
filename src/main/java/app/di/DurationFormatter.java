/*
 * Writes compact, readable durations such as 1d1h1m1s1ms into a StringBuilder the caller supplies.
 * SHARED_BUILDER is a public builder preallocated with a capacity of 33.
 */
package app.di;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Formats durations. */
public final class DurationFormatter {

  public static final StringBuilder SHARED_BUILDER;

  static {
    // 07-22 00:01:05.442
    new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    // 07-22 00:01:05
    new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    SHARED_BUILDER = new StringBuilder(33);
  }

  /** The duration in whole hours and minutes, as the survey's question shows the week's screen time (TextHelpers' form). */
  public static String formatDuration(android.content.Context context, long durationMillis) {
    return TextHelpers.formatDuration(context, durationMillis);
  }

  /** Appends a printable form of the duration {@code time} (in milliseconds) to {@code strBuilder}. */
  public static void appendDuration(long time, StringBuilder strBuilder) {
    // Zero is the only input that prints 0s; any other value lists only its non-zero units, from
    // days down to milliseconds.
    if (time == 0) {
      strBuilder.append("0s");
      return;
    }
    strBuilder.ensureCapacity(27 + strBuilder.length());
    boolean isLongMinValue = false;
    // Negative values get a leading minus and are then handled by magnitude, so -1500 becomes
    // -1s500ms.
    if (time < 0) {
      strBuilder.append("-");
      if (time == Long.MIN_VALUE) {
        // Special case for Long.MIN_VALUE which cannot be represented as a positive Long
        time = Long.MAX_VALUE;
        isLongMinValue = true;
      } else {
        time = -time;
      }
    }
    // Example: 90061001 ms takes 1d here and leaves 3661001, which then gives 1h, 1m, 1s and 1ms,
    // for a total of 1d1h1m1s1ms.
    if (time >= 86400000L) {
      strBuilder.append(time / 86400000L);
      strBuilder.append("d");
      time %= 86400000L;
    }
    if (isLongMinValue) {
      // |Long.MIN_VALUE| is one more than Long.MAX_VALUE, so its remainder after whole days is this
      time = 25975808L;
    }
    if (time >= 3600000L) {
      strBuilder.append(time / 3600000L);
      strBuilder.append("h");
      time %= 3600000L;
    }
    if (time >= 60000L) {
      strBuilder.append(time / 60000L);
      strBuilder.append("m");
      time %= 60000L;
    }
    if (time >= 1000L) {
      strBuilder.append(time / 1000L);
      strBuilder.append("s");
      time %= 1000L;
    }
    if (time > 0) {
      strBuilder.append(time);
      strBuilder.append("ms");
    }
  }
}
