/*
 * Creates instances by calling the stored static method reflectively, passing the requested class
 * and Object.class, after the base class validates the type.
 */
package app.di;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFactory2 extends BillingClientBase {
    public final Method method;

    public ReflectiveFactory2(Method method) {
        this.method = method;
    }

    @Override
    public final <T> T createInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        BillingClientBase.validateClass(type);
        return (T) this.method.invoke(null, type, Object.class);
    }
}
