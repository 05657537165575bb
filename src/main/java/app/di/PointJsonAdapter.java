/*
 * Reads a point made of two numbers from a JsonStream, dividing each by 100 and multiplying it by
 * the scale. The other interface methods return fixed values or do nothing. Default and Lenient
 * are separate instances that behave the same.
 */
package app.di;

import java.util.LinkedHashSet;
import java.util.List;

public final class PointJsonAdapter implements Reader, NullSafe, Serializer, Releasable, ValueSupplier {
    public static final PointJsonAdapter Default = new PointJsonAdapter();
    public static final PointJsonAdapter Lenient = new PointJsonAdapter();

    @Override
    public Object read(JsonStream jsonStream, float scale) throws IoFailureException {
        // peekInt returning 1 marks the wrapped form, and only then are endObject before the
        // numbers and skipValue after them called.
        boolean isArray = jsonStream.peekInt() == 1;
        if (isArray) {
            jsonStream.endObject();
        }
        // Example: a raw 50 with scale 2 gives 50 / 100 * 2 = 1.0.
        float x = ((float) jsonStream.nextDouble()) / 100.0F * scale;
        float y = ((float) jsonStream.nextDouble()) / 100.0F * scale;
        // Any values after the two coordinates are flushed one by one until nextBoolean returns
        // false.
        while (jsonStream.nextBoolean()) {
            jsonStream.flush();
        }
        if (isArray) {
            jsonStream.skipValue();
        }
        return new Point(x, y);
    }

    @Override
    public final boolean handlesNull() {
        return true;
    }

    @Override
    public final Object newSet() {
        return new LinkedHashSet<>();
    }

    @Override
    public final Object getSkus() {
        List skus = SkuHolder.skus;
        return ProviderSingleton.INSTANCE.getSettings().getSettingsSkus();
    }

    @Override
    public final void write(JsonWriter jsonWriter, ResponseWrapper response) {
    }

    @Override
    public final void shutdown() {
    }
}
