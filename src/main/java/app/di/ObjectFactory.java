/*
 * Provider that returns a new ObjectHolder on every get call, through a lazily initialized
 * singleton.
 */
package app.di;

public final class ObjectFactory implements InstanceProvider {

    public static final class Holder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }

    @Override
    public final Object get() {
        return new ObjectHolder();
    }
}
