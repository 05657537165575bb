/*
 * Snapshots how a status-bar notification is ranked and configured. Each value is read from a
 * NotificationListenerService.Ranking only when the matching FeatureFlags level holds, and a fixed
 * default is used otherwise. The first constructor derives every field from the notification and
 * its ranking, while the second takes the values ready-made. equals and hashCode compare snapshots
 * by value, but the reply and action lists count only by size, and the shortcut counts only by id
 * and only when FeatureFlags.isAtLeastS holds. All fields are final, so a snapshot never changes
 * after construction.
 */
package app.di;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettings {
    public static final Companion Companion = new Companion();

    /**
     * Null below O or when the ranking carries no channel.
     */
    public final String channelId;

    public final CharSequence channelName;
    public final boolean hasUserSetImportance;
    public final int importance;
    public final int userSentiment;
    public final boolean showBadge;
    public final boolean suspended;
    public final boolean suppressedVisualEffects;

    /**
     * Read only on R and later, otherwise null.
     */
    public final String parentChannelId;

    /**
     * Never null from the first constructor, which substitutes an empty list below Q or when the
     * ranking returns null.
     */
    public final List<CharSequence> smartReplies;

    public final List<Notification.Action> smartActions;

    /**
     * Filled only on S and later, otherwise null.
     */
    public final ShortcutInfo shortcut;

    /** Whether the channel may show its notifications as bubbles (Q and later, otherwise false). */
    public final boolean hasShownBubble;

    /** Whether the user marked the channel's conversation as important (R and later, otherwise false). */
    public final boolean isImportantConversation;

    /**
     * Every value is first computed into a local under its own version check, and the fields are
     * assigned at the end. ranking is dereferenced whenever isAtLeastO or isAtLeastP holds, so it
     * must be non-null then. statusBarNotification is read only below O.
     */
    public NotificationSettings(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
        boolean canShowBadge;
        boolean isSuspended;
        boolean z;
        CharSequence name;
        boolean hasUserSetImportance2;
        int userSentiment2;
        int importance2;
        ShortcutInfo conversationShortcutInfo;
        if (FeatureFlags.isAtLeastO) {
            canShowBadge = ranking.canShowBadge();
        } else {
            // Below O the ranking is not consulted and badges default to shown.
            canShowBadge = true;
        }
        if (FeatureFlags.isAtLeastP) {
            isSuspended = ranking.isSuspended();
        } else {
            isSuspended = false;
        }
        // Only bit 256 of the suppressed-effects mask matters: a mask of 257 gives true, a mask of
        // 1 gives false.
        if (FeatureFlags.isAtLeastP && (ranking.getSuppressedVisualEffects() & 256) == 256) {
            z = true;
        } else {
            z = false;
        }
        // The channel is fetched separately for each field, each under its own level: id and name
        // need O, parent id needs R, and hasUserSetImportance needs Q.
        NotificationChannel channel = FeatureFlags.isAtLeastO ? ranking.getChannel() : null;
        String id = channel != null ? channel.getId() : null;
        NotificationChannel parentChannel = FeatureFlags.isAtLeastR ? ranking.getChannel() : null;
        String parentChannelId2 = parentChannel != null ? parentChannel.getParentChannelId() : null;
        NotificationChannel namedChannel = FeatureFlags.isAtLeastO ? ranking.getChannel() : null;
        if (namedChannel != null) {
            name = namedChannel.getName();
        } else {
            name = null;
        }
        NotificationChannel importanceChannel = FeatureFlags.isAtLeastQ ? ranking.getChannel() : null;
        if (importanceChannel != null) {
            hasUserSetImportance2 = importanceChannel.hasUserSetImportance();
        } else {
            hasUserSetImportance2 = false;
        }
        if (FeatureFlags.isAtLeastP) {
            userSentiment2 = ranking.getUserSentiment();
        } else {
            userSentiment2 = 0;
        }
        // Missing lists become the shared empty list, so both list fields are non-null
        // and equals and hashCode can call size() without checks.
        List emptyListsVar = CollectionsKt.emptyList();
        List smartReplies2 = null;
        if (FeatureFlags.isAtLeastQ) {
            smartReplies2 = ranking.getSmartReplies();
        }
        if (smartReplies2 == null) {
            smartReplies2 = emptyListsVar;
        }
        List smartActions2 = null;
        if (FeatureFlags.isAtLeastQ) {
            smartActions2 = ranking.getSmartActions();
        }
        if (smartActions2 == null) {
            smartActions2 = emptyListsVar;
        }
        // Maps the channel importance (or the legacy priority) to a level from 1 to 4.
        if (FeatureFlags.isAtLeastO) {
            // Traced: 2 gives 2, 3 gives 3, 5 gives 4, and 0 gives 1. Any other value, such as
            // -1000 or 6, also falls to 1.
            int importance3 = ranking.getImportance();
            if (importance3 == 0 || importance3 == 1) {
                importance2 = 1;
            } else if (importance3 == 2) {
                importance2 = 2;
            } else if (importance3 == 3) {
                importance2 = 3;
            } else if (importance3 == 4 || importance3 == 5) {
                importance2 = 4;
            } else {
                importance2 = 1;
            }
        } else {
            // Below O the notification's priority field decides: -1 gives 2, 0 gives 3, 1 or 2
            // gives 4, and -2 or any other value gives 1.
            int i = statusBarNotification.getNotification().priority;
            if (i == (-1)) {
                importance2 = 2;
            } else if (i == 0) {
                importance2 = 3;
            } else if (i == 1 || i == 2) {
                importance2 = 4;
            } else {
                importance2 = 1;
            }
        }
        this.importance = importance2;
        if (FeatureFlags.isAtLeastS) {
            conversationShortcutInfo = ranking.getConversationShortcutInfo();
        } else {
            conversationShortcutInfo = null;
        }
        this.showBadge = canShowBadge;
        this.suspended = isSuspended;
        this.suppressedVisualEffects = z;
        this.channelId = id;
        this.parentChannelId = parentChannelId2;
        this.channelName = name;
        this.hasUserSetImportance = hasUserSetImportance2;
        this.userSentiment = userSentiment2;
        this.smartReplies = (List<CharSequence>) smartReplies2;
        this.smartActions = (List<Notification.Action>) smartActions2;
        this.shortcut = conversationShortcutInfo;
        this.hasShownBubble = importanceChannel != null && importanceChannel.canBubble();
        this.isImportantConversation = parentChannel != null && parentChannel.isImportantConversation();
    }

    /**
     * Stores the arguments as given, with no version checks or null defaults. The lists must be
     * non-null because equals and hashCode call size() on them.
     */
    public NotificationSettings(boolean showBadge, boolean suspended, boolean suppressedVisualEffects, String channelId,
            String parentChannelId, CharSequence channelName, boolean hasUserSetImportance, int userSentiment,
            List<? extends CharSequence> smartReplies, List<? extends Notification.Action> smartActions, int importance,
            ShortcutInfo shortcut) {
        this.showBadge = showBadge;
        this.suspended = suspended;
        this.suppressedVisualEffects = suppressedVisualEffects;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
        this.hasUserSetImportance = hasUserSetImportance;
        this.userSentiment = userSentiment;
        this.smartReplies = (List<CharSequence>) smartReplies;
        this.smartActions = (List<Notification.Action>) smartActions;
        this.importance = importance;
        this.shortcut = shortcut;
        this.hasShownBubble = false;
        this.isImportantConversation = false;
    }

    @Override
    public final boolean equals(Object t1) {
        if (this == t1) {
            return true;
        }
        if (!(t1 instanceof NotificationSettings)) {
            return false;
        }
        // The lists are compared only by size, so two snapshots whose replies differ in text but
        // not in count are equal.
        int size = this.smartActions.size();
        NotificationSettings notificationSettings = (NotificationSettings) t1;
        if (size != notificationSettings.smartActions.size() || this.smartReplies.size() != notificationSettings.smartReplies.size() || this.showBadge != notificationSettings.showBadge || this.suspended != notificationSettings.suspended || this.suppressedVisualEffects != notificationSettings.suppressedVisualEffects || !Intrinsics.areEqual(this.channelId, notificationSettings.channelId) || !Intrinsics.areEqual(this.parentChannelId, notificationSettings.parentChannelId) || !Intrinsics.areEqual(this.channelName, notificationSettings.channelName) || this.hasUserSetImportance != notificationSettings.hasUserSetImportance || this.userSentiment != notificationSettings.userSentiment || this.importance != notificationSettings.importance) {
            return false;
        }
        // Below S the shortcut is ignored, so snapshots that differ only in shortcut are equal.
        if (!FeatureFlags.isAtLeastS) {
            return true;
        }
        // Shortcuts are compared by id, with a missing shortcut treated as a null id.
        ShortcutInfo shortcutInfo = this.shortcut;
        String str = null;
        if (shortcutInfo != null) {
            str = shortcutInfo.getId();
        }
        ShortcutInfo shortcutInfo2 = notificationSettings.shortcut;
        return Intrinsics.areEqual(str, shortcutInfo2 != null ? shortcutInfo2.getId() : null);
    }

    /**
     * Folds the same fields that equals checks, in a fixed order with multiplier 31. Booleans
     * contribute 1231 or 1237, as Boolean.hashCode does, and null strings contribute 0.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        if (this.showBadge) {
            i = 1231;
        } else {
            i = 1237;
        }
        int i26 = i * 31;
        if (this.suspended) {
            i2 = 1231;
        } else {
            i2 = 1237;
        }
        int i27 = (i26 + i2) * 31;
        if (this.suppressedVisualEffects) {
            i3 = 1231;
        } else {
            i3 = 1237;
        }
        int i28 = (i27 + i3) * 31;
        String str = this.channelId;
        if (str == null) {
            i4 = 0;
        } else {
            i4 = str.hashCode();
        }
        int i30 = (i28 + i4) * 31;
        String str2 = this.parentChannelId;
        if (str2 == null) {
            i5 = 0;
        } else {
            i5 = str2.hashCode();
        }
        int i31 = (i30 + i5) * 31;
        CharSequence charSequence = this.channelName;
        if (charSequence == null) {
            i6 = 0;
        } else {
            i6 = charSequence.hashCode();
        }
        int i32 = (i31 + i6) * 31;
        if (this.hasUserSetImportance) {
            i7 = 1231;
        } else {
            i7 = 1237;
        }
        int i33 = (i32 + i7) * 31;
        int i34 = this.userSentiment;
        // The tail folds userSentiment, then the reply count, then the action count, then
        // importance. With sentiment 0, two replies, one action and importance 3, the result is
        // ((i33*31 + 2)*31 + 1)*31 + 3.
        int result = (this.smartActions.size() + (this.smartReplies.size() + (i33 + i34) * 31) * 31) * 31 + this.importance;
        // The shortcut id is mixed in only on S with a non-null shortcut, so below S the hash
        // matches equals, which ignores the shortcut there.
        if (FeatureFlags.isAtLeastS && this.shortcut != null) {
            result = (result * 31) + this.shortcut.getId().hashCode();
        }
        return result;
    }

    public static final class Companion {
    }
}
