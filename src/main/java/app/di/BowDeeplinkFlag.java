/*
 * Exposes one boolean setting built from the measurement URI and keyed by
 * measurement.sdk.collection.retrieve_deeplink_from_bow_2, with true as its default; isEnabled
 * reads and unboxes the flag's value on every call.
 */
package app.di;

import android.net.Uri;

public final class BowDeeplinkFlag implements FlagProvider {
    public static final BooleanFlag flag;

    static {
        Uri uri = UriProvider.getMeasurementUri();
        FlagBuilder builder = new FlagBuilder(uri, false, true);
        flag = builder.withDefault(
            "measurement.sdk.collection.retrieve_deeplink_from_bow_2",
            true);
    }

    @Override
    public final boolean isEnabled() {
        BooleanFlag flag = BowDeeplinkFlag.flag;
        Boolean value = (Boolean) flag.get();
        return value.booleanValue();
    }
}
