package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.Person;

import java.util.ArrayList;

/**
 * One message of a messaging-style notification, read from its "android.messages" extra: the
 * text and who sent it (null for the device's user).
 */
public final class MessageItem {
    public static final Companion Companion = new Companion();

    public final CharSequence text;
    public final long timestamp;
    public final Person sender;

    public MessageItem(CharSequence text, long timestamp, Person sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
    }

    public static final class Companion {
        /**
         * The messages of the bundles in order; a bundle without text is skipped. The sender is
         * the message's Person from P on, else its sender name.
         */
        public final ArrayList<MessageItem> fromParcelables(Parcelable[] parcelables) {
            ArrayList<MessageItem> messages = new ArrayList<>(parcelables.length);
            for (Parcelable parcelable : parcelables) {
                if (!(parcelable instanceof Bundle)) {
                    continue;
                }
                Bundle bundle = (Bundle) parcelable;
                CharSequence text = bundle.getCharSequence("text");
                if (text == null) {
                    continue;
                }
                Person sender = null;
                if (FeatureFlags.isAtLeastP && bundle.containsKey("sender_person")) {
                    android.app.Person person = bundle.getParcelable("sender_person");
                    if (person != null) {
                        sender = Person.fromAndroidPerson(person);
                    }
                } else {
                    CharSequence name = bundle.getCharSequence("sender");
                    if (name != null) {
                        sender = new Person.Builder().setName(name).build();
                    }
                }
                messages.add(new MessageItem(text, bundle.getLong("time"), sender));
            }
            return messages;
        }
    }
}
