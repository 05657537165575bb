/*
 * Adapts a Provider4 to ValueProvider, so each provide call returns the creator's get result; the
 * type argument is accepted but not stored.
 */
package app.di;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor<T> implements ValueProvider {
    public final Provider4<?> instanceCreator;

    public InstanceCreatorConstructor(Provider4<?> instanceCreator, Type type) {
        this.instanceCreator = instanceCreator;
    }

    @Override
    public final Object provide() {
        return this.instanceCreator.get();
    }

}
