package app.di;

import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SurveyDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's clock row while a home widget takes the clock's place: the clock can't be
 * switched there, so a tap says why (the row's own summary) and changes nothing.
 */
public final class ClockDisabledListener extends Lambda implements Function1 {
    public final SurveyDialogs.Builder sheet;

    public ClockDisabledListener(SurveyDialogs.Builder sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view) {
        Toast.makeText(sheet.context, R.string.pref_show_clock_summary_disabled_by_widget, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
