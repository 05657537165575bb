/*
 * Coordinates icon-pack choice and icon replacement for the home screen. It lists installed packs,
 * opens picker, confirmation, reset and assistant dialogs through dialogHost, and then runs an
 * IconRestorer in a mode built from the icon assistant settings and the user's answers. One path
 * runs importIconPack into isFlagEnabled, which picks a RestoreMode, stores the pack with
 * setIconPack and calls replaceIcons. replaceIcons shows progress, runs the restorer, closes the
 * progress dialog and may then ask what to do with custom icons. Pack icons come from loadAppIcon
 * and become bitmaps through the shared iconCacheHandle, with slow lookups on IO or Default
 * dispatchers.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import app.di.AbstractCollector
import dralalio.launcher.dialog.ToggleClickListener
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import dralalio.launcher.util.ServerConnectionException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import app.di.ActionRunner
import app.di.AppRegistry
import app.di.AppRepository2
import app.di.CacheStore4
import app.di.CoroutineScopeHolder
import app.di.HapticFeedback2
import app.di.IconPackDescriptor
import app.di.LauncherDialogs
import app.di.WallpaperStore
import app.di.IconPackApplyAction
import app.di.IconPackPickerAction
import app.di.IconsAppliedAction
import app.di.LoaderHolder
import app.di.PackageQuery
import app.di.ThemedIconsController
import app.di.UserHandleHelper
import app.di.IconCacheHandle
import app.di.BadgeStore
import app.di.BadgeDrawable
import androidx.appcompat.content.res.AppCompatResources
import app.di.DialogLoader
import app.di.DialogTarget
import app.di.IconPackDialogAction
import app.di.ResetIconsDialog
import app.di.getText
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addItem
import app.di.BitmapInfo
import app.di.IconRestorer
import app.di.loadIcon
import app.di.ErrorReporter
import app.di.ComponentIconMap
import app.di.AssistantHostAction
import app.di.AssistantToggleAction
import app.di.IconPackDescriptor as IconPackRecord
import app.di.IconPackInfo as UnavailableIconPackState
// The icon editing screen ("edit icons individually"): the apps the pack has no icon for
import app.di.IconOverviewPage as WrapStrategy
import app.di.addPrompt

class DataRepository(
    val iconPackSource: CoroutineScopeHolder,
    val entityCache: CacheStore4,
    val query: PackageQuery,
    val themedIconsController: ThemedIconsController,
    val loaderHolder: LoaderHolder,
    val context: Context,
    @JvmField
    val dialogHost: DialogHost,
    val userHandleHelper: UserHandleHelper,
    val appRegistry: AppRegistry,
    val actionRunner: ActionRunner,
    val wallpaperStore: WallpaperStore,
    @JvmField
    val coroutineScope: CoroutineScope,
    val assistantIconController: AppRepository2,
    val sharedPreferences: SharedPreferences,
    val badgeStore: BadgeStore,
    val onboardingManager: Dispatcher2,
    val hapticFeedback: HapticFeedback2,
    val iconPackSettings: LauncherDialogs
) {
    /**
     * Taken from the constructor's context in init; loadAppIcon uses it to read an installed
     * pack's application icon.
     */
    @JvmField
    val packageManager: PackageManager

    /** The installed icon packs under the name ResolveActivityCoroutine (the Java body of importIconPack's lookup) reads. */
    @JvmField
    val storage: PackageQuery = query

    /**
     * Obtained once from entityCache in init and shared by loadAppIcon and createStyledDrawable to
     * turn drawables into BitmapInfo for the current user.
     */
    val iconCacheHandle: IconCacheHandle

    init {
        packageManager = context.packageManager
        iconCacheHandle = entityCache.getIconCache()
    }

    /**
     * Choices a dialog can report; only ResultWrapper carries data, a pack descriptor that may be
     * null.
     */
    sealed class DialogAction {
        object EditIcons : DialogAction()
        object GetMorePacks : DialogAction()
        class ResultWrapper(@JvmField val value: IconPackDescriptor?) : DialogAction()
        object IconAssistant : DialogAction()
        object DecisionMapping : DialogAction()
    }

    /**
     * Answers from ReplaceOptionsDialog after a restore: replaceIcons sends REPLACE_MANUALLY to
     * showAutoRestoreOptions and ENABLE_ICON_ASSISTANT to the assistant dialog, while
     * USE_DEFAULT_ICONS leads to no further step.
     */
    enum class ReplaceOption {
        REPLACE_MANUALLY,
        USE_DEFAULT_ICONS,
        ENABLE_ICON_ASSISTANT
    }

    /**
     * Answers from ResetIconsDialog before a pack is applied: isFlagEnabled keeps
     * RESET_ALL_CUSTOM_ICONS for RESET, uses ONLY_REFRESH for KEEP, and for ENABLE_ICON_ASSISTANT
     * opens the assistant dialog without applying the pack.
     */
    enum class ReplaceAction {
        RESET,
        KEEP,
        ENABLE_ICON_ASSISTANT
    }

    /**
     * Runs loadAppIcon on Dispatchers.Default; the result is null when the package is not
     * installed.
     */
    suspend fun loadIconPackIcon(context: Context, packName: String): BitmapInfo? =
        withContext(Dispatchers.Default) { loadAppIcon(context, packName) }

    /**
     * Applies a pack icon to one item. With no replacement, host.applyIcon is called at once;
     * otherwise the replacement's drawable is loaded on IO and IconPackDialogAction gets both,
     * together with outcomeWrapper and host, to settle the choice.
     */
    suspend fun applyIconPackIcon(
        host: HomePresenter,
        itemInfo: ItemInfo,
        packName: String,
        iconPackRecord: IconPackRecord,
        outcomeWrapper: AbstractCollector
    ) {
        // No replacement is looked up when the item already uses the chosen pack
        val replacement = if (iconPackRecord.packageName == packName) {
            null
        } else {
            withContext(Dispatchers.IO) {
                iconPackSource.findReplacement(itemInfo, iconPackRecord)
            }
        }
        // Null covers both cases: the item's pack name equals the chosen pack, or findReplacement
        // found nothing.
        if (replacement == null) {
            host.applyIcon(iconPackRecord, itemInfo)
            return
        }
        val drawable = withContext(Dispatchers.IO) {
            replacement.loadIcon(iconPackSource, entityCache)
        }
        dialogHost.loadViewModel(
            null, IconPackDialogAction(outcomeWrapper, this, iconPackRecord, itemInfo, drawable, replacement, host)
        )
    }

    /**
     * Lists three assistant features at indices 0 to 2, the third titled by joining the
     * coming-soon text to its name. When appRegistry.isFontSelected() is true, enable and disable
     * buttons get the toggle and host actions; otherwise a pro upgrade button and one negative
     * button are shown.
     */
    fun showIconAssistantDialog(host: HomePresenter) {
        dialogHost.launch<Int> { val dialog = this
            dialog.setTitleRes(R.string.icon_assistant)
            SurveyDialogs.Builder.addMessageRes(dialog, R.string.icon_assistant_feature_list_title)
            dialog.ignoreSelectionOnDismiss = true
            dialog.addItem(
                0,
                R.string.icon_assistant_feature_auto_restore_title,
                summaryRes = R.string.icon_assistant_feature_auto_restore_summary,
                icon = dialog.createIndexedItem(R.drawable.ic_history_rounded_24)
            )
            dialog.addItem(
                1,
                R.string.icon_assistant_feature_suggestions_title,
                summaryRes = R.string.icon_assistant_feature_suggestions_summary,
                icon = dialog.createIndexedItem(R.drawable.ic_flash)
            )
            dialog.addItem(
                2,
                title = dialog.context.getText(
                    R.string.concatenation_colon,
                    R.string.coming_soon,
                    R.string.icon_assistant_feature_auto_apply_title
                ),
                summaryRes = R.string.icon_assistant_feature_auto_apply_summary,
                icon = dialog.createIndexedItem(R.drawable.ic_magic)
            )
            // Read once while the dialog is built, so the buttons and labels reflect the state at
            // that moment.
            val enabled = assistantIconController.assistantEnabled
            val toggleAction = AssistantToggleAction(this@DataRepository)
            val hostAction = AssistantHostAction(this@DataRepository, host)
            dialog.ignoreSelectionOnDismiss = true
            if (appRegistry.isFontSelected()) {
                dialog.addEnableDisableButtons(toggleAction, hostAction, enabled)
            } else {
                SurveyDialogs.Builder.addProUpgradeButton(dialog, actionRunner)
                // The label reads Disable when the assistant is on and Keep disabled when off; the
                // listener gets the same toggle, host action and state as the enable/disable
                // buttons.
                dialog.addNegativeButtonRes(
                    if (enabled) R.string.button_disable else R.string.button_keep_disabled,
                    ToggleClickListener(toggleAction, hostAction, enabled) as (View) -> Unit
                )
            }
        }
    }

    /**
     * Loads pack info on IO. When it is the unavailable state, a DialogLoader built with the item
     * and the six wallpaperStore values is shown and the method returns; otherwise it falls
     * through to the pack list.
     */
    suspend fun restoreCustomIcons(itemInfo: ItemInfo, host: HomePresenter) {
        val state = withContext(Dispatchers.IO) { iconPackSource.loadIconPackInfo() }
        if (state is UnavailableIconPackState) {
            val store = wallpaperStore
            dialogHost.applySelection(
                DialogLoader(
                    itemInfo,
                    state,
                    this,
                    host,
                    store.first,
                    store.second,
                    store.third,
                    store.fourth,
                    store.fifth,
                    store.sixth
                ),
                null
            )
            return
        }
        loadIconsForPack(itemInfo, host)
    }

    /**
     * Copies the installed packs into a mutable list and launches the list dialog for the item,
     * together with the stored pack package, which may be null.
     */
    suspend fun loadIconsForPack(itemInfo: ItemInfo, host: HomePresenter) {
        val iconPacks = ArrayList(query.loadIconPacks())
        val packName = iconPackSource.getIconPackPackage()
        dialogHost.launch(IconPackListAction(itemInfo, packName, iconPacks, this, host))
    }

    /**
     * Picks a RestoreMode, stores pack as the current icon pack and returns replaceIcons' result.
     * Returns false without storing anything when the reset dialog is dismissed or the assistant
     * is chosen. Example: assistant on, a ComponentIconMap provider and auto-apply true give
     * IA_AUTO_REPLACE_AND_RESTORE; assistant off and no custom icons keep RESET_ALL_CUSTOM_ICONS.
     */
    suspend fun isFlagEnabled(host: HomePresenter, pack: IconPackDescriptor?): Boolean {
        var mode = IconRestorer.RestoreMode.RESET_ALL_CUSTOM_ICONS
        val controller = assistantIconController
        val assistantEnabled = controller.assistantEnabled
        // Loaded on Default before the branch, though only the assistant-off branch reads it.
        val customIcons = withContext(Dispatchers.Default) { controller.loadCustomIcons() }
        if (assistantEnabled) {
            // The assistant suggests icons only from a pack's appfilter table (not the dots pack's)
            val autoApply = pack != null &&
                withContext(Dispatchers.IO) { iconPackSource.getIconProviderFor(pack.packageName) is ComponentIconMap }
            // With the assistant on, the reset dialog never appears and the mode is at least
            // IA_AUTO_RESTORE.
            mode = IconRestorer.RestoreMode.IA_AUTO_RESTORE
            // The auto-apply preference counts as false when it was never written.
            if (autoApply &&
                assistantIconController.preferences.getBoolean(
                    "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED",
                    false
                )
            ) {
                mode = IconRestorer.RestoreMode.IA_AUTO_REPLACE_AND_RESTORE
            }
        } else if (customIcons.isNotEmpty()) {
            when (decideReplaceAction(customIcons)) {
                // Null means the reset dialog closed with no answer, so the pack is left
                // unapplied.
                null -> return false
                ReplaceAction.RESET -> {}
                ReplaceAction.KEEP -> mode = IconRestorer.RestoreMode.ONLY_REFRESH
                ReplaceAction.ENABLE_ICON_ASSISTANT -> {
                    showIconAssistantDialog(host)
                    return false
                }
            }
        }
        // The pack is stored only after every dialog has resolved, so a cancelled choice leaves
        // the old pack in place.
        iconPackSource.setIconPack(pack)
        return replaceIcons(host, mode)
    }

    /**
     * Finds packName among the installed packs and loads its icon on Default. If either is
     * missing, an IllegalArgumentException is reported and false returned. Otherwise only a
     * POSITIVE confirmation continues to isFlagEnabled.
     */
    suspend fun importIconPack(
        host: HomePresenter,
        packName: String,
        activity: ApplyIconPackActivity
    ): Boolean {
        val loaded = withContext(Dispatchers.Default) {
            val pack = query.loadIconPacks().firstOrNull { it.packageName == packName }
            val icon = loadAppIcon(activity, packName)
            if (pack != null && icon != null) pack to icon else null
        }
        if (loaded == null) {
            ErrorReporter.reportError(IllegalArgumentException("Not an installed icon pack: $packName"))
            return false
        }
        val (pack, icon) = loaded
        val result = dialogHost.pickOption(activity.planType, ApplyIconPackConfirmation(pack, icon))
        if (result != DialogTarget.POSITIVE) {
            return false
        }
        return isFlagEnabled(host, pack)
    }

    /**
     * Reads primaryColorThinAgainstWhite from the theme, 0 if absent, plus white. It wraps the
     * drawable whose resource id arrives as iconSize in a BadgeDrawable with that colour pair,
     * then builds the BitmapInfo on Default.
     */
    suspend fun createStyledDrawable(context: Context, iconSize: Int): Drawable {
        val styledAttributes =
            context.obtainStyledAttributes(intArrayOf(R.attr.primaryColorThinAgainstWhite))
        val drawable: BadgeDrawable
        try {
            val colorPair = Pair(
                styledAttributes.getColor(0, 0),
                ContextCompat.getColor(context, R.color.white)
            )
            drawable = BadgeDrawable(context, AppCompatResources.getDrawable(context, iconSize), colorPair)
        } finally {
            styledAttributes.recycle()
        }
        return withContext(Dispatchers.Default) {
            this@DataRepository.iconCacheHandle.createBitmapInfo(
                drawable,
                this@DataRepository.userHandleHelper.currentUser
            )
        }
    }

    /**
     * Prepares the pack picker: counts current custom icons, reads the stored pack package and
     * matches it against the installed packs.
     */
    suspend fun replaceIconsFlow(host: HomePresenter) {
        val iconPacks = ArrayList(query.loadIconPacks())
        val customIconCount = assistantIconController.collectCustomIcons(true).size
        // Passed to the picker action as a shared holder; it is cleared below when the stored pack
        // is no longer installed.
        val selectedPackName = AtomicReference<String?>(iconPackSource.getIconPackPackage())
        val selectedOption = iconPacks.firstOrNull { it.packageName == selectedPackName.get() }
        // The stored pack is no longer installed: forget it
        if (selectedOption == null && selectedPackName.get() != null) {
            // The stored pack is cleared and icons refreshed before launching, so the picker
            // starts with no selected pack.
            iconPackSource.setIconPack(null)
            themedIconsController.refreshIcons()
            selectedPackName.set(null)
        }
        dialogHost.launch(
            IconPackPickerAction(this, selectedOption, customIconCount, selectedPackName, iconPacks, host)
        )
    }

    /**
     * Precondition: a non-empty collection, else IllegalArgumentException. The dialog may return
     * at most one answer, and an empty result becomes null, which callers treat as a cancel.
     */
    suspend fun decideReplaceAction(collection: Collection<*>): ReplaceAction? {
        require(collection.isNotEmpty())
        val selected = dialogHost.collectState<ReplaceAction>(ResetIconsDialog(collection))
        require(selected.size <= 1)
        return if (selected.size == 1) selected.first() as ReplaceAction else null
    }

    fun showAutoRestoreOptions(host: HomePresenter) {
        host.addPrompt(
            WrapStrategy(
                this,
                badgeStore.first,
                badgeStore.second,
                badgeStore.third,
                badgeStore.fourth
            )
        )
    }

    /**
     * The "~dots~" name selects the built-in dots drawable, read through this.context and wrapped
     * in a BadgeDrawable with white and a factor of 0.7222222f. Any other name goes to the package
     * manager, and an uninstalled package yields null, not an exception.
     */
    fun loadAppIcon(context: Context, packageName: String): BitmapInfo? {
        var icon: Drawable? = null
        if (packageName == "~dots~") {
            val dotsIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_dots_icon_pack)
            val white = ContextCompat.getColor(context, R.color.white)
            icon = BadgeDrawable(context, dotsIcon, white, 0.7222222f)
        } else {
            try {
                icon = packageManager.getApplicationIcon(packageName)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
        if (icon == null) {
            return null
        }
        return iconCacheHandle.createBitmapInfo(icon, userHandleHelper.currentUser)
    }

    /**
     * Same contract as decideReplaceAction, but the dialog gets only the count: three custom icons
     * produce ReplaceOptionsDialog(3, this).
     */
    suspend fun pickReplacementOption(collection: Collection<*>): ReplaceOption? {
        require(collection.isNotEmpty())
        val size = collection.size
        val selected = dialogHost.collectState<ReplaceOption>(ReplaceOptionsDialog(size, this))
        require(selected.size <= 1)
        return if (selected.size == 1) selected.first() as ReplaceOption else null
    }

    /**
     * IconPackApplyAction opens the progress dialog and may store it in progressDialog. The
     * IconRestorer then runs with the theme source's dependencies, and the dialog is closed.
     * Unless the restore failed or ran in auto-replace mode, the user is then asked what to do
     * with the custom icons that remain.
     */
    suspend fun replaceIcons(host: HomePresenter, mode: IconRestorer.RestoreMode): Boolean {
        val progressDialog = AtomicReference<AbstractCollector?>()
        DialogHost.DialogHostKt.createViewModelFor(dialogHost, IconPackApplyAction(mode, this, progressDialog))
        val success = try {
            val deps = themedIconsController.themeSource
            val replacedCount = IconRestorer(
                mode,
                deps.provider,
                deps.database,
                deps.clock,
                deps.settings,
                deps.preferences,
                deps.logger,
                deps.listener,
                deps.tracker,
                deps.scheduler
            ).run()
            // Example: in IA_AUTO_REPLACE_AND_RESTORE, 5 replaced icons open the applied-icons
            // dialog, where only NEGATIVE means failure; 0 replaced skips the dialog and counts as
            // success.
            if (mode != IconRestorer.RestoreMode.IA_AUTO_REPLACE_AND_RESTORE || replacedCount == 0) {
                true
            } else {
                dialogHost.pickOption(null, IconsAppliedAction(this, replacedCount, host)) != DialogTarget.NEGATIVE
            }
        } catch (e: ServerConnectionException) {
            hapticFeedback.onError(e, null)
            false
        }
        // Still null if the progress dialog never stored itself; then there is nothing to close.
        val dialog = progressDialog.get()
        if (dialog != null) {
            dialogHost.toggleSelection(dialog, false)
        }
        if (!success || mode == IconRestorer.RestoreMode.IA_AUTO_REPLACE_AND_RESTORE) {
            return success
        }
        // Read after the restore with false, unlike the count taken with true in replaceIconsFlow.
        val customIcons = assistantIconController.collectCustomIcons(false)
        if (customIcons.isEmpty()) {
            return success
        }
        when (pickReplacementOption(customIcons)) {
            ReplaceOption.REPLACE_MANUALLY -> showAutoRestoreOptions(host)
            ReplaceOption.ENABLE_ICON_ASSISTANT -> showIconAssistantDialog(host)
            else -> {}
        }
        return success
    }

    // The names EnableAssistantIcon (the icon assistant privacy dialog's Continue) reads these under
    val preferences: SharedPreferences get() = sharedPreferences
    val featureFlags: Dispatcher2 get() = onboardingManager
    val scope: CoroutineScope get() = coroutineScope
    val settings: AppRepository2 get() = assistantIconController

    /**
     * Overload with an explicit mode that delegates straight to replaceIcons.
     */
    suspend fun replaceIconsFlow(host: HomePresenter, mode: IconRestorer.RestoreMode): Boolean = replaceIcons(host, mode)

    companion object
}
