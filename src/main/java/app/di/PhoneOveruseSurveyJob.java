/*
 * Shows the phone overuse survey dialog from a coroutine body. When it runs, it formats the total
 * time and one seventh of it as durations, places them in the localized title and message, and
 * passes a PhoneOveruseDialogSetup to the host's dialog manager. invoke builds a new instance
 * through create and runs it at once, and invokeSuspend returns Unit without ever suspending.
 */
package app.di;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import dralalio.launcher.R;

public final class PhoneOveruseSurveyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogHost2 host;
    public final long totalTimeMillis;

    public PhoneOveruseSurveyJob(long totalTimeMillis, DialogHost2 host, Continuation<? super PhoneOveruseSurveyJob> completion) {
        super(2, (Continuation) completion);
        this.totalTimeMillis = totalTimeMillis;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneOveruseSurveyJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> resultCallback4) {
        // The scope argument is ignored; only the captured total time and host are copied into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new PhoneOveruseSurveyJob(this.totalTimeMillis, this.host, (Continuation) resultCallback4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here, before any dialog is shown.
        ResultKt.throwOnFailure(obj);
        long j = this.totalTimeMillis;
        // The message shows the average time per day of the week
        long j2 = j / 7;
        DialogHost2 dialogHost2 = this.host;
        String formatDuration = DurationFormatter.formatDuration(dialogHost2.context, j);
        Context context = dialogHost2.context;
        String formatDuration2 = DurationFormatter.formatDuration(context, j2);
        dialogHost2.dialogs.show(new PhoneOveruseDialogSetup(context.getString(R.string.survey_phone_overuse_title, formatDuration), context.getString(R.string.survey_phone_overuse_message, formatDuration2), dialogHost2, this.totalTimeMillis));
        return Unit.INSTANCE;
    }
}
