/*
 * Serial descriptor for enum types that reports ENUM kind and creates its per-entry element
 * descriptors lazily. Equality compares kind, serial name and type parameters, while the hash and
 * string form come from the serial name and element names.
 */
package app.di;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;

public final class EnumSerializerDescriptor extends PluginGeneratedSerialDescriptor {
    public final SerialKind.ENUM kind = SerialKind.ENUM.INSTANCE;
    public final LazyHolder elementDescriptors$delegate;

    public EnumSerializerDescriptor(String str, int i) {
        super(str, null, i);
        ElementDescriptorsFactory factory = new ElementDescriptorsFactory(i, str, this);
        // Wrapped in a lazy holder, so element names are read at the first getElementDescriptor
        // call rather than during construction.
        this.elementDescriptors$delegate = new LazyHolder<>(factory);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        // An index outside 0 to elementCount - 1 throws ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[]) this.elementDescriptors$delegate.getValue())[i];
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialKind getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SerialDescriptor)) {
            return false;
        }
        SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
        // Any ENUM-kind descriptor with the same serial name and type parameters counts as equal,
        // even if it is another class; element names are not compared.
        if (serialDescriptor.getKind() != SerialKind.ENUM.INSTANCE || !StringUtils2.areEqual(this.serialName, serialDescriptor.getSerialName())) {
            return false;
        }
        if (StringUtils2.areEqual(DescriptorUtils.typeParameters(this), DescriptorUtils.typeParameters(serialDescriptor))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        ElementIterator it = new ElementIterator(this);
        // Folds element names as List.hashCode does: start at 1, then for each name multiply by 31
        // and add its hash, or 0 for null. For names "A", "B" this gives (31 + 65) * 31 + 66 =
        // 3042.
        int i = 1;
        while (it.hasNext()) {
            String elementName = (String) it.next();
            int scaled = i * 31;
            if (elementName != null) {
                i = elementName.hashCode();
            } else {
                i = 0;
            }
            i = scaled + i;
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        // Produces text such as Name(A, B): the serial name and an opening parenthesis, then the
        // comma-separated element names, then a closing parenthesis.
        return CollectionsKt.joinToString$default(new ElementIterable(this), ", ", StringBuilders.appendWithChar(new StringBuilder(), this.serialName, '('), ")", null, 56);
    }
}
