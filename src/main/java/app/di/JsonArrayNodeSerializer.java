/*
 * Provides a kotlinx serializer for JsonArrayNode that defers to a list serializer over
 * JsonNodeSerializer, after JsonCodecChecks has checked the decoder or encoder. The nested
 * ArrayDescriptor reports a list kind under the serial name of kotlinx.serialization's JsonArray.
 * It sends index lookup, element count and element descriptors to a DescriptorDelegate built from
 * the node descriptor, and it fixes the nullable, inline and optional answers to false and the
 * annotations to an empty list.
 */
package app.di;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes a JSON array as the list of its elements.
 */

public final class JsonArrayNodeSerializer implements KSerializer {

    public static final JsonArrayNodeSerializer INSTANCE = new JsonArrayNodeSerializer();

    /**
     * This is the same object as ArrayDescriptor.INSTANCE, so getDescriptor always returns a
     * single shared descriptor.
     */
    public static final ArrayDescriptor descriptor = ArrayDescriptor.INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonCodecChecks.ensureDecoder(decoder);
        // The wrapped serializer decodes a List of nodes, and each element is read by
        // JsonNodeSerializer before the list is wrapped in a new JsonArrayNode.
        return new JsonArrayNode((List) new SerializerWrapper<>(JsonNodeSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        JsonArrayNode m = (JsonArrayNode) o;
        JsonCodecChecks.ensureEncoder(encoder);
        // The node is handed straight to the list serializer, which writes each element with
        // JsonNodeSerializer.
        new SerializerWrapper<>(JsonNodeSerializer.INSTANCE).serialize(encoder, m);
    }

    public static final class ArrayDescriptor implements SerialDescriptor {
        public static final ArrayDescriptor INSTANCE = new ArrayDescriptor();
        /**
         * The serial name of kotlinx.serialization's own JsonArray is used.
         */
        public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
        public final DescriptorDelegate delegate;

        @Override
        public final boolean isElementOptional(int i) {
            // The delegate is still called with i, but its answer is dropped, so no element is
            // reported as optional.
            delegate.isElementOptional(i);
            return false;
        }

        @Override
        public final String getElementName(int i) {
            // Element names are the decimal index, so index 3 gives "3".
            return String.valueOf(i);
        }

        @Override
        public final int getElementIndex(String str) {
            return delegate.getElementIndex(str);
        }

        @Override
        public final int getElementsCount() {
            return delegate.elementsCount;
        }

        @Override
        public final SerialDescriptor getElementDescriptor(int i) {
            return delegate.getElementDescriptor(i);
        }

        @Override
        public final boolean isNullable() {
            return false;
        }

        @Override
        public final List<Annotation> getElementAnnotations(int i) {
            delegate.getElementAnnotations(i);
            // As with isElementOptional, the delegate is called but an empty list is returned for
            // every index.
            return EmptyItemList.INSTANCE;
        }

        @Override
        public final ElementKind getKind() {
            return StructureKinds.ListKind.INSTANCE;
        }

        @Override
        public final boolean isInline() {
            return false;
        }

        @Override
        public final String getSerialName() {
            return SERIAL_NAME;
        }

        @Override
        public final List<Annotation> getAnnotations() {
            return EmptyItemList.INSTANCE;
        }

        public ArrayDescriptor() {
            // The delegate wraps the descriptor of a single node, which is why the element queries
            // above are forwarded to it.
            this.delegate = new DescriptorDelegate(JsonNodeSerializer.INSTANCE.getDescriptor());
        }
    }
}
