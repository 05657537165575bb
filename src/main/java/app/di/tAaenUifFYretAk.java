/*
 * Builds the list of option entries for a launcher item's options menu and starts a chosen entry.
 * The constructor stores the injected collaborators, then takes the host target from the pop-up
 * mapper and the item from that target. `buildAction` and `buildEditPopUpAction` turn one action
 * type into one entry through `widgetManager`. `addActions` uses the item's type and flags, the
 * lists held by `pickIconOrNameActivityFactory`, a shared preference and the host target to decide
 * which entries to append, and in what order. `launchAction` either cancels pending work or wraps
 * the chosen feed item in a callback and enqueues it on `appItemActionMapper`.
 */
package app.di;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import app.ItemInfo;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;

/**
 * Holds its collaborators as final fields set once in the constructor; every entry builder goes
 * through `widgetManager`, and every launch goes through `appItemActionMapper`.
 */
public final class tAaenUifFYretAk {

    public final ItemOptionsDialog appState;

    public final Logger2 appRepository;

    public final HostView appItemPopUpActionMapper;

    public final ScreenController appItemActionMapper;

    public final Function0<Unit> clipboardBridge;

    public final ShortcutStore iconCache;

    public final IconCache actionDispatcher;

    public final ShortcutPinner shortcutDialogEncryptionHelper;

    public final DialogOptions dynamicLabelCalendarUpdater;

    public final Storage dynamicLabelBatteryUpdater;

    public final PopupWidgetController iconPackHelper;

    public final DialogHost mEncryptionHelper;

    public final AppRegistry iconStore;

    public final ActionRunner logAnalyticsEventUseCase;

    public final UserHandleHelper mainActivityControllerProvider;

    public final AnalyticsTracker launcherBridgeProvider;

    public final SharedPreferences moveHelper;

    public final CoroutineScope pickImageIntentFactory;

    public final Context context;

    public final Navigator pickIconOrNameActivityFactory;

    public final InboxController pickShortcutIconActivityFactory;

    public final GestureDetectorHolder mDynamicLabelApplicationsUpdater;

    public final SyncSessionTracker usageSettingsIntentHelper;

    public final ClipboardBridge clipboardHelper;

    public final PageLoader nameChangeHelper;

    public final DialogViewModel widgetSuggestionsVisitor;

    public final HapticFeedback2 widgetProviderInfoCountProvider;

    public final ActionCallback notExecuteUseCase;

    public final LauncherHandle categoryDialog;

    public final NotificationFactory widgetManager;

    public final HostTarget hostTarget;

    public final ItemInfo appItem;

    public final Lazy clipboardBridgeProvider;

    public final Lazy dynamicLabelAppUpdaterProvider;

    public tAaenUifFYretAk(ItemOptionsDialog appState_, Logger2 appRepository_, HostView appItemPopUpActionMapper_, ScreenController appItemActionMapper_, Function0<Unit> clipboardBridge_, ShortcutStore iconCache_, IconCache actionDispatcher_, ShortcutPinner shortcutDialogEncryptionHelper_, DialogOptions dynamicLabelCalendarUpdater, Storage dynamicLabelBatteryUpdater, PopupWidgetController iconPackHelper_, DialogHost mEncryptionHelper_, AppRegistry iconStore_, ActionRunner logAnalyticsEventUseCase_, UserHandleHelper mainActivityControllerProvider_, AnalyticsTracker launcherBridgeProvider_, SharedPreferences moveHelper_, CoroutineScope pickImageIntentFactory_, Context context_, Navigator pickIconOrNameActivityFactory_, InboxController pickShortcutIconActivityFactory_, GestureDetectorHolder mDynamicLabelApplicationsUpdater_, SyncSessionTracker usageSettingsIntentHelper_, ClipboardBridge clipboardHelper_, PageLoader nameChangeHelper_, DialogViewModel widgetSuggestionsVisitor_, HapticFeedback2 widgetProviderInfoCountProvider_, ActionCallback notExecuteUseCase_, LauncherHandle categoryDialog_, NotificationFactory widgetManager_) {
        this.appState = appState_;
        this.appRepository = appRepository_;
        this.appItemPopUpActionMapper = appItemPopUpActionMapper_;
        this.appItemActionMapper = appItemActionMapper_;
        this.clipboardBridge = clipboardBridge_;
        this.iconCache = iconCache_;
        this.actionDispatcher = actionDispatcher_;
        this.shortcutDialogEncryptionHelper = shortcutDialogEncryptionHelper_;
        this.dynamicLabelCalendarUpdater = dynamicLabelCalendarUpdater;
        this.dynamicLabelBatteryUpdater = dynamicLabelBatteryUpdater;
        this.iconPackHelper = iconPackHelper_;
        this.mEncryptionHelper = mEncryptionHelper_;
        this.iconStore = iconStore_;
        this.logAnalyticsEventUseCase = logAnalyticsEventUseCase_;
        this.mainActivityControllerProvider = mainActivityControllerProvider_;
        this.launcherBridgeProvider = launcherBridgeProvider_;
        this.moveHelper = moveHelper_;
        this.pickImageIntentFactory = pickImageIntentFactory_;
        this.context = context_;
        this.pickIconOrNameActivityFactory = pickIconOrNameActivityFactory_;
        this.pickShortcutIconActivityFactory = pickShortcutIconActivityFactory_;
        this.mDynamicLabelApplicationsUpdater = mDynamicLabelApplicationsUpdater_;
        this.usageSettingsIntentHelper = usageSettingsIntentHelper_;
        this.clipboardHelper = clipboardHelper_;
        this.nameChangeHelper = nameChangeHelper_;
        this.widgetSuggestionsVisitor = widgetSuggestionsVisitor_;
        this.widgetProviderInfoCountProvider = widgetProviderInfoCountProvider_;
        this.notExecuteUseCase = notExecuteUseCase_;
        this.categoryDialog = categoryDialog_;
        this.widgetManager = widgetManager_;
        // The host target comes from the pop-up mapper's `target` rather than from a constructor
        // argument, and it must be set before the next line, which reads the item from it.
        this.hostTarget = appItemPopUpActionMapper_.target;
        // The item is captured once at construction, so later changes to the host target's item
        // are not seen through this field.
        this.appItem = this.hostTarget.getAppItem();
        // Both providers are Kotlin lazies built over `this`, so their initializers run on first
        // `getValue()`, not here; they are created last so every field they might read is already
        // assigned.
        this.clipboardBridgeProvider = LazyKt.lazy(new HostViewExtensionsKt(this));
        this.dynamicLabelAppUpdaterProvider = LazyKt.lazy(new HostViewExtensionsKt$dynamicLabelAppUpdaterProvider$1(this));
    }

    /**
     * Builds the "edit pop-up" entry, the only entry whose title is a formatted string carrying
     * the item's title rather than a fixed resource.
     */
    public final ActionItem buildEditPopUpAction(ActionType actionType, ItemInfo item) {
        // Only the three pop-up edit types are accepted; any other type throws
        // `IllegalArgumentException` with the message "Failed requirement." before anything is
        // built.
        if (!ArraysKt.toSet(new ActionType[]{ActionType.EDIT_POP_UP_PROMINENT, ActionType.EDIT_POP_UP_EXPANDED, ActionType.EDIT_PARENT_POP_UP}).contains(actionType)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        NotificationFactory notificationFactory = this.widgetManager;
        // The item's title fills the format argument of `pop_up_edit`, so the label names the
        // specific item being edited.
        String string = this.context.getString(R.string.pop_up_edit, item.title);
        // The title resource slot is 0 and the formatted text goes in the string slot instead,
        // with the pop-up icon and no summary resource.
        return NotificationFactory.buildNotification$default(notificationFactory, actionType, R.drawable.ic_pop_up, 0, string, 0, null, 0, 1004);
    }

    /** Builds the option entry for a single action, selected by the action's ordinal. */
    public final ActionItem buildAction(ActionType actionType) {
        // Routing by ordinal: 1 gives install, 38 gives settings, 35 gives edit icon or name, 36
        // gives the hide-from-list entry, and the rest fall into the two nested switches.
        int ordinal = actionType.ordinal();
        ActionItem item;
        if (ordinal != 1) {
            if (ordinal != 38) {
                // Breaking out of this labelled block, from ordinal 18, skips the 35 and 36 checks
                // and lands on the shared edit-icon-or-name entry after the block.
                editIconOrName:
                {
                    if (ordinal != 35) {
                        if (ordinal != 36) {
                            switch (ordinal) {
                                // Entries for ordinals 4, 5, 6 and 9 carry both a title and a
                                // summary resource; the others in this switch carry a title only.
                                case 4:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_block_white_24dp, R.string.app_options_suggestion_remove,
                                            null, R.string.app_options_suggestion_remove_summary, null, 0, 980);
                                case 5:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_done_24dp, R.string.app_options_suggestions_add, null,
                                            R.string.app_options_suggestions_add_summary_v2, null, 0, 980);
                                case 6:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_visibility_24dp, R.string.app_options_blacklist_remove, null,
                                            R.string.app_options_favorite_from_blacklist_summary, null, 0, 980);
                                case 7:
                                    // Ordinal 7 leaves the switch and reaches the star "favorite"
                                    // entry below it, which matches ordinal 25 apart from the
                                    // action type passed through.
                                    break;
                                case 8:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_star, R.string.app_options_edit_favorites, null, 0, null, 0,
                                            1012);
                                case 9:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_star, R.string.app_options_favorite, null,
                                            R.string.app_options_favorite_from_blacklist_summary, null, 0, 980);
                                case 10:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_info_24dp, R.string.app_options_info, null, 0, null, 0, 1012);
                                case 11:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_hourglass_24dp, R.string.app_options_show_usage_stats, null,
                                            0, null, 0, 1012);
                                case 12:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_category, R.string.app_options_add_to_category, null, 0, null,
                                            0, 1012);
                                case 13:
                                    return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                            R.drawable.ic_eye_crossed_24dp, R.string.app_options_app_list_blacklist_add,
                                            null, 0, null, 0, 1012);
                                default:
                                    // Ordinal 14 is not listed in the outer switch and also misses
                                    // here, so it throws.
                                    switch (ordinal) {
                                        case 15:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_delete_24dp, R.string.app_options_uninstall, null, 0,
                                                    null, 0, 1012);
                                        case 16:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_clear_24dp, R.string.app_options_remove, null, 0,
                                                    null, 0, 1012);
                                        case 17:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_music_note_24dp, R.string.app_options_music, null, 0,
                                                    null, 0, 1012);
                                        case 18:
                                            // Ordinal 18 jumps out of the labelled block, so it
                                            // shares the edit-icon-or-name entry with ordinal 35.
                                            break editIconOrName;
                                        case 19:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_crop_24dp,
                                                    R.string.app_options_widget_move_and_resize, null, 0, null, 0, 1012);
                                        case 20:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_crop_24dp, R.string.app_options_widget_resize, null,
                                                    0, null, 0, 1012);
                                        case 21:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_edit_24dp, R.string.pref_custom_widget_reconfigure,
                                                    null, 0, null, 0, 1012);
                                        case 22:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_autorenew_24dp, R.string.widget_replace_clock, null,
                                                    0, null, 0, 1012);
                                        case 23:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_double_arrow_horizontal_24dp,
                                                    R.string.app_options_widget_fill_screen, null, 0, null, 0, 1012);
                                        case 24:
                                        // Ordinals 24 and 28 build the same remove entry, which
                                        // also matches ordinal 16 apart from the action type.
                                        case 28:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_delete_24dp, R.string.app_options_remove, null, 0,
                                                    null, 0, 1012);
                                        case 25:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_star, R.string.app_options_favorite, null, 0, null, 0,
                                                    1012);
                                        case 26:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_alphabet_24dp, R.string.app_options_shortcut_add,
                                                    null, 0, null, 0, 1012);
                                        case 27:
                                            return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                                    R.drawable.ic_delete_24dp,
                                                    R.string.app_options_app_list_blacklist_add_shortcut, null, 0, null,
                                                    0, 1012);
                                        // Every ordinal with no branch throws here: 0, 2, 3, 14,
                                        // 29 to 34, 37, and anything above 38.
                                        default:
                                            throw new SwitchCaseException(actionType);
                                    }
                            }
                            // Reached only from ordinal 7 via the `break` in the outer switch.
                            return NotificationFactory.buildNotification$default(widgetManager, actionType, R.drawable.ic_star,
                                    R.string.app_options_favorite, null, 0, null, 0, 1012);
                        }
                        // Reached only for ordinal 36; it gives the same icon and title as ordinal
                        // 13.
                        return NotificationFactory.buildNotification$default(widgetManager, actionType,
                                R.drawable.ic_eye_crossed_24dp, R.string.app_options_app_list_blacklist_add, null, 0,
                                null, 0, 1012);
                    }
                }
                // Reached for ordinal 35 directly and for ordinal 18 via the labelled break.
                item = NotificationFactory.buildNotification$default(widgetManager, actionType, R.drawable.ic_edit_24dp,
                        R.string.app_options_edit_icon_or_name, null, 0, null, 0, 1012);
            } else {
                item = NotificationFactory.buildNotification$default(widgetManager, actionType, R.drawable.settings_gear,
                        R.string.pref_title, null, 0, null, 0, 1012);
            }
        } else {
            item = NotificationFactory.buildNotification$default(widgetManager, actionType, R.drawable.ic_download,
                    R.string.app_options_install, null, 0, null, 0, 1012);
        }
        // Only the three branches that assign `item` reach this return; all other paths return or
        // throw earlier.
        return item;
    }

    /** Adds the option entries that apply to the given item to the list. */
    public final void addActions(ItemInfo item, ArrayList list) {
        // An item that is not installed gets exactly two entries, install then remove, and none of
        // the checks below run.
        if (!item.isInstalled()) {
            list.add(buildAction(ActionType.INSTALL));
            list.add(buildAction(ActionType.REMOVE_UNINSTALLED));
            return;
        }
        // Whether the menu was opened from the suggestions source; this matters only when deciding
        // to offer removal from suggestions.
        boolean fromSuggestions = appItemPopUpActionMapper.source instanceof SuggestionsSource;
        Navigator renderer = this.pickIconOrNameActivityFactory;
        // Favorite and blacklist membership are read once from the navigator's lists by
        // `contains`, so they rely on the item's equality.
        boolean isFavorite = renderer.favorites().contains(item);
        boolean isBlacklisted = renderer.blacklist().contains(item);
        boolean isApp = item instanceof AppShortcutItem;
        // Only an `AppShortcutItem` can be a system app; for other item types both flags stay
        // false.
        boolean isSystemApp = isApp && ((AppShortcutItem) item).isSystemApp;
        // Entries are appended in a fixed order, so the order of these checks is the menu order.
        // Example: an installed non-system app with app info, no flags, not favorite, not
        // blacklisted, not opened from suggestions and not in removed suggestions, in a non-pop-up
        // host, gives app info, uninstall, edit icon or name, advanced blacklist add, optional
        // usage stats, favorites add, edit pop-up expanded, then add to category.
        if (item.hasAppInfo()) {
            list.add(buildAction(ActionType.APP_INFO));
        }
        if (isApp) {
            if (isSystemApp) {
                // A system app gets a non-actionable explanation entry in place of uninstall: icon
                // and title are 0 and only the explanation summary is set.
                list.add(NotificationFactory.buildNotification$default(widgetManager, ActionType.NO_UNINSTALL, 0,
                        0, null, R.string.app_options_system_app_explanation, null, 4, 222));
            } else {
                list.add(buildAction(ActionType.UNINSTALL));
            }
            // calendar app flag
            if ((((AppShortcutItem) item).flags & 0x4000L) == 0x4000L) {
                // The tip has no icon or title, only the long summary, and it is added just when
                // all bits of 0x4000 are set in the app's flags.
                list.add(NotificationFactory.buildNotification$default(widgetManager,
                        ActionType.CALENDAR_LAUNCH_TIP, 0, 0, null, R.string.pref_calendar_agenda_launch_tip_long,
                        null, 4, 222));
            }
        }
        boolean isGroupItem = item instanceof GroupItem;
        // A locked group gets no edit-icon-or-name entry; every other item, including an unlocked
        // group, does.
        if (!isGroupItem || !ItemLocks.Companion.isLocked((GroupItem) item)) {
            list.add(buildAction(ActionType.EDIT_ICON_OR_NAME));
        }
        if (isApp) {
            // Blacklisted apps are offered removal from the blacklist first; otherwise system apps
            // get the plain add and other apps the advanced add.
            if (isBlacklisted) {
                list.add(buildAction(ActionType.BLACKLIST_REMOVE));
            } else if (isSystemApp) {
                list.add(buildAction(ActionType.BLACKLIST_ADD));
            } else {
                list.add(buildAction(ActionType.BLACKLIST_ADD_ADVANCED));
            }
        }
        // Usage stats is offered only for apps whose `usageSettingsIntent` value is non-null;
        // reading `getValue()` here may trigger its computation.
        if (isApp && ((AppShortcutItem) item).usageSettingsIntent.getValue() != null) {
            list.add(buildAction(ActionType.USAGE_STATS));
        }
        // The suggestions entries are shown only while this preference is on, and it defaults to
        // true when the key is absent.
        if (moveHelper.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true)) {
            // Re-adding takes priority. Removal is offered only when the menu came from the
            // suggestions source, the item is not a favorite, and it is currently in the
            // suggestions list.
            if (renderer.removedSuggestions().contains(item)) {
                list.add(buildAction(ActionType.SUGGESTIONS_ADD));
            } else if (fromSuggestions && !isFavorite
                    && renderer.suggestions().contains(item)) {
                list.add(buildAction(ActionType.SUGGESTIONS_REMOVE));
            }
        }
        // Exactly one favorites entry is added: edit when already a favorite, the from-blacklist
        // variant when blacklisted, otherwise the plain add.
        if (isFavorite) {
            list.add(buildAction(ActionType.FAVORITES_EDIT));
        } else if (isBlacklisted) {
            list.add(buildAction(ActionType.FAVORITES_ADD_FROM_BLACKLIST));
        } else {
            list.add(buildAction(ActionType.FAVORITES_ADD));
        }
        // The expanded pop-up edit entry is skipped for locked groups and when the host is itself
        // a pop-up target.
        if ((!isGroupItem || !ItemLocks.Companion.isLocked((GroupItem) item))
                && !(hostTarget instanceof PopUpHostTarget)) {
            list.add(buildEditPopUpAction(ActionType.EDIT_POP_UP_EXPANDED, item));
        }
        // `isMedia` needs both membership in the media list and media support enabled; it becomes
        // the toggle's initial state below.
        boolean isMedia = renderer.mediaApps().contains(item) && iconStore.isMediaEnabled();
        // Non-app items use 0 flags, so the flag test below can only pass for an
        // `AppShortcutItem`.
        long flags = isApp ? ((AppShortcutItem) item).flags : 0L;
        // media app flag
        if (isMedia || (flags & 0x10L) == 0x10L) {
            // The media toggle appears when the item counts as media or the 0x10 flag is set; with
            // only the flag set it is shown unchecked, because `isMedia` is false.
            ActionType actionType = ActionType.MEDIA;
            // The switch is on a constant, so the `MEDIA` branch is always taken.
            switch (actionType) {
                case MEDIA: {
                    // Each toggle takes the next value from a shared counter, so each call yields
                    // a new id.
                    long id = ActionItemIds.nextId.getAndIncrement();
                    Object lock = Drawables.lock;
                    Context context = this.context;
                    Drawable drawable = Drawables.Loader.getDrawable(context, R.drawable.ic_music_note_24dp);
                    CharSequence title = context.getText(R.string.app_options_music);
                    CharSequence summary = context.getText(R.string.app_options_music_summary);
                    // The toggle is built directly with a drawable and text loaded from the
                    // context, not through `widgetManager` like the other entries.
                    list.add(new ToggleMediaItem(id, drawable, title, summary, isMedia));
                    break;
                }
                default:
                    throw new SwitchCaseException(actionType);
            }
        }
        // Add-to-category is appended unconditionally for installed items and is always last.
        list.add(buildAction(ActionType.ADD_TO_CATEGORY));
    }

    /**
     * Runs the entry the user chose: a kind 11 entry is dropped while media support is off, and
     * everything else is queued as a callback.
     */
    public final void launchAction(Feed item) {
        // With media support off, a kind 11 entry only cancels pending work on the analytics
        // runner and enqueues nothing.
        if (item.kind == 11 && !iconStore.isMediaEnabled()) {
            logAnalyticsEventUseCase.cancelPending();
            return;
        }
        // The runner, callback registry and logger for the callback all come from the same
        // `usageSettingsIntentHelper` instance.
        SyncSessionTracker menuState = usageSettingsIntentHelper;
        ActionRunner actionRunner = menuState.actionRunner;
        ActionCallbacks.Registry callbacks = menuState.callbacks;
        ActionLogger actionLogger = menuState.actionLogger;
        FeedSectionCallback feedSectionCallback = new FeedSectionCallback(item, actionLogger, actionRunner, callbacks);
        // Execution is deferred to the screen controller's queue rather than run inline here.
        appItemActionMapper.enqueue(feedSectionCallback);
    }
}
