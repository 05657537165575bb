/*
 * Bundles three reflected Method handles (start, intercept and return) into one immutable holder.
 * The constructor takes them in start, intercept, return order.
 */
package app.di;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method interceptMethod;
    public final Method returnMethod;
    public final Method startMethod;

    public ReflectedMethods(Method startMethod,
                            Method interceptMethod,
                            Method returnMethod) {
        this.startMethod = startMethod;
        this.interceptMethod = interceptMethod;
        this.returnMethod = returnMethod;
    }
}
