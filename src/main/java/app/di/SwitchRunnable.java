/*
 * Runnable that dispatches on type. Any nonzero type advances the payload view at once.
 */
package app.di;

public final class SwitchRunnable implements Runnable {

    public final int type;
    public final Object payload;

    public SwitchRunnable(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                throw null;
            default:
                // The payload must be an AdvanceableAppWidgetView here, or the cast throws
                // ClassCastException.
                AdvanceableAppWidgetView.advanceNow((AdvanceableAppWidgetView) payload);
                return;
        }
    }
}
