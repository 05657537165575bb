/*
 * Named values whose text form is their name, serialized through NamedValueSerializer.
 */
package app.di;

import kotlinx.serialization.KSerializer;

public abstract class NamedValue4 extends NamedValueBase {
    public static final Companion Companion = new Companion();

    public abstract String getName();

    @Override
    public String toString() {
        return this.getName();
    }

    public static final class Companion {
        /**
         * Every subtype shares this single serializer.
         */
        public final KSerializer<NamedValue4> serializer() {
            return NamedValueSerializer.INSTANCE;
        }
    }
}
