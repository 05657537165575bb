/*
 * Discards everything written to it: write skips byteCount bytes of the buffer, close and flush do
 * nothing, and timeout returns NONE.
 */
package app.di;

public final class NoOpSink implements Sink {
  @Override
  public final void close() {

  }

  @Override
  public final void flush() {

  }

  @Override
  public final TimeoutPolicy timeout() {
    return TimeoutPolicy.NONE;
  }

  @Override
  public final void write(Buffer source, long byteCount) {
    source.skip(byteCount);
  }
}
