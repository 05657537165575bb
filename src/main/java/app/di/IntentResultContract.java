/*
 * Result contract that uses the input object itself as the launch Intent. It wraps the returned
 * Intent and result code in an IntentResult.
 */
package app.di;

import android.content.Intent;

public final class IntentResultContract extends ResultContract<Intent, IntentResult> {

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new IntentResult(intent, resultCode);
    }

    @Override
    public final Intent createIntent(Object obj) {
        return (Intent) obj;
    }
}
