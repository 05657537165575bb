package app.di;

import android.app.Person;
import android.os.Bundle;

public final class MessagingUserLoader extends LambdaBase implements Function0 {
    public final Bundle extras;

    public MessagingUserLoader(Bundle bundle) {
        super(0);
        extras = bundle;
    }

    @Override
    public final Object compute() {
        // The flag chooses the source: a Person parcelable or only a self display name from the
        // extras.
        boolean usePersonApi = FeatureFlags.usePersonApi;
        Bundle bundle = extras;
        if (usePersonApi) {
            Person person = (Person) bundle.getParcelable("android.messagingUser");
            if (person != null) {
                return MessagingUser.Companion.from(person);
            }
        } else {
            CharSequence charSequence = bundle.getCharSequence("android.selfDisplayName");
            if (charSequence != null) {
                MessagingUser.Builder builder = new MessagingUser.Builder();
                builder.name = charSequence;
                return new MessagingUser(builder);
            }
        }
        // Null when the chosen extra is absent; the other key is never tried as a fallback.
        return null;
    }
}
