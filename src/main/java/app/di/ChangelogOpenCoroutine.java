/*
 * Opens a changelog entry's article from a sheet dialog. invoke builds a fresh instance that
 * carries the dialog and view, then runs its body at once. The body starts a VIEW intent for the
 * entry's articleUrl from the dialog's activity, logs the "changelog_blogpost_opened" event on the
 * source's analytics, and finally passes the entry to the optional callback.
 */
package app.di;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.ui.LauncherBaseActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ChangelogOpenCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SimpleSheetDialog dialog;

    public View view;

    public final ChangelogEntry item;
    public final SoundStore source;
    public final Function1<ChangelogEntry, Unit> callback;

    public ChangelogOpenCoroutine(ChangelogEntry item, SoundStore source, Function1<? super ChangelogEntry, Unit> callback, Continuation<? super ChangelogOpenCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.item = item;
        this.source = source;
        this.callback = (Function1<ChangelogEntry, Unit>) callback;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        SimpleSheetDialog d = (SimpleSheetDialog) object;
        View v = (View) object2;
        Continuation completion = (Continuation) object3;
        // A new instance per call keeps the dialog and view of one run separate from another,
        // while all runs share this instance's item, source and callback.
        ChangelogOpenCoroutine i = new ChangelogOpenCoroutine(this.item, this.source, this.callback, completion);
        i.dialog = d;
        i.view = v;
        return i.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the incoming result holds a failure, before any side effect runs.
        ResultKt.throwOnFailure(object);
        BaseDialog dialog = this.dialog;
        View view = this.view;
        LauncherBaseActivity activity = dialog.context;
        ChangelogEntry item = this.item;
        String articleUrl = item.articleUrl;
        ActivityLauncher.launch(activity, new Intent("android.intent.action.VIEW", Uri.parse(articleUrl)), view);

        AnalyticsTracker2.Event.track(source.analytics, "changelog_blogpost_opened");

        Function1<ChangelogEntry, Unit> callback = this.callback;
        // When callback is null, only the launch and the analytics event happen.
        if (callback != null) {
            callback.invoke(item);
        }

        return Unit.INSTANCE;
    }

}
