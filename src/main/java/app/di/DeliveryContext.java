/*
 * Immutable value holding a name, a payload byte array and a delivery mode. It is built through a
 * builder whose mode starts as DEFAULT.
 */
package app.di;

import android.util.Base64;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DeliveryContext {

    public static DeliveryContextValue.Builder builder() {
        DeliveryContextValue.Builder builder = new DeliveryContextValue.Builder();
        builder.setMode(DeliveryMode.DEFAULT);
        return builder;
    }

    public abstract String name();

    public abstract byte[] payload();

    public abstract DeliveryMode mode();

    /**
     * Copies the name and payload into a fresh builder, so the new value differs from this one
     * only in its mode.
     */
    public final DeliveryContextValue withMode(DeliveryMode mode) {
        DeliveryContextValue.Builder builder = builder();
        builder.setName(name());
        builder.setMode(mode);
        builder.payload = payload();
        return builder.build();
    }

    @Override
    public final String toString() {
        // A null payload prints as empty text.
        return String.format("TransportContext(%s, %s, %s)", name(), mode(), payload() == null ? "" : Base64.encodeToString(payload(), Base64.NO_WRAP));
    }

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
