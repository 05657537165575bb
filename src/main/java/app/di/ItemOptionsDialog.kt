/*
 * Builds the content of a launcher item's options sheet and animates its header. The init block
 * creates an ItemOptionsHelper from the container's repositories, then builds three lists: options
 * picked by the runtime type of the helper's icon, options picked by the helper's target, and a
 * closing launcher section. The lists are joined, one ordinal range is collapsed into a single
 * entry, and the result goes to the adapter. The header icon and title become tappable only when
 * the item allows editing or renaming, and onShow plays a one-time spring scale-in on them.
 */
package app.di

import app.ItemInfo

import android.appwidget.AppWidgetProviderInfo
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.RecyclerSheetDialog
import dralalio.launcher.dialog.BaseDialog.DialogPayload
import kotlin.math.hypot
import kotlinx.coroutines.launch
import app.DataRepository
// The kinds of item the sheet tells apart: a shortcut stored by the launcher, a deep shortcut, a Sesame
// shortcut, a stored widget
import app.di.LocationSource as ShortcutItem
import app.di.CachedShortcut as DeepShortcutItem
import app.di.SesameShortcutItem as LegacyShortcutItem
import app.di.LauncherWidgetView as WidgetItem
import app.di.ShortcutEditing as FeedChangeSource

/**
 * The sheet title passed to the superclass is the label of model.target.item, the same item held
 * in the item property below.
 */
class ItemOptionsDialog(
    dialogContext: DialogContext,
    model: ItemOptionsModel,
    logger: Logger2,
    val host2: ItemOptionsHost,
    payload: DialogPayload,
    val itemInfo: ProfileStore,
    val dataSource: DataRepository,
    container: AppContainer,
) : RecyclerSheetDialog<ItemOptionsModel>(dialogContext, model, payload, model.target.item.label) {

    val item: ItemInfo = model.target.item

    /**
     * Assigned in init before the adapter, because DetailsClickAdapter wraps it; every option
     * entry below is obtained through it or through the container's optionItemBuilder.
     */
    val optionsHelper: ItemOptionsHelper

    val adapter: ItemOptionsAdapter

    /**
     * Holds the options removed from the displayed list by the ordinal filter in init; the list is
     * empty when nothing matched.
     */
    val gestureActions: List<OptionItem>

    init {
        val expandRef = ExpandListRef(this)
        optionsHelper = ItemOptionsHelper(
            this,
            logger,
            model,
            host2,
            expandRef,
            container.appsRepository,
            container.shortcutsRepository,
            container.iconsRepository,
            container.widgetHost,
            container.feedsRepository,
            container.packagesRepository,
            container.dialogs,
            container.proManager,
            container.proOffers,
            container.themesRepository,
            container.gesturesRepository,
            container.preferences,
            container.appScope,
            container.context,
            container.homeRepository,
            container.notificationsRepository,
            container.searchRepository,
            container.settingsRepository,
            container.contactsRepository,
            container.backupManager,
            container.analytics,
            container.permissions,
            container.popupsRepository,
            container.actionsRepository,
            container.optionItemBuilder,
        )
        val detailsClick = DetailsClickAdapter(optionsHelper)
        adapter = ItemOptionsAdapter(detailsClick)

        // The type checks run in order (AppShortcutItem, ShortcutItem, WidgetItem, then the when
        // branches), so an entry matching several types gets only the first matching branch; an
        // unmatched entry gets an empty list.
        val entry = optionsHelper.icon
        val actions: List<OptionItem> =
            if (entry is AppShortcutItem) {
                buildList {
                    optionsHelper.addItemOptions(entry, this)
                }
            } else if (entry is ShortcutItem) {
                buildList {
                    // Editable stored shortcuts get prominent edit entries ahead of the helper's
                    // options. The pop-up edit is left out for an ItemAction target, which may
                    // instead receive EDIT_PARENT_POP_UP further down.
                    if (FeedChangeSource.isEditable(entry)) {
                        if (optionsHelper.target !is ItemAction) {
                            add(optionsHelper.optionFor(OptionType.EDIT_POP_UP_PROMINENT, entry))
                        }
                        add(optionsHelper.option(OptionType.EDIT_ICON_OR_NAME_PROMINENT))
                    }
                    optionsHelper.addItemOptions(entry, this)
                    // Pinned and in the app list gives only a remove option; pinned but not in the
                    // list gives add-to-app-list plus remove-from-feeds; unpinned gives both pin
                    // options.
                    if (entry.isPinned()) {
                        if (entry.isInAppList()) {
                            add(optionsHelper.option(
                                OptionType.SHORTCUT_REMOVE_FROM_APP_LIST,
                            ))
                        } else {
                            add(optionsHelper.option(
                                OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
                            ))
                            add(optionsHelper.option(OptionType.SHORTCUT_REMOVE_FROM_FEEDS))
                        }
                    } else {
                        add(optionsHelper.option(
                            OptionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
                        ))
                        add(optionsHelper.option(
                            OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
                        ))
                    }
                }
            } else if (entry is WidgetItem) {
                buildList {
                    require(entry is WidgetItem)
                    // FAVORITES_EDIT appears only when the home repository's favorites contain
                    // this exact widget entry.
                    if (container.homeRepository.favorites().contains(entry)) {
                        add(optionsHelper.option(OptionType.FAVORITES_EDIT))
                    }
                    if (entry.hasAppInfo()) {
                        add(optionsHelper.option(OptionType.APP_INFO))
                    }

                    // Layout options are offered only when none of the low six flag bits is set
                    if ((entry.flags and 0x3f) == 0) {
                        // Flag 128 selects plain resize over move-and-resize, and the check after
                        // this block also uses it to hide the fill-screen and replace-clock
                        // options.
                        if (entry.hasFlag(128)) {
                            add(optionsHelper.option(OptionType.WIDGET_RESIZE))
                        } else {
                            add(optionsHelper.option(OptionType.WIDGET_MOVE_AND_RESIZE))
                        }

                        // WIDGET_EDIT needs three things: provider info is found, the platform
                        // supports widget features, and the reconfigurable bit is set. A null
                        // provider info just leaves the option out.
                        val info = container.widgetHost.getProviderInfo(entry.appWidgetId)
                        if (info != null && Platform.supportsWidgetFeatures &&
                            (info.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE) == AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE
                        ) {
                            add(optionsHelper.option(OptionType.WIDGET_EDIT))
                        }
                    }

                    if (!entry.hasFlag(128)) {
                        add(optionsHelper.option(OptionType.WIDGET_FILL_SCREEN))
                        add(optionsHelper.option(OptionType.WIDGET_REPLACE_CLOCK))
                    }

                    // Removal is appended last for every widget, whatever its flags.
                    add(optionsHelper.option(OptionType.WIDGET_REMOVE))
                }
            } else when (entry) {
                is DeepShortcutItem -> {
                    // Deep shortcuts and the legacy branch below both get the same two pin options
                    // and nothing else.
                    listOf(
                        optionsHelper.option(
                            OptionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
                        ),
                        optionsHelper.option(
                            OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
                        ),
                    )
                }

                is LegacyShortcutItem -> {
                    listOf(
                        optionsHelper.option(
                            OptionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
                        ),
                        optionsHelper.option(
                            OptionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
                        ),
                    )
                }

                else -> emptyList()
            }

        val itemActions: List<OptionItem> =
            when (val action = optionsHelper.target) {
                is ItemAction -> {
                    // An ItemAction whose parent is not a pop-up contributes no entries.
                    if (action.parent.isPopUp()) {
                        listOf(
                            optionsHelper.optionFor(
                                OptionType.EDIT_PARENT_POP_UP,
                                action.parent,
                            )
                        )
                    } else {
                        emptyList()
                    }
                }
                is FabTarget -> {
                    // The FAB target's three entries are built directly with the option item
                    // builder, not through the helper, and always appear in this order.
                    buildList {
                        add(
                            container.optionItemBuilder.createItem(
                                OptionType.NIAGARA_BUTTON_TAP_ACTION,
                                drawableRes = R.drawable.ic_gesture_touch,
                                titleRes = R.string.app_option_fab_tap_action,
                            )
                        )
                        add(
                            container.optionItemBuilder.createItem(
                                OptionType.NIAGARA_BUTTON_SWIPE_UP_ACTION,
                                drawableRes = R.drawable.ic_gesture_swipe_up,
                                titleRes = R.string.app_option_fab_swipe_up_action,
                            )
                        )
                        add(
                            container.optionItemBuilder.createItem(
                                OptionType.NIAGARA_BUTTON_ICON_TYPE,
                                drawableRes = R.drawable.ic_niagara_outlined,
                                titleRes = R.string.app_option_fab_use_niagara_icon,
                            )
                        )
                    }
                }
                else -> emptyList()
            }

        val launcherActions: List<OptionItem> = buildList {
            // The launcher section always starts with a divider. Its id comes from the shared
            // atomic counter, so each divider built gets a new id.
            add(
                OptionItem(
                    OptionType.LAUNCHER_DIVIDER,
                    OptionIds.nextId.getAndIncrement(),
                    3,
                )
            )

            add(optionsHelper.option(OptionType.LAUNCHER_SETTINGS))

            // The pro entry copies the offer's title and subtitle from its current value while
            // init runs; later changes to the offer do not update the list.
            if (container.proManager.shouldOfferPro()) {
                val proOffer = optionsHelper.proOffer

                add(
                    container.optionItemBuilder.createItem(
                        OptionType.LAUNCHER_PRO_SCREEN,
                        drawableRes = R.drawable.ic_niagara_outlined_with_spark,
                        title = proOffer.value.title,
                        subtitle = proOffer.value.subtitle,
                    )
                )
            }
        }

        // Display order is item options, then target options, then the launcher section.
        var itemsDisplayed = actions + itemActions + launcherActions

        // Options with ordinals 33..36 are kept aside; when there are any, ordinals 32..36
        // leave the list and a single entry is appended in their place.
        val gestureActions = itemsDisplayed.filter {
            it.type.ordinal in 33 until 37
        }

        // For example, with ordinals 32, 34 and 40 in the list, gestureActions is [34]. The
        // displayed list keeps only 40 and then gains the gesture options item. With no ordinal in
        // 33..36, ordinal 32 stays as well.
        if (gestureActions.isNotEmpty()) {
            itemsDisplayed = itemsDisplayed
                .filterNot {
                    it.type.ordinal in 32 until 37
                }
                .plus(optionsHelper.gestureOptionsItem.value)
        }

        // The gestureActions field is set even when the filtered list is empty.
        this.gestureActions = gestureActions

        // The list is submitted through the differ before the adapter is attached to the recycler
        // view.
        adapter.differ.submitList(itemsDisplayed)
        recyclerView.adapter = adapter
        header.visibility = View.VISIBLE

        val iconView = this.iconView
        if (iconView != null) {
            iconView.visibility = View.VISIBLE
            // The icon image is loaded in the dialog's coroutine scope, whether or not the icon is
            // editable.
            scope.launch(block = ImageLoadCoroutine(iconView, this))

            // The icon gets a click handler and an edit description only for items whose icon is
            // editable; otherwise it stays purely visual.
            if (item.isIconEditable()) {
                iconView.contentDescription = iconView.context.getString(R.string.app_options_edit_icon)
                iconView.setOnClickListener(OptionClickListener(0, this))
            }
        }

        titleView.run {
            isEnabled = true
            text = item.label

            // The title is always enabled and shows the label, but it becomes clickable and
            // focusable only for renamable items.
            if (item.isRenamable()) {
                contentDescription = context.getString(R.string.app_options_rename, item.label)
                setOnClickListener(LabelClickListener(0, this@ItemOptionsDialog))
                isClickable = true
                isFocusable = true
            }
        }
    }

    // Springs the view's scale to full size; larger views get a smaller start velocity.
    fun animateIn(view: View): AnimatorHelper {
        val options = ViewTransitionOptions()
        options.setDampingRatio(0.25f)
        options.setStiffness(200f)

        // The start velocity is 350 divided by the view's diagonal in dp. For example, a 300×400
        // px view at density 2 has a 500 px diagonal, which is 250 dp, so the velocity is 1.4.
        val scale = 350f / (hypot(view.height.toDouble(), view.width.toDouble()).toFloat() /
            hostContext.resources.displayMetrics.density)

        // The X-scale animation is started and not kept. Only the Y-scale helper is returned, so a
        // caller awaiting its end waits on Y alone.
        AnimatorHelper(view, AnimatorHelperType.SCALE_X).run {
            spring = options
            velocity = scale
            animateToFinalPosition(1f)
        }

        return AnimatorHelper(view, AnimatorHelperType.SCALE_Y).apply {
            spring = options
            velocity = scale
            animateToFinalPosition(1f)
        }
    }

    override fun onShow() {
        super.onShow()

        model.run {
            // The flag is cleared right after the coroutine is launched, so later onShow calls
            // never replay the animation, even if this one has not finished.
            if (animateOnShow) {
                scope.launch {
                    val iconView = this@ItemOptionsDialog.iconView
                    if (iconView != null) {
                        // The title waits for the icon's Y-scale animation to end. When there is
                        // no icon view, the title animates at once.
                        animateIn(iconView).awaitEnd()
                    }
                    animateIn(titleView)
                }
                animateOnShow = false
            }
        }
    }

    companion object
}
