/*
 * Builder for an event message carrying a name and a timestamp. Each setter first calls
 * ensureMutable and then writes the value onto the held message through a static helper of the
 * message class.
 */
package app.di;

import com.google.android.gms.internal.measurement.HtUNUctXjF8M0qwwrmWTzEteCXaK;

public final class EventBuilder extends MessageBuilder implements MessageOrBuilder {
    public EventBuilder() {
        super(HtUNUctXjF8M0qwwrmWTzEteCXaK.LFuQVWVkUF9WaGR());
    }

    public EventBuilder(int i) {
        super(HtUNUctXjF8M0qwwrmWTzEteCXaK.LFuQVWVkUF9WaGR());
    }

    public final void setName(String value) {
        ensureMutable();
        HtUNUctXjF8M0qwwrmWTzEteCXaK.ktDiOcu3wDO4((HtUNUctXjF8M0qwwrmWTzEteCXaK) message, value);
    }

    public final void setTimestamp(long value) {
        ensureMutable();
        HtUNUctXjF8M0qwwrmWTzEteCXaK.EzrBu5ry063UrLApFo((HtUNUctXjF8M0qwwrmWTzEteCXaK) message, value);
    }
}
