package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The Sesame dialog's "keep disabled" button (the counterpart of IntegrationDisableAction): the
 * integration stays off. Without Pro the dialog came from the Pro promotion, which is then
 * dismissed for good; the integration state is checked again either way.
 */
public final class KeepDisabledAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean integrationActive;
    public final LauncherHost2 host;

    public KeepDisabledAction(boolean integrationActive, LauncherHost2 host,
            Continuation<? super KeepDisabledAction> continuation) {
        super(3, (Continuation) continuation);
        this.integrationActive = integrationActive;
        this.host = host;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        return new KeepDisabledAction(this.integrationActive, this.host, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!integrationActive) {
            PreferenceUtils.saveBoolean(host.prefs, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", true);
            host.promptManager.subscribe(ChannelType.SESAME_PRO_PROMOTION, host);
        }
        host.refreshIntegrationState();
        return Unit.INSTANCE;
    }
}
