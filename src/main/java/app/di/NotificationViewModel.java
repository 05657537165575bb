package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.NoSuchElementException;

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
        ApplicationInfo appInfo = (ApplicationInfo) extras.getParcelable(!extras.containsKey("android.appInfo")
                ? "android.rebuild.applicationInfo" : "android.appInfo");
        this.appName = (appInfo == null ? null : context.getPackageManager().getApplicationLabel(appInfo).toString());
        String packageName = item.getPackageName();

        CharSequence title = extras.getCharSequence("android.title");
        if (title == null || StringUtils2.areEqual(title, this.appName)) {
            title = null;
        }

        StringBuilder sb = new StringBuilder();
        if (FeatureFlags.isAtLeastN && StringUtils2.areEqual(template, "android.app.Notification$MessagingStyle")) {
            Parcelable[] messages = extras.getParcelableArray("android.messages");
            if (messages != null) {
                ArrayList<Message> messageList = Message.Companion.fromBundleArray(messages);
                if (!messageList.isEmpty()) {
                    Message last = CollectionUtils.last(messageList);
                    CharSequence sender = last.person != null ? last.person.name : null;
                    CharSequence conversationTitle = extras.getCharSequence("android.conversationTitle");
                    if (!(conversationTitle == null || conversationTitle.length() == 0)) {
                        title = conversationTitle;
                    }
                    if (!(sender == null || sender.length() == 0) && !StringUtils2.areEqual(title, sender)) {
                        sb.append(sender);
                        sb.append(": ");
                    }
                    sb.append(last.text);
                }
            }
        } else if (StringUtils2.areEqual(template, "android.app.Notification$InboxStyle")) {
            appendText(extras, sb);
            CharSequence[] textLines = extras.getCharSequenceArray("android.textLines");
            if (!(textLines == null || textLines.length == 0)) {
                Object line;
                if (StringUtils2.areEqual(packageName, "com.whatsapp")) {
                    if (textLines.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    line = textLines[textLines.length - 1];
                } else {
                    line = ArrayUtils.lastElement(textLines);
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
        this.timeStamp = (extras.getBoolean("android.showWhen") && when != 0 ? new RelativeTimeFormatter(context, when, false, 12) : null);
    }

    public static void appendText(Bundle extras, StringBuilder sb) {
        CharSequence text = extras.getCharSequence("android.text");
        boolean hasText;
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
        String maskedAppName = this.appName != null ? "***" : null;
        return "Cnc(an=" + maskedAppName + ", tc=" + "***";
    }
}
