/*
 * Packs one deferred call into a Runnable: the constructor stores the target, a method name, a
 * key, an argument and a time in milliseconds, and run hands all five to the target's
 * handleCallback. Nothing is computed or checked here.
 */
package app.di;

public final class CallbackTask implements Runnable {
    public final CallbackTarget target;
    public final String methodName;
    public final String key;
    public final Object argument;
    public final long timeMs;

    public CallbackTask(CallbackTarget target, String methodName, String key, Object argument, long timeMs) {
        this.target = target;
        this.methodName = methodName;
        this.key = key;
        this.argument = argument;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        CallbackTarget callbackTarget = this.target;
        String name = this.methodName;
        String callbackKey = this.key;
        Object value = this.argument;
        // The parameter order differs from the constructor's: time comes first, then the argument,
        // then the name, then the key.
        callbackTarget.handleCallback(this.timeMs, value, name, callbackKey);
    }
}
