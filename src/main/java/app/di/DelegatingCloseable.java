package app.di;

import java.io.Closeable;
import java.io.IOException;

/** Closes the resource held by the concrete holder subclass. */
public abstract class DelegatingCloseable implements Closeable {
  @Override
  public final void close() throws IOException {
    ((ManagedResource) ((ResourceHolder) this).resourceRef.get()).close();
  }
}
