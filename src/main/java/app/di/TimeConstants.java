package app.di;

import java.util.concurrent.TimeUnit;

/** One day in milliseconds. */
public final class TimeConstants {
  /**
   * Evaluates to 86,400,000: 24 hours times 3600 seconds times 1000 milliseconds.
   */
  public static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);
}
