/*
 * Runnable that runs a pack task for the bundle on the manager's engine and, only if that task
 * returns true, posts a state notification for the pack and tells the listener the pack is ready.
 */
package app.di;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class PackStateDispatcher implements Runnable {
    public final Bundle bundle;
    public final AssetPackState packState;
    public final AssetPackUpdateHandler manager;

    public PackStateDispatcher(AssetPackUpdateHandler assetPackUpdateHandler, Bundle bundle, AssetPackStateData assetPackStateData) {
        this.manager = assetPackUpdateHandler;
        this.bundle = bundle;
        this.packState = assetPackStateData;
    }

    @Override
    public final void run() {
        AssetPackUpdateHandler assetPackUpdateHandler = this.manager;
        if (((Boolean) assetPackUpdateHandler.engine.execute(new PackTaskFactory(assetPackUpdateHandler.engine, this.bundle))).booleanValue()) {
            // The notifier is handed to the handler through post, while onPackReady is called
            // directly on this thread.
            assetPackUpdateHandler.handler.post(new StateNotifier(assetPackUpdateHandler, this.packState));
            ((AssetPackListener) assetPackUpdateHandler.listenerHolder.get()).onPackReady();
        }
    }
}
