/*
 * Adds a Person to a Notification.Builder through the platform's addPerson.
 */
package app.di;

import android.app.Notification;
import android.app.Person;

public final class NotificationPersonHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
