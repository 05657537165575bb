/*
 * Fills a selection sheet builder for the phone overuse survey. It sets the given title and
 * message, adds three answers with ids 5, 6 and 7 and a decline answer, shows a badge naming the
 * wellbeing initiative, and attaches a result listener that is given the same host and total time.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SelectionSheet;

public final class PhoneOveruseDialogSetup extends Lambda implements Function1 {
    public final DialogHost2 host;
    public final String message;
    public final String title;
    public final long totalTimeMillis;

    public PhoneOveruseDialogSetup(String title, String message, DialogHost2 host, long totalTimeMillis) {
        super(1);
        this.title = title;
        this.message = message;
        this.host = host;
        this.totalTimeMillis = totalTimeMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SelectionSheet.Builder; any other type fails here with
        // ClassCastException.
        SelectionSheet.Builder builder = (SelectionSheet.Builder) obj;
        builder.setTitle(this.title);
        builder.addMessage(this.message, false);
        SelectionSheet.Builder.addItem$default(builder, 5, R.string.survey_phone_overuse_answer_more_than_expected, null, 0, null, null, false, 252);
        SelectionSheet.Builder.addItem$default(builder, 6, R.string.survey_phone_overuse_answer_about_what_expected, null, 0, null, null, false, 252);
        SelectionSheet.Builder.addItem$default(builder, 7, R.string.survey_phone_overuse_less_than_expected, null, 0, null, null, false, 252);
        // Unlike the three answers above, the decline answer carries a null id.
        SelectionSheet.Builder.addItem$default(builder, null, R.string.survey_answer_decline, null, 0, null, null, false, 252);
        SelectionSheet.Builder.showProBadge$default(builder, R.string.survey_part_of_wellbeing_initiative);
        // The listener is built from the host and total time this setup holds, so the answer is
        // handled with the same data that built the dialog.
        SelectionSheet.Builder.setResultListener$default(builder, new PhoneOveruseResultListener(this.host, this.totalTimeMillis));
        return Unit.INSTANCE;
    }
}
