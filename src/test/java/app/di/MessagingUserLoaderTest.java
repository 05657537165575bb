/*
 * Checks that MessagingUserLoader takes the conversation's own user only from the
 * "android.messagingUser" extra, handing back an androidx Person with the stored name and key, and
 * returns null for a bundle that holds only "android.selfDisplayName".
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.core.app.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessagingUserLoaderTest {

    @Test
    public void theConversationsOwnUserComesFromTheMessagingUserExtraOnly() {
        Bundle extras = new Bundle();
        extras.putParcelable("android.messagingUser", new android.app.Person.Builder().setName("Ada").setKey("k1").build());
        // The cast also shows that the result is an androidx Person, not the platform Person put
        // into the bundle.
        Person user = (Person) new MessagingUserLoader(extras).invoke();
        assertEquals("Ada", user.getName().toString());
        assertEquals("k1", user.getKey());

        // on P and later the old self display name is not used as a fallback
        Bundle legacy = new Bundle();
        legacy.putCharSequence("android.selfDisplayName", "Me");
        assertNull(new MessagingUserLoader(legacy).invoke());
    }
}
