/*
 * Holds one pool size fixed once, when the class is first loaded.
 */
package app.di;

public final class JsonPoolConfig {
  public static final int POOL_SIZE;

  // Read from a system property; falls back to 2097152 when missing or unparsable.
  static {
    Object intOrNull;
    try {
      intOrNull =
          StringsKt__StringNumberConversionsKt.toIntOrNull(
              System.getProperty("kotlinx.serialization.json.pool.size"));
    } catch (Throwable th) {
      // Any throw during parsing becomes a failure marker, which is then turned into null so the
      // default applies.
      intOrNull = new Result.Failure(th);
    }
    if (intOrNull instanceof Result.Failure) {
      intOrNull = null;
    }
    Integer num = (Integer) intOrNull;
    POOL_SIZE = num != null ? num.intValue() : 2097152;
  }
}
