package app.di

import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.SheetAdapter
import dralalio.launcher.dialog.addActionRow

import android.content.Context
import android.view.View
import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.util.SwitchCaseException
// The Pro upgrade button's source and click action, as SurveyDialogs.Builder.addProUpgradeButton names them
import app.di.ProSource as FeatureKind
import dralalio.launcher.dialog.ProUpgradeClickHandler as FeatureClickAction
// The sheet that shows the new folder (its preview and a confirm button)
import app.di.FolderCreatedAction as FolderSelection

class DialogViewModel(
	val scope: DialogHost,
	val billing: AppRegistry,
	val featurePreviews: ActionRunner,
	val folderStore: IconCache,
	val launcherState: Navigator,
	val context: Context
) {
	companion object {
		fun showProBenefits(
			viewModel: DialogViewModel,
			builder: SurveyDialogs<Unit>.Builder
		) {
			builder.addFeatureTitle(R.string.pop_up_pro_benefit_message)

			builder.addFeatureItem(
				Unit,
				R.string.pop_up_pro_benefit_widgets_title,
				null,
				R.string.pop_up_pro_benefit_widgets_message,
				null,
				builder.createIndexedItem(R.drawable.ic_widget_24dp)
			)
			builder.addFeatureItem(
				Unit,
				R.string.pop_up_pro_benefit_universal_title,
				null,
				R.string.pop_up_pro_benefit_universal_message,
				null,
				builder.createIndexedItem(R.drawable.ic_public_24dp)
			)

			// The preview button is offered only to users without pro, since unlocked users
			// already have these features.
			if (!viewModel.billing.isProUnlocked()) {
				val feature = FeatureKind.FEATURE_PREVIEW
				val preview = viewModel.featurePreviews.lookupFeature(false, feature)
				builder.addFeatureButton(preview.title, preview.icon, FeatureClickAction(preview))
			}
		}
	}

	/**
	 * Runs explanation, destination picker, pro check and location lookup in order; any step that
	 * is declined or fails returns null.
	 */
	suspend fun resolveFolderTarget(): LocationSource? {
		if (!showExplanationDialog()) {
			return null
		}

		// A dismissed destination picker yields null, so the flow ends without creating anything.
		val destination = getFolderDestinations() ?: return null
		// Folders for all items are a pro feature
		if (destination == PageType.ALL && !billing.isProUnlocked()) {
			showFeatureDiscovered()
			return null
		}

		// A missing location is reported and yields null; FolderSelection is only sent when a
		// location was found.
		return folderStore.fetchLocation()?.let {
			var position: LocationSource? = null
			when (destination) {
				PageType.CUSTOM -> position = folderStore.resolveLocation(it, true)
				PageType.ALL -> {
					position = it
					launcherState.getRenderer().show(it)
				}

				else -> throw SwitchCaseException("Illegal folder destination $destination")
			}

			scope.pickOption(null, FolderSelection(position))
			position
		} ?: DatabaseLog.report(context).let { null }
	}

	suspend fun showExplanationDialog(): Boolean {
		// True only when the user picks the positive button; any other result, including
		// dismissal, counts as declined.
		return scope.pickOption<List<PageType>, Nothing?>(null) { dialog ->
			dialog.setContentRes(R.string.pop_up_explanation_title)
			dialog.setAnimation(R.raw.pop_up_animation)

			val builder = SpannableStringBuilder()
			builder.append(dialog.getContext().getString(R.string.pop_up_explanation_message))
			builder.append(' ')

			val context = dialog.getContext()
			val action = ShowProBenefitsAction(this@DialogViewModel)
			// The pro benefits link is appended after a space so it reads as part of the message
			// and opens the benefits dialog when tapped.
			builder.append(context.getText(R.string.pop_up_button_button_show_pro_benefits), ShowProBenefitsSpan(action), 0)

			dialog.setMessage(builder, allowLinks = true)
			dialog.setPositiveButton(R.string.pop_up_folder_create)
			dialog.setCustomView(null)
		} == DialogTarget.POSITIVE
	}

	fun showFeatureDiscovered() {
		scope.openDialog { dialog ->
			dialog.showProBadge = true
			dialog.setTitleRes(R.string.pro_feature_discovered)
			showProBenefits(this, dialog)
			dialog.addNegativeButtonRes(R.string.button_cancel, null)
		}
	}

	suspend fun getFolderDestinations(): PageType? {
		return scope.collectState(LocationDialogConfigurer).firstOrNull()
	}

	/**
	 * Single choice that defaults to ALL; only the first selected item is used by
	 * getFolderDestinations.
	 */
	private object LocationDialogConfigurer : OptionConfigurer<List<PageType>> by (selectOption<PageType>(R.string.pop_up_folder_location_title, R.layout.radio_dialog_item, single = true, default = PageType.ALL) {
		addOption(PageType.ALL, R.string.pop_up_folder_location_button_all, betaFeature = false)
		addOption(PageType.CUSTOM, R.string.pop_up_folder_location_button_custom, true)
	})
}

// The names this file gives the list sheet (SurveyDialogs) and the Pro state (README, Names)
private fun DialogHost.openDialog(block: (SurveyDialogs<Unit>.Builder) -> Unit) = launch<Unit> { block(this) }

// The benefits' heading: a message line of the sheet
private fun SurveyDialogs<*>.Builder.addFeatureTitle(textRes: Int) = SurveyDialogs.Builder.addMessageRes(this, textRes)

// A benefit: an action row with its title, description and icon, without an action
private fun <ItemId> SurveyDialogs<ItemId>.Builder.addFeatureItem(
	key: ItemId, titleRes: Int, title: CharSequence?, subtitleRes: Int, subtitle: CharSequence?, icon: Any?
) = addActionRow(key, titleRes, title, subtitleRes, subtitle, icon)

// Pro is unlocked (AppRegistry's Pro state)
private fun AppRegistry.isProUnlocked(): Boolean = isFontSelected()

// The folder flow's names for the shortcut repository (IconCache): a new folder shortcut, or null
// when none could be made, and the folder kept pinned with the system (its persistable flag)
private suspend fun IconCache.fetchLocation(): LocationSource? = createFolder()

private suspend fun IconCache.resolveLocation(folder: LocationSource, persistable: Boolean): LocationSource =
	updatePersistable(folder, persistable)

// The Pro upgrade button's labels and action (ActionRunner's purchase button data) and the sheet's
// positive button, as SurveyDialogs.Builder.addProUpgradeButton builds it
private fun ActionRunner.lookupFeature(enabled: Boolean, source: FeatureKind): ActionRunner.PurchaseButtonData =
	createButtonData(enabled, source)

private val ActionRunner.PurchaseButtonData.icon: CharSequence?
	get() = secondaryText

private fun SurveyDialogs<*>.Builder.addFeatureButton(text: CharSequence, badgeText: CharSequence?, action: FeatureClickAction) =
	addPositiveButton(text, badgeText, action)

// The explanation sheet is a simple dialog whose answer is the button that closed it; the sheet's
// builder comes in as the block's argument (DialogHost.pickOption)
private suspend fun <Selection, Extra> DialogHost.pickOption(presetName: PlanType?, block: (DialogBuilder) -> Unit): DialogTarget =
	pickOption(presetName) { block(this) }

// The sheet that shows the new folder is a Java Function1 (FolderCreatedAction)
private suspend fun DialogHost.pickOption(presetName: PlanType?, content: FolderSelection): DialogTarget =
	pickOption(presetName) { content.invoke(this) }

// The explanation's "Show Pro benefits" link: a clickable span that opens the benefits sheet
private typealias ShowProBenefitsSpan = LambdaClickableSpan

private class ShowProBenefitsAction(private val viewModel: DialogViewModel) : (View) -> Unit {
	override fun invoke(view: View) {
		viewModel.scope.openDialog { builder -> DialogViewModel.showProBenefits(viewModel, builder) }
	}
}

// The builder's own names for the explanation's parts (DialogContentBuilder: the sheet's context)
fun DialogBuilder.getContext(): Context = context

// The folder destination picker: a list sheet that answers the chosen destinations
// (DialogHost.collectState)
private typealias OptionConfigurer<Selection> = (SurveyDialogs<PageType>.Builder) -> Unit

// The options of a choice sheet, each a row of the given layout; a beta option says so under its label
private class OptionList<ItemId>(
	private val builder: SurveyDialogs<ItemId>.Builder,
	private val itemLayout: Int,
	private val single: Boolean,
	private val default: ItemId?
) {
	fun addOption(key: ItemId, labelRes: Int, betaFeature: Boolean) {
		val context = builder.context
		val subtitle = if (betaFeature) context.getText(R.string.option_beta) else null
		builder.items.add(
			SheetAdapter.AsyncIconItem<ItemId>(
				context.getText(labelRes), subtitle, null, null, builder.items.size, key, key == default, itemLayout, single
			)
		)
	}
}

// A choice sheet titled [titleRes] with the options [options] adds: a single choice (a radio row
// each, [default] checked) closes the sheet with the tapped option; else the rows are checked freely
// and the sheet answers the checked ones when it closes
private fun <ItemId> selectOption(
	titleRes: Int,
	itemLayout: Int,
	single: Boolean,
	default: ItemId?,
	options: OptionList<ItemId>.() -> Unit
): (SurveyDialogs<ItemId>.Builder) -> Unit = { builder ->
	builder.setTitleRes(titleRes)
	builder.closeOnSelection = single
	OptionList(builder, itemLayout, single, default).options()
}

// A folder for all apps joins the static kind-3 feed, the folders placed in all apps
// (Navigator.getPopularFeed; AppListBase reads its folders from the same feed)
private fun Navigator.getRenderer(): Feed = getPopularFeed()

private fun Feed.show(folder: LocationSource) = add(folder)
