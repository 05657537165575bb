package app.di;

/** Thrown when a surrogate character at the given index has no matching partner. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int i, int i2) {
    // Message reads, for example, "Unpaired surrogate at index 3 of 10".
    super(StringConcat.concat("Unpaired surrogate at index ", i, " of ", i2));
  }
}
