/*
 * Holds a serialization module and, through the inner ValueEncoder, flattens tagged values into an
 * insertion-ordered map from String tag to string text. DEFAULT_MODULE wraps
 * BuiltinModules.INSTANCE. Each encoder copies the module from the BuiltinModule passed to it
 * rather than from its enclosing instance. A serializer of type ContextualValueSerializer is first
 * resolved through ContextualSerializers against this encoder and the value.
 */
package app.di;

import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class MapEncoder {

    public static final BuiltinModule DEFAULT_MODULE = new BuiltinModule();
    public final BillingClientBase module;

    public static final class BuiltinModule extends MapEncoder {
        public BuiltinModule() {
            super(BuiltinModules.INSTANCE);
        }
    }

    public MapEncoder(ModuleBase module) {
        this.module = module;
    }

    public abstract class ValueEncoder<Value> extends TaggedEncoderBase {
        public final BillingClientBase module;
        /**
         * Insertion order is kept, so entries appear in the order their tags were encoded; a
         * repeated tag overwrites its earlier value but keeps its first position.
         */
        public final LinkedHashMap entries;

        public ValueEncoder(BuiltinModule builder) {
            this.module = builder.module;
            this.entries = new LinkedHashMap<>();
        }

        @Override
        public final void encodeElement(Object tag, SerialDescriptor serialDescriptor, int i) {
            String name = (String) tag;
            entries.put(name, serialDescriptor.BTT2s2Y1w9itv3rG(i).toString());
        }

        @Override
        public final void encodeValue(Object tag, Object value) {
            String name = (String) tag;
            entries.put(name, value.toString());
        }

        /**
         * No entry is added, so tags with null values are absent from the map.
         */
        @Override
        public final void encodeNull(Object tag) {
            String name = (String) tag;
        }

        @Override
        public final <T> void encodeSerializable(ValueSerializer<? super T> serializationStrategy, T t) {
            if (serializationStrategy instanceof ContextualValueSerializer) {
                ContextualSerializers.getContextualSerializer((ContextualValueSerializer) serializationStrategy, this, t).serialize(this, t);
            } else {
                serializationStrategy.serialize(this, t);
            }
        }

        @Override
        public final BillingClientBase getModule() {
            return module;
        }
    }

    public final class DialogHost extends ValueEncoder<String> {
        public DialogHost(BuiltinModule builder) {
            super(builder);
        }
    }
}
