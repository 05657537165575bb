/*
 * Builds a read-only display model of one posted Android notification: the action buttons, an
 * optional inline-reply target, a title, body text or per-sender message lines, an icon and an
 * optional big picture. Everything is computed once in the constructor from the notification, its
 * extras bundle and template name, and the supplied settings, then stored in final fields.
 * Messaging-style notifications are parsed by getExpandedContent; if that is skipped or returns
 * null, getText builds the body from the template-specific extras instead. Icon choice falls
 * through a chain: shortcut icon, messaging avatar, large icon, small icon, and finally a tinted
 * bell drawable.
 */
package app.di;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.NougatShortcutOpException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.Person;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class NotificationLayout implements KoinComponent {
    public static final AvatarFactory Companion = new AvatarFactory();
    /**
     * Resolved through Koin only when the constructor needs a shortcut icon, so building a layout
     * without shortcut info never looks the service up.
     */
    public final Lazy shortcutServiceHolder;
    public final Lazy snapshotServiceName;
    public final Lazy elapsedRealtime;

    /**
     * Whether the layout's text was already searched for links (NotificationFilterContinuation sets
     * it): the flag that {@link #elapsedRealtime} creates on first use.
     */
    public final java.util.concurrent.atomic.AtomicBoolean getDismissedFlag() {
        return (java.util.concurrent.atomic.AtomicBoolean) elapsedRealtime.getValue();
    }
    public final long timestamp;
    /**
     * Null when no action has a free-form remote input and a pending intent; otherwise it wraps
     * the chosen action, which is also moved to the front of actions.
     */
    public final AppInfo inlineReplyAction;
    /**
     * Ordered list of NotificationAction: wearable or regular actions (at most 3), then smart
     * actions, then the caller's extra collection, with any inline-reply action moved to index 0.
     */
    public final ArrayList actions;
    /**
     * Per-sender lines for a multi-group messaging conversation; never null, and it falls back to
     * CollectionsKt.emptyList() when there is no expanded content or the conversation collapsed to a single
     * body.
     */
    public final List<InboxLine> messageLines;
    public final CharSequence title;
    public final CharSequence text;
    public final Drawable icon;
    /**
     * Set only for BigPictureStyle notifications whose extras hold a non-null android.picture
     * bitmap.
     */
    public final BitmapDrawable bigPicture;
    public final String pictureDescription;

    /**
     * The order of steps matters: actions must be complete before inline-reply detection, and
     * expandedContent must be known before title, text and icon are chosen, because each of those
     * prefers the messaging data when present.
     */
    public NotificationLayout(
            NotificationItem item,
            Notification notification,
            Bundle bundle,
            String template,
            Context context,
            NotificationSettings settings,
            Collection<NotificationAction> collection) {
        // The first argument selects the lazy initialization mode.
        this.shortcutServiceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this));
        this.snapshotServiceName = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLookupProvider(this));
        this.elapsedRealtime = LazyKt.lazy(NewAtomicBoolean.INSTANCE);
        Long dismissCount = item.dismissCount;
        // A non-null dismissCount is used directly as the timestamp; only when it is absent does
        // IdGenerator.nextId() supply the value.
        this.timestamp = dismissCount != null ? dismissCount.longValue() : IdGenerator.nextId();
        NotificationViewModel viewModel = item.getViewModel();
        int color = item.getColor();
        CharSequence bigTitle = bundle.getCharSequence("android.title.big");
        ArrayList actionList = new ArrayList<>();
        // Wearable-extender actions are read only when BuildFlags.isAtLeastN is false and the
        // extras carry the wearable key; untitled actions are dropped, and at most the first 3
        // array slots are examined, so fewer than 3 may survive.
        if (!BuildFlags.isAtLeastN && notification.extras.containsKey("android.wearable.EXTENSIONS")) {
            List<Notification.Action> wearableActions =
                    new Notification.WearableExtender(notification).getActions();
            if (wearableActions != null && !wearableActions.isEmpty()) {
                int min = Math.min(wearableActions.size(), 3);
                for (int i = 0; i < min; i++) {
                    Notification.Action action = wearableActions.get(i);
                    CharSequence actionTitle = action.title;
                    NotificationAction notificationAction = actionTitle != null
                            ? new NotificationAction(action, actionTitle, null, action.actionIntent)
                            : null;
                    if (notificationAction != null) {
                        actionList.add(notificationAction);
                    }
                }
            }
        }
        // Regular notification actions are a fallback used only when the wearable pass produced
        // nothing, again capped at the first 3 entries and skipping untitled ones.
        if (actionList.isEmpty()) {
            Notification.Action[] actionArr = notification.actions;
            if (actionArr != null && actionArr.length != 0) {
                int min2 = Math.min(actionArr.length, 3);
                for (int i2 = 0; i2 < min2; i2++) {
                    Notification.Action action2 = actionArr[i2];
                    CharSequence actionTitle2 = action2.title;
                    NotificationAction notificationAction2 = actionTitle2 != null
                            ? new NotificationAction(action2, actionTitle2, null, action2.actionIntent)
                            : null;
                    if (notificationAction2 != null) {
                        actionList.add(notificationAction2);
                    }
                }
            }
        }
        // Smart actions fill the remaining room up to 4 buttons, but never more than 2: with 3
        // actions, min(4-3, 2) = 1; with 1 action, min(3, 2) = 2; with 4 or more, the value is 0
        // or negative and the block is skipped.
        int min3 = Math.min(4 - actionList.size(), 2);
        if (min3 > 0 && !settings.smartActions.isEmpty() && BuildFlags.isAtLeastQ) {
            List<Notification.Action> list = settings.smartActions;
            int min4 = Math.min(list.size(), min3);
            for (int i3 = 0; i3 < min4; i3++) {
                Notification.Action action3 = (Notification.Action) list.get(i3);
                CharSequence actionTitle3 = action3.title;
                Icon actionIcon = action3.getIcon();
                // Unlike the earlier passes, smart actions also carry their icon, loaded as a
                // drawable through the context, and are added even when their title is null.
                actionList.add(new NotificationAction(action3, actionTitle3, actionIcon != null ? actionIcon.loadDrawable(context) : null, action3.actionIntent));
            }
        }
        if (!collection.isEmpty()) {
            // Caller-supplied actions are appended after the cap, so the final list can hold more
            // than 4 entries.
            actionList.addAll(collection);
        }
        AppInfo inlineReplyDetector =
                actionList.isEmpty()
                        ? null
                        : detectInlineReply(item, actionList, settings);
        this.inlineReplyAction = inlineReplyDetector;
        if (inlineReplyDetector != null && !actionList.isEmpty()) {
            NotificationAction replyAction = inlineReplyDetector.action;
            // Move the inline reply action to the front.
            if (CollectionsKt.first(actionList) != replyAction) {
                actionList.remove(replyAction);
                actionList.add(0, replyAction);
            }
        }
        this.actions = actionList;
        // The template string is compared against the framework's MessagingStyle class name;
        // expanded message parsing runs only when that matches and BuildFlags.isAtLeastN is true.
        boolean isMessaging = Intrinsics.areEqual(template, "android.app.Notification$MessagingStyle");
        ExpandedContent expandedContent =
                (!BuildFlags.isAtLeastN || !isMessaging)
                        ? null
                        : getExpandedContent(context, notification, bundle, item);
        List<InboxLine> lines = expandedContent != null ? expandedContent.lines : null;
        this.messageLines = lines != null ? lines : CollectionsKt.emptyList();
        // Title precedence: a non-empty conversation title from expanded content, otherwise the
        // big title from extras, otherwise the view model's title. A big title equal to the app
        // name yields null rather than repeating the app name.
        CharSequence titleText =
                (expandedContent != null
                                && expandedContent.title != null
                                && expandedContent.title.length() != 0)
                        ? expandedContent.title
                        : ((bigTitle == null || bigTitle.length() == 0)
                                        ? viewModel.title
                                        : !Intrinsics.areEqual(viewModel.appName, bigTitle)
                                                ? bigTitle
                                                : null);
        CharSequence subText = bundle.getCharSequence("android.subText");
        // The sub-text is merged with the title: if only one of them is non-empty, that one is
        // used alone; if both are, they are formatted through the concatenation_dot string
        // resource, for example titleText "Alice" and subText "Work" become that resource filled
        // with both.
        this.title =
                (subText == null || subText.length() == 0)
                        ? titleText
                        : (titleText == null || titleText.length() == 0)
                                ? subText
                                : context.getString(R.string.concatenation_dot, titleText, subText);
        // When messaging content exists its body is used, with an empty string standing in for a
        // null body (the multi-group case); getText is consulted only without expanded content.
        this.text =
                expandedContent != null
                        ? (expandedContent.body != null ? expandedContent.body : "")
                        : getText(notification, bundle, template);
        Drawable drawable = null;
        // A shortcut icon is tried first and only when BuildFlags.isAtLeastS is true and settings
        // carry ShortcutInfo; a NougatShortcutOpException just leaves drawable null so the later
        // fallbacks run.
        if (BuildFlags.isAtLeastS) {
            ShortcutInfo shortcutInfo = settings.shortcut;
            if (shortcutInfo != null) {
                try {
                    drawable = ((ActivityInfoResolver) this.shortcutServiceHolder.getValue())
                            .getShortcutIcon(shortcutInfo,
                                    ((CacheStore4) this.snapshotServiceName.getValue()).getDensityDpi());
                } catch (NougatShortcutOpException e) {
                    drawable = null;
                }
            }
        }
        boolean isBigPicture = Intrinsics.areEqual(template, "android.app.Notification$BigPictureStyle");
        // Icon fallback chain: the shortcut icon, then the messaging avatar, then resolveIcon's
        // large icon.
        Drawable iconDrawable = drawable != null
                ? drawable
                : (expandedContent != null ? expandedContent.icon : null) != null
                        ? expandedContent.icon
                        : resolveIcon(bundle, notification, isBigPicture, context);
        // With no icon from any earlier source, the small icon is loaded on M and above, else the
        // ic_bell resource; either is mutated and wrapped with a ColorPair of -1 (opaque white as
        // an ARGB int) and the item color at a 0.5f factor.
        if (iconDrawable == null) {
            Drawable smallIconDrawable = null;
            if (BuildFlags.isAtLeastM) {
                Icon smallIcon = notification.getSmallIcon();
                if (smallIcon != null) {
                    smallIconDrawable = smallIcon.loadDrawable(context);
                }
            }
            iconDrawable = smallIconDrawable != null
                    ? smallIconDrawable
                    : AppCompatResources.getDrawable(context, R.drawable.ic_bell);
            iconDrawable = new ScaledDrawable(iconDrawable.mutate(), new BadgeSpec(-1, item.getColor()), 0.5f);
        }
        this.icon = iconDrawable;
        Bitmap pictureBitmap;
        BitmapDrawable picture;
        if (isBigPicture && bundle.containsKey("android.picture")
                && (pictureBitmap = (Bitmap) bundle.getParcelable("android.picture")) != null) {
            picture = new BitmapDrawable(context.getResources(), pictureBitmap);
        } else {
            picture = null;
        }
        this.bigPicture = picture;
        // The picture description is read only for big-picture notifications when
        // BuildFlags.isAtLeastS is true; in every other case it stays null.
        this.pictureDescription = (isBigPicture && BuildFlags.isAtLeastS)
                ? bundle.getString("android.pictureContentDescription") : null;
        ColorStateList.valueOf(androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(-1, (int) (255 * 0.92F)), color));
    }

    /** Finds the first action with a free-form remote input and a pending intent. */
    private static AppInfo detectInlineReply(
            NotificationItem item, ArrayList actionList, NotificationSettings settings) {
        // Actions are scanned in list order and the first qualifying one wins, so an earlier
        // action with free-form input shadows any later one.
        for (NotificationAction notificationAction : (ArrayList<NotificationAction>) actionList) {
            Notification.Action action = notificationAction.action;
            if (action == null) {
                continue;
            }
            RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs == null) {
                continue;
            }
            RemoteInput freeFormInput = null;
            // Only the first RemoteInput that allows free-form text is kept; inputs restricted to
            // fixed choices do not qualify an action.
            for (RemoteInput input : remoteInputs) {
                if (input.getAllowFreeFormInput()) {
                    freeFormInput = input;
                    break;
                }
            }
            if (freeFormInput == null) {
                continue;
            }
            PendingIntent actionIntent = action.actionIntent;
            if (actionIntent == null) {
                continue;
            }
            // Reply suggestions come from settings.smartReplies when non-empty; otherwise from the
            // remote input's choices, and otherwise an empty list.
            Collection replies = (Collection) settings.smartReplies;
            if (replies.isEmpty()) {
                CharSequence[] choices = freeFormInput.getChoices();
                replies = choices != null ? ArraysKt.toList(choices) : null;
                if (replies == null) {
                    replies = CollectionsKt.emptyList();
                }
            }
            List replyList = (List) replies;
            // At most 3 suggestions are kept: a list of 5 becomes a subList view of its first 3
            // elements, while a list of 3 or fewer is passed through unchanged.
            List limitedReplies = replyList.size() > 3 ? replyList.subList(0, 3) : replyList;
            return new AppInfo(item, notificationAction, action, actionIntent, freeFormInput, limitedReplies);
        }
        return null;
    }

    /**
     * Builds a styled plain body for notifications without messaging content; the car-extender
     * branch runs only when BuildFlags.isAtLeastN is false, BuildFlags.isAtLeastM is true and the
     * car extensions key exists, and it sets handled so the template switch is skipped.
     */
    private static CharSequence getText(Notification notification, Bundle bundle, String template) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean handled = false;
        if (!BuildFlags.isAtLeastN && BuildFlags.isAtLeastM && bundle.containsKey("android.car.EXTENSIONS")) {
            Notification.CarExtender.UnreadConversation unreadConversation =
                    new Notification.CarExtender(notification).getUnreadConversation();
            if (unreadConversation != null) {
                String[] participants = unreadConversation.getParticipants();
                String[] messages = unreadConversation.getMessages();
                // Both participants and messages must be non-empty; otherwise handled stays false
                // and the template-based path produces the text instead.
                if (participants != null && participants.length != 0
                        && messages != null && messages.length != 0) {
                    StringBuilder sb = new StringBuilder();
                    int i = 0;
                    for (String participant : participants) {
                        if (participant != null && participant.length() != 0) {
                            sb.append(participant);
                            if (i < unreadConversation.getParticipants().length - 1) {
                                sb.append(", ");
                            }
                        }
                        i++;
                    }
                    // The participant names become one bold line followed by a blank line, then
                    // the messages are appended with separators between them.
                    if (sb.length() > 0) {
                        spannableStringBuilder.append(sb, new StyleSpan(Typeface.BOLD), 0).append('\n');
                        if (messages.length != 0) {
                            spannableStringBuilder.append('\n');
                        }
                    }
                    int i2 = 0;
                    for (String message : messages) {
                        if (message != null && message.length() != 0) {
                            spannableStringBuilder.append((CharSequence) message);
                            if (i2 < messages.length - 1) {
                                spannableStringBuilder.append('\n');
                            }
                        }
                        i2++;
                    }
                    appendSummaryText(bundle, spannableStringBuilder);
                    handled = true;
                }
            }
        }
        if (!handled) {
            // A null template is checked before the switch because switching on a null String
            // throws; that case falls back to the plain android.text extra.
            if (template == null) {
                appendText(bundle, spannableStringBuilder);
            } else {
                switch (template) {
                    case "android.app.Notification$BigPictureStyle":
                    case "android.app.Notification$BigTextStyle":
                        // Big-picture and big-text templates prefer the non-empty android.bigText
                        // extra and otherwise fall back to android.text.
                        CharSequence bigText = bundle.getCharSequence("android.bigText");
                        if (bigText != null && bigText.length() != 0) {
                            spannableStringBuilder.append(bigText);
                        } else {
                            appendText(bundle, spannableStringBuilder);
                        }
                        appendSummaryText(bundle, spannableStringBuilder);
                        break;
                    case "android.app.Notification$InboxStyle":
                        // Inbox lines are joined with separators; empty or null lines are skipped,
                        // and the separator is added only when the line is not the last array
                        // slot.
                        CharSequence[] charSequenceArray = bundle.getCharSequenceArray("android.textLines");
                        if (charSequenceArray != null && charSequenceArray.length != 0) {
                            int i3 = 0;
                            for (CharSequence line : charSequenceArray) {
                                if (line != null && line.length() != 0) {
                                    spannableStringBuilder.append(line);
                                    if (i3 < charSequenceArray.length - 1) {
                                        spannableStringBuilder.append('\n');
                                    }
                                }
                                i3++;
                            }
                        }
                        appendSummaryText(bundle, spannableStringBuilder);
                        break;
                    default:
                        appendText(bundle, spannableStringBuilder);
                        break;
                }
            }
        }
        // All TextAppearanceSpan instances are stripped from the finished text, so size and color
        // spans supplied by the posting app do not carry over while other spans, such as the bold
        // participant line, remain.
        for (TextAppearanceSpan textAppearanceSpan : spannableStringBuilder.getSpans(
                0, spannableStringBuilder.length(), TextAppearanceSpan.class)) {
            spannableStringBuilder.removeSpan(textAppearanceSpan);
        }
        return spannableStringBuilder;
    }

    /**
     * Adds the summary text only when BuildFlags.isAtLeastN is false, putting a separator first
     * when the builder already has content so an empty builder never starts with one.
     */
    public static void appendSummaryText(Bundle bundle, SpannableStringBuilder spannableStringBuilder) {
        if (!BuildFlags.isAtLeastN) {
            CharSequence charSequence = bundle.getCharSequence("android.summaryText");
            if (charSequence != null && charSequence.length() != 0) {
                if (spannableStringBuilder.length() > 0) {
                    spannableStringBuilder.append('\n');
                }
                spannableStringBuilder.append(charSequence);
            }
        }
    }

    /**
     * Appends android.text only when it is non-null and non-empty; otherwise the builder is left
     * unchanged.
     */
    public static void appendText(Bundle bundle, SpannableStringBuilder spannableStringBuilder) {
        CharSequence charSequence = bundle.getCharSequence("android.text");
        if (charSequence != null && charSequence.length() != 0) {
            spannableStringBuilder.append(charSequence);
        }
    }

    /**
     * Returns null when the extras hold no message array, which makes the caller fall back to
     * getText. Otherwise it returns either a single body (one sender, not a group conversation) or
     * up to six per-sender InboxLine entries.
     */
    private final ExpandedContent getExpandedContent(
            Context context,
            Notification notification,
            Bundle bundle,
            NotificationItem item) {
        int color = item.getColor();
        Parcelable[] parcelableArray = bundle.getParcelableArray("android.messages");
        if (parcelableArray == null) {
            return null;
        }
        CharSequence conversationTitle = bundle.getCharSequence("android.conversationTitle");
        // The fallback sender is lazy, so the bundle is parsed for it only when some group has no
        // sender of its own.
        Lazy fallbackSender = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MessagingUserLoader(bundle));
        ArrayList<MessageItem> fromParcelables = MessageItem.Companion.fromParcelables(parcelableArray);
        List<MessageGroup> groups;
        // Fewer than two messages need no grouping: 0 gives an empty list, 1 gives a single group.
        if (fromParcelables.size() < 2) {
            groups = fromParcelables.isEmpty()
                    ? CollectionsKt.emptyList()
                    : Collections.singletonList(new MessageGroup((MessageItem)
                            CollectionsKt.first(fromParcelables)));
        } else {
            ArrayList<MessageGroup> arrayList = new ArrayList<>(6);
            IconFetcher iconFetcher = new IconFetcher<>();
            CharSequence lastKey = null;
            // Consecutive messages from the same sender are grouped together.
            for (MessageItem messageItem : fromParcelables) {
                Person sender = messageItem.sender;
                CharSequence key;
                if (sender == null) {
                    key = null;
                } else {
                    key = sender.getKey();
                    if (key == null) {
                        key = sender.getName();
                    }
                }
                // iconFetcher.value holds the group currently being extended; it starts null, so
                // the first message always opens a group. Senders A, A, B, A give three groups:
                // [A, A], [B], [A]. Keys compare the sender key, or the name when the key is null.
                if (!(iconFetcher.value != null
                        && TextUtils.equals(key, lastKey))) {
                    MessageGroup group = new MessageGroup(messageItem);
                    arrayList.add(group);
                    iconFetcher.value = group;
                    lastKey = key;
                } else {
                    ((MessageGroup) iconFetcher.value).messages.add(messageItem);
                }
            }
            groups = arrayList;
        }
        boolean isGroupConversation = item.isGroupConversation;
        // A single group outside a group conversation is shown as one body: its messages joined by
        // newlines, with an empty lines list.
        if (groups.size() == 1 && !isGroupConversation) {
            StringBuilder sb = new StringBuilder();
            MessageGroup group = (MessageGroup) CollectionsKt.first(groups);
            Drawable drawable = null;
            Person sender = group.sender;
            // The sender avatar is loaded only when BuildFlags.isAtLeastP is true and the group
            // has a sender; if the sender has no loadable icon, a generated letter or person
            // avatar in the item color is used.
            if (BuildFlags.isAtLeastP && sender != null) {
                IconCompat iconCompat = sender.getIcon();
                drawable = iconCompat == null ? null : iconCompat.loadDrawable(context);
                if (drawable == null) {
                    drawable = AvatarFactory.createIcon(context, sender, color, false);
                }
            }
            // Without a conversation title, the group's sender name (or the fallback sender's)
            // becomes the title.
            if (conversationTitle == null || conversationTitle.length() == 0) {
                Person sender2 = group.sender;
                if (sender2 == null) {
                    sender2 = (Person) fallbackSender.getValue();
                }
                conversationTitle = sender2 != null ? sender2.getName() : null;
            }
            int lastIndex = CollectionsKt.getLastIndex(group.messages);
            int index = 0;
            for (Object message : group.messages) {
                sb.append(((MessageItem) message).text);
                if (index != lastIndex) {
                    sb.append('\n');
                }
                index++;
            }
            return new ExpandedContent(drawable, conversationTitle, sb, CollectionsKt.emptyList());
        }
        ArrayList<InboxLine> arrayList2 = new ArrayList<>();
        // Only the last six groups are shown.
        for (int iMax = Math.max(0, groups.size() - 6);
                iMax < groups.size();
                iMax++) {
            MessageGroup group2 = groups.get(iMax);
            Person sender3 = group2.sender;
            if (sender3 == null) {
                sender3 = (Person) fallbackSender.getValue();
            }
            ArrayList messages = group2.messages;
            CollectionsKt.getLastIndex(messages);
            Drawable drawable2 = null;
            if (sender3 != null) {
                IconCompat iconCompat2 = sender3.getIcon();
                drawable2 = iconCompat2 == null ? null : iconCompat2.loadDrawable(context);
                if (drawable2 == null) {
                    int senderColor = item.getColor();
                    // Here createIcon gets shiftLightness true, so each sender in a multi-line
                    // conversation can get a differently shaded avatar from the same base color.
                    drawable2 = AvatarFactory.createIcon(context, sender3, senderColor, true);
                }
            }
            CharSequence senderName = sender3 != null ? sender3.getName() : null;
            // All messages of one group are joined with newlines through
            // JoinSeparator.TEXT_TRANSFORM into the single text of one InboxLine.
            String joinedText = CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", (Function1) message -> ((MessageItem) message).text);
            arrayList2.add(new InboxLine(drawable2, senderName, joinedText));
        }
        Drawable drawableLoadDrawable;
        // A group conversation takes the notification's large icon; otherwise the avatar of the
        // first group that has a sender is used, and it stays null when no group has one.
        if (isGroupConversation) {
            Icon largeIcon = notification.getLargeIcon();
            drawableLoadDrawable = largeIcon != null ? largeIcon.loadDrawable(context) : null;
        } else {
            MessageGroup messageGroup = null;
            Iterator it = ((Iterable) groups).iterator();
            while (it.hasNext()) {
                MessageGroup candidate = (MessageGroup) it.next();
                if (candidate.sender != null) {
                    messageGroup = candidate;
                    break;
                }
            }
            drawableLoadDrawable = null;
            if (messageGroup != null) {
                Person sender4 = messageGroup.sender;
                if (sender4 != null) {
                    IconCompat iconCompat3 = sender4.getIcon();
                    drawableLoadDrawable = iconCompat3 == null ? null : iconCompat3.loadDrawable(context);
                    if (drawableLoadDrawable == null) {
                        drawableLoadDrawable = AvatarFactory.createIcon(context, sender4, color, false);
                    }
                }
            }
        }
        return new ExpandedContent(drawableLoadDrawable, conversationTitle, null, arrayList2);
    }

    /**
     * For big-picture notifications, android.largeIcon.big decides alone when its key is present:
     * an Icon (M and above) or a Bitmap wrapped in a BitmapDrawable, and null for any other value, with
     * no fallback to the large icon. Without that key, and for other templates, the large icon is
     * used on M and above.
     */
    private final Drawable resolveIcon(
            Bundle bundle, Notification notification, boolean isBigPicture, Context context) {
        if (isBigPicture) {
            if (bundle.containsKey("android.largeIcon.big")) {
                Parcelable parcelable = bundle.getParcelable("android.largeIcon.big");
                if (parcelable == null) {
                    return null;
                }
                if (BuildFlags.isAtLeastM && (parcelable instanceof Icon)) {
                    return ((Icon) parcelable).loadDrawable(context);
                }
                if (parcelable instanceof Bitmap) {
                    return new BitmapDrawable(context.getResources(), (Bitmap) parcelable);
                }
                return null;
            }
            if (BuildFlags.isAtLeastM) {
                Icon largeIcon = notification.getLargeIcon();
                if (largeIcon == null) {
                    return null;
                }
                return largeIcon.loadDrawable(context);
            }
        } else if (BuildFlags.isAtLeastM) {
            Icon largeIcon2 = notification.getLargeIcon();
            if (largeIcon2 == null) {
                return null;
            }
            return largeIcon2.loadDrawable(context);
        }
        return null;
    }

    @Override
    public final Koin getKoin() {
        // Supplies the Koin container that the lazy service fields use to resolve their values.
        return GlobalContext.INSTANCE.get();
    }

    public static final class AvatarFactory {

        /**
         * Returns null for a sender without a name, so callers must handle a missing avatar. The
         * sender key, or the name when the key is null, is hashed to vary the shade.
         */
        public static Drawable createIcon(
                Context context, Person sender, int color, boolean shiftLightness) {
            CharSequence name = sender.getName();
            if (name == null || name.length() == 0) {
                return null;
            }
            CharSequence key = sender.getKey();
            int hashCode = (key == null ? name : key).hashCode();
            if (shiftLightness) {
                // Shift the lightness by a hash-derived amount so senders get distinct colors.
                double lightness = androidx.core.graphics.ColorUtils.calculateLuminance(color);
                // offset = abs(hash) % 8 / 4 - 0.5, giving one of -0.5, -0.25, 0, 0.25, 0.5, 0.75,
                // 1.0 or 1.25. The margin terms push very dark colors lighter and very light
                // colors darker. For lightness 0.5 and hash % 8 = 6, shift = (1.0 + 0 - 0) * 20 =
                // 20.
                float offset = Math.abs(hashCode) % 8 / 4.0F - 0.5F;
                double margin = 0.1F;
                int shift = (int) ((offset + (float) Math.max(margin - lightness, 0.0)
                        - (float) Math.max(margin - (1.0F - lightness), 0.0)) * 20.0F);
                double[] lab = {0.0, 0.0, 0.0};
                androidx.core.graphics.ColorUtils.colorToLAB(color, lab);
                double l = lab[0];
                // The computed shift is subtracted from or added to the Oklab L channel depending
                // on this threshold, and the result is clamped to the range 0 to 100 before
                // converting back to an RGB int.
                if (l >= 4.0) {
                    lab[0] = Math.max(0.0, l - shift);
                } else {
                    lab[0] = Math.min(100.0, l + shift);
                }
                color = androidx.core.graphics.ColorUtils.LABToColor(lab[0], lab[1], lab[2]);
            }
            // The foreground color is derived from -1 (opaque white) and the base color with a
            // factor of 2.0, and paired with the base color for both avatar styles.
            int adjustedColor = ColorUtils.adjustChroma(-1, color, 2.0);
            Character letter = LetterExtractor.extractLetter(name);
            // A name whose extracted character is a letter gets a letter avatar; anything else,
            // such as a digit or symbol, falls back to the ic_person drawable in a badge.
            if (letter != null && Character.isLetter(letter.charValue())) {
                return new LetterDrawable(letter.charValue(), new Pair<>(adjustedColor, color));
            }
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_person);
            return new BadgeDrawable(context, drawable, adjustedColor, color, 0.0F);
        }
    }

    /**
     * Result of parsing messaging extras: either icon, title and body (single sender) or icon,
     * title and lines with a null body (multiple groups).
     */
    public static final class ExpandedContent {
        public final Drawable icon;
        public final CharSequence title;
        public final CharSequence body;
        public final List<InboxLine> lines;

        public ExpandedContent(
                Drawable icon, CharSequence title, StringBuilder body, List lines) {
            this.icon = icon;
            this.title = title;
            this.body = body;
            this.lines = lines;
        }
    }

    /**
     * One rendered conversation line: a sender avatar, which may be null, the sender name, and
     * that sender's messages joined by newlines.
     */
    public static final class InboxLine {
        public final Drawable icon;
        public final CharSequence title;
        public final CharSequence text;

        public InboxLine(Drawable icon, CharSequence title, String text) {
            this.icon = icon;
            this.title = title;
            this.text = text;
        }
    }
}
