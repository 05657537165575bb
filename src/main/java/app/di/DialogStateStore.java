/*
 * Holds a single public untyped list of events in a final field.
 */
package app.di;

import java.util.ArrayList;

public final class DialogStateStore {
   public final ArrayList events = new ArrayList();
}
