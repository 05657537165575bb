/*
 * Bridges a BaseAction to its host's event bus: starting emits the START parcel, and every
 * dispatched event is forwarded to the same bus.
 */
package app.di;

public final class HostEventAction extends BaseAction {
    public final ActionHost host;

    public HostEventAction(ActionHost host, int id) {
        super(host, id, null);
        this.host = host;
    }

    @Override
    public final boolean runStartAction() {
        this.host.eventBus.emit(IntentParcel.START);
        // Start always reports success.
        return true;
    }

    @Override
    public final void dispatchEvent(IntentParcel eventParcel) {
        this.host.eventBus.emit(eventParcel);
        System.currentTimeMillis();
    }
}
