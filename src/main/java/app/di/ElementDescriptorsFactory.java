/*
 * Builds the element descriptors for an enum descriptor when the owner's lazy holder first asks
 * for them. It makes one OBJECT-kind descriptor per entry, each with no child elements.
 */
package app.di;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;

public final class ElementDescriptorsFactory extends LambdaBase<SerialDescriptor[]> implements Function0<SerialDescriptor[]> {
    public final int elementCount;
    public final String name;
    public final EnumSerializerDescriptor owner;

    public ElementDescriptorsFactory(int i, String str, EnumSerializerDescriptor enumSerializerDescriptor) {
        super(0);
        this.elementCount = i;
        this.name = str;
        this.owner = enumSerializerDescriptor;
    }

    @Override // app.di.Function0
    public final SerialDescriptor[] invoke() {
        // elementCount must not exceed the length of the owner's elementNames array, or indexing
        // throws ArrayIndexOutOfBoundsException. A count of zero yields an empty array.
        int i = this.elementCount;
        SerialDescriptor[] descriptors = new SerialDescriptor[i];
        for (int index = 0; index < i; index++) {
            // each enum entry is described as an object named "<enum>.<entry>"
            descriptors[index] = SerialDescriptorsKt.buildSerialDescriptor(this.name + "." + this.owner.elementNames[index], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], UnitLambda.INSTANCE);
        }
        return descriptors;
    }
}
