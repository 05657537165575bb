/*
 * Base decoder for kotlinx.serialization that keeps a stack of tags identifying where each value
 * comes from, and leaves reading the actual values to subclasses through the abstract decodeXValue
 * methods. Top-level primitive reads such as decodeInt pop the top tag and decode by it. The
 * decodeXElement methods compute the tag from the descriptor and index and never touch the stack.
 * Serializable elements push their tag and run a nested deserialization that may consume it; if it
 * was not consumed, they pop it themselves, so the stack stays balanced across nested structures.
 */
package app.di;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public abstract class TaggedDecoder<Tag> implements Decoder, ElementDecoder {
    public final ArrayList<Tag> tags = new ArrayList<>();
    /** Set once a tag has been popped; element decoding pops its own tag when this stays false. */
    public boolean elementPending;

    public abstract String getTag(SerialDescriptor descriptor, int i);

    public abstract int getTagIndex(Tag tag, SerialDescriptor descriptor);

    /**
     * Removes from the end, so the most recently pushed tag is consumed first, and records that
     * the pending element's tag has been taken.
     */
    public final Tag popTag() {
        Tag tag = this.tags.remove(CollectionIndexKt.getLastIndex(this.tags));
        this.elementPending = true;
        return tag;
    }

    public abstract byte decodeByteValue(Tag tag);

    public abstract char decodeCharValue(Tag tag);

    public abstract double decodeDoubleValue(Tag tag);

    public abstract float decodeFloatValue(Tag tag);

    public abstract Decoder decodeInlineValue(Tag tag, SerialDescriptor serialDescriptor);

    public abstract int decodeIntValue(Tag tag);

    public abstract long decodeLongValue(Tag tag);

    public abstract short decodeShortValue(Tag tag);

    public abstract String decodeStringValue(Tag tag);

    public abstract boolean decodeBooleanValue(Tag tag);

    @Override
    public abstract <T> T RfI8tCuZU4OOLnSfQI4kLz5(ValueDeserializer<? extends T> deserializationStrategy);

    @Override
    public final byte decodeByte() {
        return decodeByteValue(popTag());
    }

    @Override
    public final char decodeChar() {
        return decodeCharValue(popTag());
    }

    @Override
    public final double decodeDouble() {
        return decodeDoubleValue(popTag());
    }

    @Override
    public final int decodeEnum(SerialDescriptor serialDescriptor) {
        // The popped tag is turned into the enum's index by the subclass's getTagIndex against the
        // enum descriptor.
        return getTagIndex(popTag(), serialDescriptor);
    }

    @Override
    public final float decodeFloat() {
        return decodeFloatValue(popTag());
    }

    @Override
    public final Decoder decodeInline(SerialDescriptor serialDescriptor) {
        return decodeInlineValue(popTag(), serialDescriptor);
    }

    @Override
    public final long decodeLong() {
        return decodeLongValue(popTag());
    }

    @Override
    public final short decodeShort() {
        return decodeShortValue(popTag());
    }

    @Override
    public abstract boolean decodeNotNullMark();

    @Override
    public final boolean decodeBoolean() {
        return decodeBooleanValue(popTag());
    }

    @Override
    public final String decodeString() {
        return decodeStringValue(popTag());
    }

    @Override
    public final boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i) {
        // Element reads compute the tag directly and leave the tag stack and elementPending
        // untouched.
        return decodeBooleanValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final byte decodeByteElement(ElementDescriptor serialDescriptor, int i) {
        return decodeByteValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final char decodeCharElement(ElementDescriptor elementDescriptor, int i) {
        return decodeCharValue((Tag) getTag(elementDescriptor, i));
    }

    @Override
    public final double decodeDoubleElement(ElementDescriptor serialDescriptor, int i) {
        return decodeDoubleValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final float decodeFloatElement(SerialDescriptor serialDescriptor, int i) {
        return decodeFloatValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final int decodeIntElement(SerialDescriptor serialDescriptor, int i) {
        return decodeIntValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final long decodeLongElement(SerialDescriptor serialDescriptor, int i) {
        return decodeLongValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final short decodeShortElement(ElementDescriptor serialDescriptor, int i) {
        return decodeShortValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final String decodeStringElement(SerialDescriptor serialDescriptor, int i) {
        return decodeStringValue((Tag) getTag(serialDescriptor, i));
    }

    @Override
    public final Decoder decodeInlineElement(ElementDescriptor serialDescriptor, int i) {
        // The inline decoder gets the descriptor of element i, not that of the enclosing
        // structure.
        return decodeInlineValue((Tag) getTag(serialDescriptor, i), serialDescriptor.getElementDescriptor(i));
    }

    @Override
    public final Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, KSerializer deserialzer, Object obj) {
        Tag tag = (Tag) getTag(serialDescriptor, i);
        NullableSerializableLambda lambda = new NullableSerializableLambda(this, deserialzer, obj);
        // The tag is pushed just before the nested decode, so a primitive read inside it pops
        // exactly this tag.
        this.tags.add(tag);
        Object value = lambda.invoke();
        // If the nested decode popped nothing, the tag pushed above is still on top and is removed
        // here; the flag is then cleared for the next element.
        if (!this.elementPending) {
            popTag();
        }
        this.elementPending = false;
        return value;
    }

    @Override
    public final <T> T decodeSerializableElement(SerialDescriptor serialDescriptor, int i, ValueDeserializer<? extends T> deserialzer, T previous) {
        Tag tag = (Tag) getTag(serialDescriptor, i);
        final class SerializableLambda extends LambdaBase<T> implements ValueProducer<T> {
            public SerializableLambda() {
                super(0);
            }

            @Override
            public final T invoke() {
                return RfI8tCuZU4OOLnSfQI4kLz5(deserialzer);
            }
        }
        SerializableLambda lambda = new SerializableLambda();
        this.tags.add(tag);
        // For example, a String field at index 2 pushes its tag, and the deserializer's
        // decodeString call pops it and sets elementPending, so the check below skips a second
        // pop.
        T t = lambda.invoke();
        if (!this.elementPending) {
            popTag();
        }
        // Clearing the flag after every element keeps a pop made during one element from being
        // taken as a pop in the next.
        this.elementPending = false;
        return t;
    }

    @Override
    public final int decodeInt() {
        return decodeIntValue(popTag());
    }

    /**
     * Nothing happens at the end of a structure or element; the stack changes only through popTag
     * and the pushes in the serializable element methods.
     */
    @Override
    public final void endStructure() {
    }

    @Override
    public final void endElement() {
    }
}
