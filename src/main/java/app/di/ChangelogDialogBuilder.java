/*
 * Acts as a one-argument Kotlin function that fills a selection sheet builder for the changelog
 * dialog. It sets a title and a message, adds one action item per entry in list order, and then
 * adds a trailing "more" item. Each entry item's listener is bound to the screen and to that
 * entry, while the "more" listener gets the builder and the clicked view. It returns Unit.
 */
package app.di;

import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;

import kotlin.jvm.functions.Function1;

import android.view.View;

import dralalio.launcher.R;


import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChangelogDialogBuilder extends Lambda implements Function1 {
	public final List<ChangelogEntry> entries;
	public final AdvancedScreen screen;
	public final View view;

	public ChangelogDialogBuilder(List<ChangelogEntry> entries, AdvancedScreen screen, View view) {
		// The 1 is the function's arity, matching invoke's single parameter.
		super(1);
		this.entries = entries;
		this.screen = screen;
		this.view = view;
	}

	@Override
	public final Object invoke(Object o) {
		// Any argument that is not a SelectionSheet.Builder makes this cast throw
		// ClassCastException.
		SelectionSheet.Builder builder = (SelectionSheet.Builder) o;
		builder.setTitleRes(R.string.pref_changelog);
		SurveyDialogs.Builder.addMessageRes(builder, R.string.changelog_dialog_message);

		for (ChangelogEntry entry : entries) {
			SurveyDialogs.Builder.addActionItem$default(builder, entry, entry.titleRes, null, 0, null, builder.createIndexedItem(entry.iconRes), new app.di.ChangelogItemClickListener(screen, entry), 156);
		}

		SurveyDialogs.Builder.addActionItem$default(builder, null, R.string.changelog_dialog_button_more, null, 0, null, SurveyDialogs.Builder.createSpacerItem(R.drawable.ic_launch_24px), new MoreClickListener(builder, view), 156);
		return Unit.INSTANCE;
	}
}
