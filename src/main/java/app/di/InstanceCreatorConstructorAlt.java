/*
 * Used for exact-type matches, this adapter's provide returns whatever the wrapped creator's get
 * yields; the type argument is dropped.
 */
package app.di;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructorAlt<T> implements ValueProvider {
    public final Provider4<?> instanceCreator;

    public InstanceCreatorConstructorAlt(Provider4<?> instanceCreator, Type type) {
        this.instanceCreator = instanceCreator;
    }

    @Override
    public final Object provide() {
        return this.instanceCreator.get();
    }

}
