/*
 * An adapter factory that decides whether a type is skipped when JSON is written or read. It skips
 * a type for any of these reasons: the type falls outside the configured version range, it is a
 * non-static inner class while inner classes are off, it is anonymous or local, or a registered
 * strategy for that direction reports exclusion. For a skipped type it returns an adapter that
 * consumes the JSON value; otherwise it returns null.
 */
package app.di;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ExclusionFilter implements AdapterFactory, Cloneable {
    public static final ExclusionFilter DEFAULT = new ExclusionFilter();
    public final List<ExclusionCheck> deserializationStrategies;
    public final int modifiers;
    public final boolean serializeInnerClasses;
    public final List<ExclusionCheck> serializationStrategies;
    public final double version;

    public ExclusionFilter() {
        this.version = -1.0d;
        // 136 is 128 | 8, the java.lang.reflect.Modifier bits for transient and static.
        this.modifiers = 136;
        this.serializeInnerClasses = true;
        this.serializationStrategies = Collections.emptyList();
        this.deserializationStrategies = Collections.emptyList();
    }

    public static boolean isAnonymousOrLocal(Class clazz) {
        // Enums and static classes never count. Only a non-static class that is anonymous or
        // declared inside a method returns true.
        return !Enum.class.isAssignableFrom(clazz) && ((clazz.getModifiers() & 8) != 0) == false && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public final boolean hasStrategy(Class<?> rawType, boolean serialization) {
        List<ExclusionCheck> list = serialization ? this.serializationStrategies : this.deserializationStrategies;
        Iterator<ExclusionCheck> it = list.iterator();
        while (it.hasNext()) {
            // Returns on the first strategy that reports exclusion; an empty list, as in the
            // defaults, gives false.
            if (it.next().isExcluded()) {
                return true;
            }
        }
        return false;
    }

    public final boolean excludeClass(Class<?> clazz) {
        // A version of -1.0 means no version is set, so the Since/Until annotations are not
        // checked.
        if (this.version != -1.0d && !isValidVersion(clazz.getAnnotation(MeasuredValue.class), clazz.getAnnotation(UntilAnnotation.class))) {
            return true;
        }
        // Only a member class that lacks the static bit is excluded, and only when
        // serializeInnerClasses is false.
        if (!this.serializeInnerClasses && ((!clazz.isMemberClass() || ((clazz.getModifiers() & 8) != 0)) ? false : true)) {
            return true;
        }
        if (isAnonymousOrLocal(clazz)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object clone() {
        try {
            return (ExclusionFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean isValidVersion(MeasuredValue since, UntilAnnotation until) {
        double version = this.version;
        // Since is inclusive and Until is exclusive. With version 1.5, since 1.0 and until 2.0 the
        // type is valid, but until 1.5 rejects it.
        return (since == null || since.value() <= version) && (until == null || until.value() > version);
    }

    @Override
    public final <T> TypeAdapter<T> create(final JsonContext gson, final TypeKey<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        boolean exclude = excludeClass(rawType);
        final boolean skipSerialize = exclude || hasStrategy(rawType, true);
        final boolean skipDeserialize = exclude || hasStrategy(rawType, false);
        // Returning null when neither direction is skipped lets the context try its other
        // factories.
        if (skipSerialize || skipDeserialize) {
            return new TypeAdapter<T>() {
                public TypeAdapter<T> delegate;

                @Override
                public final T read(JsonInput in) {
                    if (!skipDeserialize) {
                        TypeAdapter<T> delegate = this.delegate;
                        if (delegate == null) {
                            // The next adapter after this factory is fetched on first use and then
                            // cached, so a type that is only written never looks one up.
                            delegate = gson.getDelegateAdapter(ExclusionFilter.this, typeToken);
                            this.delegate = delegate;
                        }
                        return delegate.read(in);
                    }
                    // When deserialization is excluded, the JSON value is consumed so the reader
                    // stays aligned, and the field gets null.
                    in.skipValue();
                    return null;
                }
            };
        }
        return null;
    }
}
