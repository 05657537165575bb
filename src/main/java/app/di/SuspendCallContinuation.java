/*
 * Continuation for the presenter's subscription-state resolution. It records the resumed value and
 * re-enters resumeResolveSubscriptionState with itself, so the state machine continues from its
 * saved fields.
 */
package app.di;

public final class SuspendCallContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public DialogState dialogState;
    public String name;
    public androidx.appcompat.app.DN6ZtmAkkfRECtcZoVRTBwHhcNrch context;
    public ProPurchasePresenter2 owner;
    public ScopeHandle scope;
    public final ProPurchasePresenter2 presenter;

    public SuspendCallContinuation(ProPurchasePresenter2 presenter, ResultCallback4<? super SuspendCallContinuation> callback) {
        super((ResultCallback4) callback);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Setting the sign bit marks this call as a resumption rather than a fresh entry.
        label |= Integer.MIN_VALUE;
        result = p1;
        return ProPurchasePresenter2.resumeResolveSubscriptionState(presenter, null, this);
    }
}
