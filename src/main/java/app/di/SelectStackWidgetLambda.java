package app.di;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The icon of a widget's row in the full widget stack sheet (FullWidgetStackDialogAction): the sheet
 * lists the stack's widgets to pick the one to replace, each with its widget's icon
 * (LauncherWidgetView.createDefaultIcon: the icon pack's or the app's icon). The sheet's adapter
 * loads it with the row and the row's context, as IconItemLoader is loaded.
 */
public final class SelectStackWidgetLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LauncherWidgetView widget;
    public Context context;

    public SelectStackWidgetLambda(LauncherWidgetView widget) {
        this(widget, null);
    }

    public SelectStackWidgetLambda(LauncherWidgetView widget, Continuation<? super SelectStackWidgetLambda> completion) {
        super(3, (Continuation) completion);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object row, Object context, Object completion) {
        // A fresh instance per row load keeps each load's context apart.
        SelectStackWidgetLambda load = new SelectStackWidgetLambda(widget, (Continuation) completion);
        load.context = (Context) context;
        return load.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return widget.createDefaultIcon(context);
    }
}
