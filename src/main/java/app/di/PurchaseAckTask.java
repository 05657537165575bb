/*
 * Runnable that ends the client's analytics session at the stored timestamp and then clears the
 * client's active screen, in that order.
 */
package app.di;

public final class PurchaseAckTask implements Runnable {
    public final ScreenTracker client;
    public final long timestamp;

    public PurchaseAckTask(ScreenTracker client, long timestamp) {
        this.client = client;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ((AppComponent) this.client.appComponent).getAnalytics().endSession(this.timestamp);
        this.client.activeScreen = null;
    }
}
