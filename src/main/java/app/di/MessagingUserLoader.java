/*
 * Reads the messaging user from notification extras as an androidx Person. When
 * FeatureFlags.isAtLeastP is true, it converts the platform Person stored under
 * "android.messagingUser". Otherwise it builds a Person whose name comes from
 * "android.selfDisplayName". It returns null whenever the chosen key is absent.
 */
package app.di;

import android.os.Bundle;

import androidx.core.app.Person;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessagingUserLoader extends Lambda implements Function0 {
    public final Bundle extras;

    public MessagingUserLoader(Bundle bundle) {
        super(0);
        extras = bundle;
    }

    @Override
    public final Object invoke() {
        boolean usePersonApi = FeatureFlags.isAtLeastP;
        Bundle bundle = extras;
        // The flag alone picks the key; no fallback from one key to the other is tried.
        if (usePersonApi) {
            android.app.Person person = (android.app.Person) bundle.getParcelable("android.messagingUser");
            if (person != null) {
                return Person.fromAndroidPerson(person);
            }
        } else {
            CharSequence charSequence = bundle.getCharSequence("android.selfDisplayName");
            if (charSequence != null) {
                Person.Builder builder = new Person.Builder();
                builder.setName(charSequence);
                return builder.build();
            }
        }
        return null;
    }
}
