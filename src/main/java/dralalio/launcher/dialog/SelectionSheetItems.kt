package dralalio.launcher.dialog

/*
 * The selection sheet's item helpers (SurveyDialogs.Builder's addRadioItem$default, addActionItem$default and
 * addSwitchItem$default) in the form their Kotlin callers use: by position or by name, a left-out or null title
 * taken from its string resource, a subtitle from its resource (none for 0).
 * An icon is the item's icon loader: a suspend (ImagePickerItem, Context) -> Drawable? or its Java form, a Function3.
 */

/** A radio item (the sheet's radio button tile). */
fun <ItemId> SurveyDialogs<ItemId>.Builder.addItem(
    key: ItemId,
    titleRes: Int = 0,
    title: CharSequence? = null,
    summaryRes: Int = 0,
    icon: Any? = null,
    callback: Function2<*, *, *>? = null,
    checked: Boolean = false,
) {
    SurveyDialogs.Builder.`addRadioItem$default`(
        this, key, titleRes, title ?: textOf(titleRes), summaryRes, icon as Function3<*, *, *, *>?, callback, checked, 16
    )
}

/** An action item: no selection indicator, runs the action on a click. */
fun <ItemId> SurveyDialogs<ItemId>.Builder.addActionRow(
    key: ItemId,
    titleRes: Int = 0,
    title: CharSequence? = null,
    subtitleRes: Int = 0,
    subtitle: CharSequence? = null,
    icon: Any? = null,
    action: Function1<*, *>? = null,
) {
    SurveyDialogs.Builder.`addActionItem$default`(
        this, key, titleRes, title ?: textOf(titleRes), subtitleRes, subtitle ?: textOf(subtitleRes),
        icon as Function3<*, *, *, *>?, action, 128
    )
}

/** A switch item, titled by its string resource. */
fun <ItemId> SurveyDialogs<ItemId>.Builder.addSettingsRow(
    key: ItemId,
    titleRes: Int,
    subtitleRes: Int = 0,
    subtitle: String? = null,
    icon: Any? = null,
    callback: Function2<*, *, *>? = null,
    checked: Boolean = false,
) {
    SurveyDialogs.Builder.`addSwitchItem$default`(
        this, key, titleRes, subtitleRes, subtitle, icon as Function3<*, *, *, *>?, callback, checked,
        if (subtitle == null) 4 or 16 else 4
    )
}

private fun SurveyDialogs<*>.Builder.textOf(res: Int): CharSequence? = if (res == 0) null else context.getText(res)

/**
 * The built result whose selection callback a dismiss runs (none before a build): IconPackRefreshTask clears it
 * when it applies the picked pack itself, so closing the sheet doesn't run the selection again.
 */
var <ItemId> SurveyDialogs<ItemId>.pendingAction: SurveyDialogs.BuilderResult<ItemId>?
    get() = result
    set(value) {
        result = value
    }

