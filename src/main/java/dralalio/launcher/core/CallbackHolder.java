/*
 * Exposes a SuspendList of Callback objects, each run through execute().
 */
package dralalio.launcher.core;

import app.di.SuspendList;

public interface CallbackHolder {

    SuspendList getCallbacks();

    interface Callback {

        void execute();

    }

}
