/*
 * Base type for JSON values whose typed accessors fail by default with an
 * UnsupportedOperationException naming the concrete subclass, so only subclasses that override an
 * accessor support it.
 */
package app.di;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {

  public int asInt() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public String asString() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public long asLong() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public boolean asBoolean() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  /**
   * Serialises through JsonElementAdapter into a lenient writer; a StringWriter does not throw
   * IOException, so one is treated as impossible and rethrown as AssertionError.
   */
  @Override public final String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      jsonWriter.lenient = true;
      JsonElementAdapter.adapter.write(jsonWriter, this);
      return stringWriter.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
