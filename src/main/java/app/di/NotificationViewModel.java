/*
 * Reduces a posted notification to what a summary row shows: the app's label from the extras'
 * application info, a title, one text line and an optional relative timestamp. The constructor
 * picks the text by template. For messaging style it takes the newest message with its sender, for
 * inbox style the main text plus the last line, and otherwise the main text. The last two paths
 * share appendText, and toString masks the content.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModel {
    public String label;
    public CharSequence detail;
    public final CharSequence title;
    public final CharSequence text;
    public final RelativeTimeFormatter timeStamp;
    public final String appName;

    public NotificationViewModel(NotificationItem item, Context context, String template, Bundle extras) {
        super();
        long when = item.notification.when;
        // The extras carry the ApplicationInfo under "android.appInfo"; only when that key is
        // absent is "android.rebuild.applicationInfo" read. If neither yields one, appName stays
        // null.
        ApplicationInfo appInfo = (ApplicationInfo) extras.getParcelable(!extras.containsKey("android.appInfo")
                ? "android.rebuild.applicationInfo" : "android.appInfo");
        this.appName = (appInfo == null ? null : context.getPackageManager().getApplicationLabel(appInfo).toString());
        String packageName = item.getPackageName();

        CharSequence title = extras.getCharSequence("android.title");
        // A title equal to the app name is dropped, so the row does not repeat it.
        if (title == null || Intrinsics.areEqual(title, this.appName)) {
            title = null;
        }

        StringBuilder sb = new StringBuilder();
        // Messaging style is read only when FeatureFlags.isAtLeastN is set. Otherwise such a
        // notification falls through to the plain-text branch.
        if (FeatureFlags.isAtLeastN && Intrinsics.areEqual(template, "android.app.Notification$MessagingStyle")) {
            Parcelable[] messages = extras.getParcelableArray("android.messages");
            // The messages come from androidx's extraction, not from this array; the array only
            // decides whether to look.
            if (messages != null) {
                List<NotificationCompat.MessagingStyle.Message> messageList = messagesOf(item.notification);
                if (!messageList.isEmpty()) {
                    NotificationCompat.MessagingStyle.Message last = CollectionsKt.last(messageList);
                    CharSequence sender = last.getPerson() != null ? last.getPerson().getName() : null;
                    CharSequence conversationTitle = extras.getCharSequence("android.conversationTitle");
                    // A non-empty conversation title, as in a group chat, replaces the title.
                    if (!(conversationTitle == null || conversationTitle.length() == 0)) {
                        title = conversationTitle;
                    }
                    // The sender is prefixed only when it is non-empty and differs from the title.
                    // A sender equal to the title adds nothing, while text "hi" from sender S in
                    // conversation T gives "S: hi".
                    if (!(sender == null || sender.length() == 0) && !Intrinsics.areEqual(title, sender)) {
                        sb.append(sender);
                        sb.append(": ");
                    }
                    sb.append(last.getText());
                }
            }
        } else if (Intrinsics.areEqual(template, "android.app.Notification$InboxStyle")) {
            appendText(extras, sb);
            CharSequence[] textLines = extras.getCharSequenceArray("android.textLines");
            if (!(textLines == null || textLines.length == 0)) {
                Object line;
                // Both branches take the array's last line. The outer check already rules out an
                // empty array.
                if (Intrinsics.areEqual(packageName, "com.whatsapp")) {
                    if (textLines.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    line = textLines[textLines.length - 1];
                } else {
                    line = ArraysKt.last(textLines);
                }
                sb.append((CharSequence) line);
            }
        }
        else {
            appendText(extras, sb);
        }
        String textBuilder = sb.toString();
        this.title = title;
        this.text = textBuilder;
        // A timestamp is built only when the extras ask to show the time and when is non-zero;
        // otherwise it stays null.
        this.timeStamp = (extras.getBoolean("android.showWhen") && when != 0 ? new RelativeTimeFormatter(context, when, false, 12) : null);
    }

    public static void appendText(Bundle extras, StringBuilder sb) {
        CharSequence text = extras.getCharSequence("android.text");
        boolean hasText;
        // Text is appended with a trailing newline only when non-empty. In the inbox path the last
        // line then sits on its own line, so text "2 messages" and last line "ok" give "2
        // messages\nok".
        if (!(text == null || text.length() == 0)) {
            hasText = true;
        }
        else {
            hasText = false;
        }
        if (hasText) {
            sb.append(text);
            sb.append('\n');
        }
    }

    @Override
    public final String toString() {
        // Only whether an app name exists shows, as "***" or null; the title and text are not
        // included.
        String maskedAppName = this.appName != null ? "***" : null;
        return "Cnc(an=" + maskedAppName + ", tc=" + "***";
    }

    /** The messages of a MessagingStyle notification (androidx reads them from its extras), none if it has no such style. */
    private static List<NotificationCompat.MessagingStyle.Message> messagesOf(android.app.Notification notification) {
        // A notification without messaging style yields null here, hence the empty list, and the
        // constructor's isEmpty check then skips the branch.
        NotificationCompat.MessagingStyle style =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        return style != null ? style.getMessages() : java.util.Collections.emptyList();
    }
}
