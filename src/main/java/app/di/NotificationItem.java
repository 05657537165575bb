package app.di;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import dralalio.launcher.R;
import androidx.core.view.ViewGroupKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import dralalio.launcher.notification.NotificationController;
import app.ItemInfo;

public final class NotificationItem implements NotificationInfo, Comparable<NotificationItem> {
    public static final Companion Companion = new Companion();
    /**
     * Categories that keep a clearable non-messaging item at the default level 1 rather than 2.
     */
    public static final Set<String> systemCategories = SetsKt.setOf(new String[]{"promo", "sys", "progress", "err", "service"});
    @Nullable public Long dismissCount;
    @Nullable public Integer dismissCode;
    @Nullable public Long dismissTime;
    public final Context context;
    public final StatusBarNotification statusBarNotification;
    @Nullable public final String template;
    public final NotificationSettings channel;
    public final String category;
    public final Notification notification;
    public final Collection<NotificationAction> actions;
    public final Bundle extras;
    @NonNull public final AppKey appKey;
    public final boolean isAlert;
    public final boolean isClearable;
    /** An ongoing notification (it can't be swiped away): its rows rank first (SelectionItem2). */
    public final boolean isPinned;
    public final boolean isForegroundService;
    public final boolean isGroupConversation;
    public final boolean isMessaging;
    public final int keyHash;
    public final int priority;
    @NonNull public final AtomicReference<NotificationLayout> layoutCache = new AtomicReference<>();
    @NonNull public final Lazy<NotificationViewModel> viewModelLazy;
    @NonNull public final Lazy isCustomView;
    public boolean dismissed;

    public NotificationItem() {
        throw null;
    }

    public NotificationItem(Context context, StatusBarNotification statusBarNotification, NotificationSettings channel, boolean isAlert, int defaults) {
        // Bit 8 of defaults forces an empty action collection instead of null, and bit 16 forces
        // isAlert to false.
        this(context, statusBarNotification, channel, (defaults & 8) != 0 ? CollectionsKt.emptyList() : null,
                (defaults & 0x10) != 0 ? false : isAlert);
    }

    public NotificationItem(Context context, StatusBarNotification statusBarNotification, NotificationSettings channel, Collection<NotificationAction> actions, boolean isAlert) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.channel = channel;
        this.actions = actions;
        this.isAlert = isAlert;

        this.appKey = new AppKey(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        this.notification = statusBarNotification.getNotification();
        this.extras = notification.extras;
        this.template = extras.getString(Notification.EXTRA_TEMPLATE);
        this.viewModelLazy = LazyKt.lazy(() -> new NotificationViewModel(this, context, template, extras));
        this.category = notification.category;
        // Cached because equals and hashCode use it on every call; the key itself is never stored.
        this.keyHash = getKey().hashCode();
        // True only for group summaries with a non-null group, so sorting lifts group summaries
        // above their children.
        this.isForegroundService = notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == Notification.FLAG_GROUP_SUMMARY;
        this.isClearable = !((notification.flags & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT);
        this.isPinned = !this.isClearable;
        // Any one signal is enough: a conversation id on the channel, the message category or a
        // MessagingStyle template.
        this.isMessaging = channel.parentChannelId != null
                || Intrinsics.areEqual(category, Notification.CATEGORY_MESSAGE)
                || Intrinsics.areEqual(template, "android.app.Notification$MessagingStyle");
        // Only messaging items can be group conversations; the feature flag picks the explicit
        // extra or falls back to a conversation title being present.
        this.isGroupConversation = isMessaging && (FeatureFlags.isAtLeastP
                ? extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
                : FeatureFlags.isAtLeastN && extras.containsKey(Notification.EXTRA_CONVERSATION_TITLE));
        // Evaluated lazily so the extras lookups run only when a caller asks about custom views.
        this.isCustomView = LazyKt.lazy(LazyThreadSafetyMode.NONE, () ->
                Intrinsics.areEqual(template, "android.app.Notification$MediaStyle")
                        || Intrinsics.areEqual(category, Notification.CATEGORY_TRANSPORT)
                        || extras.get(Notification.EXTRA_MEDIA_SESSION) != null
                        || extras.getBoolean("android.contains.customView", false));
        // 0: unsupported style or pinned/hidden channel, 1: default, 2: regular category, 3: messaging
        int level = 1;
        // A template outside styleClasses, or a pinned or hidden channel, drops the item to level
        // 0 whatever else holds; a null template counts as a known style.
        if ((template == null || styleClasses.contains(template)) && !channel.suspended && !channel.suppressedVisualEffects) {
            // Inactive channels, ongoing items and IMPORTANCE_MIN channels keep the default level
            // 1 even when they are messaging.
            if (channel.showBadge && isClearable && channel.importance != NotificationManager.IMPORTANCE_MIN) {
                if (isMessaging) {
                    level = 3;
                } else if (!CollectionsKt.contains(systemCategories, category)) {
                    level = 2;
                }
            }
        } else {
            level = 0;
        }
        this.priority = level;
    }

    public NotificationItem(NotificationItem other, NotificationSettings channel, Collection<NotificationAction> actions, int defaults) {
        // Bit 2 keeps the other item's channel and bit 4 keeps its actions; a copy is never an
        // alert.
        this(other.context, other.statusBarNotification, (defaults & 2) != 0 ? other.channel : channel,
                (defaults & 4) != 0 ? other.actions : actions, false);
    }

    @Override
    @NonNull
    public AppKey getAppKey(@NonNull UserHandleHelper repo) {
        return appKey;
    }

    public NotificationViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public boolean isMessaging() {
        return isMessaging;
    }

    @Override
    public int getImportance() {
        return channel.importance;
    }

    @Override
    public Integer getSortRank() {
        return channel.userSentiment;
    }

    @Override
    public boolean isForeground() {
        return isForegroundService;
    }

    @Override
    public String getPackageName() {
        return statusBarNotification.getPackageName();
    }

    @Override
    public String getChannelId() {
        return channel.channelId;
    }

    public String getGroup() {
        return notification.getGroup();
    }

    /** Whether a foreground service posted the notification (its history row keeps this flag). */
    public boolean getForegroundService() {
        return (notification.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0;
    }

    @Override
    public CharSequence getLabel() {
        return channel.channelName;
    }

    @Nullable
    @Override
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getKey() {
        return statusBarNotification.getKey();
    }

    @Override
    public boolean isClearable() {
        return isClearable;
    }

    @Override
    public boolean hasConversationId() {
        return channel.parentChannelId != null;
    }

    @Override
    public boolean isDefaultPriority() {
        return priority == 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationItem)) return false;
        NotificationItem item = (NotificationItem) o;
        String otherKey = item.getKey();
        // The cached hash is compared first as a cheap reject before the full key comparison.
        return keyHash == item.keyHash && Intrinsics.areEqual(getKey(), otherKey);
    }

    @Override
    public int hashCode() {
        return keyHash;
    }

    @Override
    @NonNull
    public String toString() {
        return "Ln(cc=" + getViewModel() + ")";
    }

    /**
     * Group summaries sort first, then items with a sort key before those without, ordered by that
     * key, then the natural order.
     */
    public int compareForSort(NotificationItem other) {
        int x = Boolean.compare(isForegroundService, other.isForegroundService);
        if (x != 0) return -x;
        String key1 = notification.getSortKey();
        String key2 = other.notification.getSortKey();
        if (key1 != null) {
            if (key2 == null) return -1;
            x = key1.compareTo(key2);
            if (x != 0) return x;
        } else if (key2 != null) return 1;
        return compareTo(other);
    }

    @Override
    public int compareTo(@NonNull NotificationItem other) {
        // Every step but the category test is negated, so higher priority, rank, importance and
        // newer post times come first. For example, priority 3 sorts before 2 and when 2000 before
        // 1000.
        int x = ComparisonsKt.compareValues(priority, other.priority);
        if (x != 0) return -x;
        // ValueChecks.compare is used here because sortRank is a nullable Integer.
        x = ComparisonsKt.compareValues(channel.userSentiment, other.channel.userSentiment);
        if (x != 0) return -x;
        x = ComparisonsKt.compareValues(channel.importance, other.channel.importance);
        if (x != 0) return -x;
        // Not negated: items with a category sort before those with a null category.
        x = Boolean.compare(category == null, other.category == null);
        if (x != 0) return x;
        x = ComparisonsKt.compareValues(notification.when, other.notification.when);
        if (x != 0) return -x;
        // The key is unique per notification, so the order is total and consistent with equals.
        return getKey().compareTo(other.getKey());
    }

    public int getColor() {
        return ColorUtils.adjustChroma(notification.color, -1, 3.0);
    }

    /**
     * Builds the layout at most once per winning thread; later calls return the published value.
     */
    public NotificationLayout getLayout() {
        NotificationLayout result = layoutCache.get();
        if (result != null) {
            return result;
        }
        result = new NotificationLayout(this, notification, extras, template, context, channel, actions);
        // Retry until the value is published or another thread has set one
        while (!layoutCache.compareAndSet(null, result) && layoutCache.get() == null) {
        }
        // The value built here is returned even when another thread published first, so callers
        // may hold a different instance than the cache.
        return result;
    }

    /**
     * Same key is not enough; a repost with a new post time or a changed channel counts as a
     * different notification.
     */
    public boolean isSameNotification(NotificationItem other) {
        if (this == other) return true;
        String otherKey = other.getKey();
        if (keyHash != other.keyHash || !Intrinsics.areEqual(getKey(), otherKey)) {
            return false;
        }
        if (statusBarNotification.getPostTime()
                != other.statusBarNotification.getPostTime()) {
            return false;
        }
        return Intrinsics.areEqual(channel, other.channel);
    }

    /**
     * Compares only list sizes, so two channels with equally many but different actions count as
     * the same.
     */
    public boolean hasSameActions(NotificationItem other) {
        return channel.smartActions.size() == other.channel.smartActions.size()
                && channel.smartReplies.size() == other.channel.smartReplies.size();
    }

    /**
     * Only opens settings for the current user and a known channel id; returns false otherwise so
     * the caller can fall back.
     */
    public static boolean openSettings(NotificationItem item, UserHandleHelper repository, @Nullable View view) {
        AppKey appKey = item.appKey;
        if (Intrinsics.areEqual(appKey.user, repository.getCurrentUser())) {
            String channelId = item.channel.channelId;
            if (channelId != null) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                Bundle args = new Bundle();
                // The channel id is passed both as a plain extra and inside the fragment args
                // bundle, so the settings screen can scroll to it either way.
                intent.putExtra(":settings:fragment_args_key", channelId);
                args.putString(":settings:fragment_args_key", channelId);
                intent.putExtra(":settings:show_fragment_args", args);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, appKey.packageName);
                ActivityLauncher.startActivity(item.context, intent, view);
                return true;
            }
        }
        return false;
    }

    /**
     * Title and text show only when there is a start icon; messaging text gets three lines, other
     * text one.
     */
    public void bindContent(ItemInfo indexItem, PopupBase tv, boolean hasStartIcon) {
        NotificationViewModel viewModel = getViewModel();
        CharSequence title = viewModel.title;
        bindSummary(tv);
        tv.titleView.setText(indexItem.title);
        boolean showTitle = !(title == null || title.length() == 0) && hasStartIcon;
        CharSequence text = viewModel.text;
        boolean showText = text.length() > 0 && hasStartIcon;
        tv.subtitleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (showTitle) {
            tv.subtitleView.setText(title);
        }
        tv.textView.setVisibility(showText ? View.VISIBLE : View.GONE);
        if (showText) {
            int maxLine = isMessaging ? 3 : 1;
            // Checked first so setMaxLines, which requests a new layout, runs only when the value
            // changes.
            if (tv.textView.getMaxLines() != maxLine) {
                tv.textView.setMaxLines(maxLine);
            }
            tv.textView.setText(text);
        }
    }

    public void bindSummary(PopupBase tv) {
        NotificationViewModel viewModel = getViewModel();
        RelativeTimeFormatter source = viewModel.timeStamp;
        String summary;
        if (source == null) {
            summary = null;
        } else {
            CharSequence sourceText = source.getRelativeText();
            // Equal source text reuses the formatted summary, so rebinding does not build a new
            // string each time.
            if (Intrinsics.areEqual(sourceText, viewModel.detail)) {
                summary = viewModel.label;
            } else {
                // The formatted summary is cached until its source text changes
                viewModel.detail = sourceText;
                // The bullet separates the summary from the title on the same line.
                summary = viewModel.label = " \u2022 " + sourceText;
            }
        }
        boolean hasSummary = !(summary == null || summary.length() == 0);
        tv.detailView.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
        if (hasSummary) {
            tv.detailView.setText(summary);
        }
    }

    /**
     * Ongoing items cannot be dismissed. The first dismiss reason and time are kept; later calls
     * do not overwrite them.
     */
    public boolean dismiss(NotificationController controller) {
        if (!isClearable) {
            return false;
        }
        // Alerts use -2 and other items -5, so logs can tell a swipe on an alert from a swipe in
        // the list.
        int code = isAlert ? -2 : -5;
        if (dismissCode == null) {
            dismissCode = code;
            dismissTime = System.currentTimeMillis();
        }
        return controller.containsNotification(this);
    }

    /**
     * Falls back to the full-screen intent when there is no content intent; a failed or absent
     * launch is logged and reported as false.
     */
    public boolean handleClick(NotificationController controller, View view) {
        PendingIntent intent = notification.contentIntent;
        if (intent == null) intent = notification.fullScreenIntent;
        if (intent == null || !AppRestarter.startIntentWithTransition(context, view, intent, null)) {
            DatabaseLog.reportMissingActivity(context);
            return false;
        }
        // Auto-cancel notifications are removed after a successful launch, with reason -3 for
        // alerts and -6 otherwise.
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            int code = isAlert ? -3 : -6;
            if (dismissCode == null) {
                dismissCode = code;
                dismissTime = System.currentTimeMillis();
            }
            controller.containsNotification(this);
        }
        return true;
    }

    public void bindView(CacheStore4 cache, ClockSource2 tracker, NotificationController controller, @NonNull NotificationLayout layout, NotificationPopup tv, boolean isUserSetup, boolean isPopup, boolean hasActions) {
        Intrinsics.areEqual(null, ThemeUtils.formatTime(dismissTime));
        @Nullable CharSequence title = isPopup ? layout.title : getViewModel().title;
        @Nullable CharSequence appLabel = getViewModel().appName;
        boolean hasTitleText = !(title == null || title.length() == 0);
        // Falls back to the app label when the title is empty; the title row hides only when both
        // are empty.
        boolean hasTitle = hasTitleText || !(appLabel == null || appLabel.length() == 0);
        tv.titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            tv.titleView.setText(hasTitleText ? title : appLabel);
        }
        bindSummary(tv);
        @Nullable BitmapDrawable bigPicture = isPopup ? layout.bigPicture : null;
        @Nullable CharSequence messageText = isPopup ? layout.text : getViewModel().text;
        boolean hasBigPicture = bigPicture != null;
        ImageView iconView = tv.iconView;
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(layout.icon);
        TextView textView = tv.textView;
        TextView subtitleView = tv.subtitleView;
        if (isPopup) {
            subtitleView.setVisibility(View.GONE);
            // In the popup the message text is assumed non-null, since length is read without a
            // null check.
            boolean hasMessageText = messageText.length() > 0;
            textView.setVisibility(hasMessageText ? View.VISIBLE : View.GONE);
            if (hasMessageText) {
                textView.setText(messageText);
            }
        } else {
            boolean hasMessageText = !(messageText == null || messageText.length() == 0);
            subtitleView.setVisibility(hasMessageText ? View.VISIBLE : View.GONE);
            if (hasMessageText) {
                subtitleView.setText(messageText);
            }
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = tv.bigPicture;
        imageView.setVisibility(hasBigPicture ? View.VISIBLE : View.GONE);
        if (hasBigPicture) {
            imageView.setImageDrawable(bigPicture);
            imageView.setContentDescription(layout.pictureDescription);
        }
        List<NotificationLayout.InboxLine> messages = layout.messageLines;
        int messagesPanelCount = messages.size();
        ViewGroup conversationList = tv.conversationList;
        // Conversation rows show only in the popup; otherwise any left from a recycled view are
        // removed.
        if (!isPopup || messagesPanelCount == 0) {
            if (conversationList.getChildCount() > 0) conversationList.removeAllViews();
        } else {
            // Rows are added or trimmed to match the message count so existing views and their
            // holders are reused.
            int diff = messagesPanelCount - conversationList.getChildCount();
            if (diff != 0) {
                if (diff > 0) {
                    for (int i = 0; i < diff; i++) {
                        View view = ViewUtilsKt.inflateLayout(conversationList, R.layout.popup_tile_notification_conversation_item);
                        view.setTag(new ConversationViewHolder(cache, view));
                        conversationList.addView(view);
                    }
                } else {
                    // Removes from the end, keeping the first messagesPanelCount rows.
                    conversationList.removeViews(messagesPanelCount, -diff);
                }
            }
            for (int i = 0; i < messagesPanelCount; i++) {
                NotificationLayout.InboxLine item = messages.get(i);
                ConversationViewHolder vh = (ConversationViewHolder) ViewGroupKt.get(conversationList, i).getTag();
                vh.iconView.setImageDrawable(item.icon);
                CharSequence headerText = item.title;
                boolean hasHeader = !(headerText == null || headerText.length() == 0);
                vh.headerView.setVisibility(hasHeader ? View.VISIBLE : View.GONE);
                if (hasHeader) {
                    vh.headerView.setText(headerText);
                }
                messageText = item.text;
                boolean hasContent = !(messageText == null || messageText.length() == 0);
                vh.contentView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                if (hasContent) {
                    vh.contentView.setText(messageText);
                }
            }
        }
        if (!isPopup || !hasActions) {
            if (tv.chipGroup.getChildCount() > 0) tv.chipGroup.removeAllViews();
        } else {
            List<NotificationAction> replies = layout.actions;
            AppInfo appInfo = layout.inlineReplyAction;
            // With app info and a set-up user, the first reply is left out and app labels are
            // added as extra chips.
            boolean isRemoteInputReply = appInfo != null && isUserSetup;
            Context context = tv.root.getContext();
            tv.chipGroup.getContext();
            // Example: 3 replies, first skipped, plus 2 labels gives 2 + 2 = 4 chips.
            int chipCount = (replies.size() - (isRemoteInputReply ? 1 : 0)) + (appInfo != null ? appInfo.labels.size() : 0);
            int diff = chipCount - tv.chipGroup.getChildCount();
            if (diff != 0) {
                if (diff > 0) {
                    for (int i = 0; i < diff; i++) {
                        Chip chip = new Chip(context, null);
                        chip.setTypeface(tracker.getFontSet().getTypeface(true, true));
                        tv.chipGroup.addView(chip);
                    }
                } else {
                    tv.chipGroup.removeViews(chipCount, -diff);
                }
            }
            // Read back after adding or removing so the loop runs over the chips actually present.
            chipCount = tv.chipGroup.getChildCount();
            for (int i = 0; i < chipCount; i++) {
                // Reply chips come first; the remaining positions index into the app labels after
                // the reply count.
                boolean hasReplyAction = i < replies.size() - (isRemoteInputReply ? 1 : 0);
                if (hasReplyAction) {
                    // Shifted by one when the first reply is left out, matching the count above.
                    NotificationAction action = replies.get(i + (isRemoteInputReply ? 1 : 0));
                    Chip chip = (Chip) ViewGroupKt.get(tv.chipGroup, i);
                    chip.setText(action.title);
                    chip.setTag(action);
                    chip.setChipIcon(action.icon);
                    // Reply chips have no stroke, while label chips use the dimension stroke width
                    // so the two kinds look different.
                    chip.setChipStrokeWidth(0);
                    chip.setOnClickListener(new NotificationClickListener(this, controller, layout, action));
                } else {
                    float strokeWidth = ThemeUtils.getDimenFloat(context, R.dimen.notification_reply_chip_stroke_width);
                    CharSequence label = appInfo.labels.get(i - (replies.size() - (isRemoteInputReply ? 1 : 0)));
                    Chip chip = (Chip) ViewGroupKt.get(tv.chipGroup, i);
                    chip.setText(label);
                    chip.setTag(label);
                    chip.setChipIcon(null);
                    chip.setChipStrokeWidth(strokeWidth);
                    chip.setOnClickListener(new ChipClickListener(controller, appInfo, chip));
                }
            }
        }
    }

    /**
     * Holds the views of one conversation row and is stored as the row's tag so rebinding skips
     * findViewById.
     */
    public static final class ConversationViewHolder {
        public final ImageView iconView;
        public final TextView headerView;
        public final TextView contentView;

        public ConversationViewHolder(CacheStore4 cache, View view) {
            iconView = view.findViewById(R.id.icon_image_view);
            headerView = view.findViewById(R.id.header_text_view);
            contentView = view.findViewById(R.id.content_text_view);
            cache.applyIconSize(iconView, IconSizeType.POPUP);
        }
    }

    /**
     * Notification styles the list can render; any other template gives level 0.
     */
    public static final Set<String> styleClasses = SetsKt.setOf(new String[]{
            "android.app.Notification$Style",
            "android.app.Notification$MessagingStyle",
            "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle",
            "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"
    });

    public static final class Companion {
    }
}
