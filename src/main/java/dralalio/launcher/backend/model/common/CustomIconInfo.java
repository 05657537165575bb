/*
 * Stores six strings, two of them nullable, and an int flags field, and converts them to and from
 * a serialized form. The public seven-argument constructor builds values directly. Decoding goes
 * through $serializer.deserialize, which gathers the decoded values and a bitmask of the elements
 * seen, then passes them to the mask-checking constructor. That constructor requires all six
 * string elements, the nullable ones included, and sets flags to 0 when flags is absent.
 * serialize, in turn, leaves out a flags value of 0 unless the format asks for defaults. equals,
 * hashCode and toString cover all seven fields.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CustomIconInfo {
    /**
     * appPackageName, appClassName, sourceIPPN and launcherIPPN pass through the non-null string
     * serializer, and hashCode calls their hashCode without a null check.
     */
    public final String appPackageName;
    public final String appClassName;
    /**
     * This and iconPackageName are nullable. They are encoded through the nullable string
     * serializer and hash as 0 when null.
     */
    public final String iconResourceName;
    public final String iconPackageName;
    public final String sourceIPPN;
    public final String launcherIPPN;
    public final int flags;

    public static final Companion Companion = new Companion();

    /**
     * Builds a value directly with no presence checks. The iconName argument is stored in
     * iconPackageName, and a flags value of 0 here matches the serialized default.
     */
    public CustomIconInfo(String appPackageName, String appClassName, String iconResourceName, String iconName, String sourceIPPN, String launcherIPPN, int flags) {
        this.appPackageName = appPackageName;
        this.appClassName = appClassName;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconName;
        this.sourceIPPN = sourceIPPN;
        this.launcherIPPN = launcherIPPN;
        this.flags = flags;
    }

    /**
     * Used by deserialize. Bits 1, 2, 4, 8, 16 and 32 stand for the six string elements in
     * descriptor order, and bit 64 stands for flags.
     */
    public CustomIconInfo(int seen, String appPackageName, String appClassName, String iconResourceName, String iconName, String sourceIPPN, String launcherIPPN, int flags) {
        // Bits of seen mark which serialized fields were present.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, CustomIconInfo.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws. This statement only closes the branch so
            // that the final fields are not left unassigned.
            throw null;
        }
        this.appPackageName = appPackageName;
        this.appClassName = appClassName;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconName;
        this.sourceIPPN = sourceIPPN;
        this.launcherIPPN = launcherIPPN;
        // Flags missing from the input default to 0, the same value that serialize leaves out.
        if ((seen & 64) == 0) {
            this.flags = 0;
        } else {
            this.flags = flags;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order. Intrinsics.areEqual treats two nulls as equal,
        // so two instances with null icon names can still match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomIconInfo)) {
            return false;
        }
        CustomIconInfo customIconInfo = (CustomIconInfo) other;
        if (!Intrinsics.areEqual(this.appPackageName, customIconInfo.appPackageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appClassName, customIconInfo.appClassName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconResourceName, customIconInfo.iconResourceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconPackageName, customIconInfo.iconPackageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceIPPN, customIconInfo.sourceIPPN)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.launcherIPPN, customIconInfo.launcherIPPN)) {
            return false;
        }
        // flags is compared by value, last.
        if (this.flags != customIconInfo.flags) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields with a multiplier of 31, and the two nullable names add 0 when
        // null. For example, if every string hash were 0 and flags were 3, the result would be 0 *
        // 31 + 3 = 3.
        int result = this.appPackageName.hashCode() * 31;
        result = (result + this.appClassName.hashCode()) * 31;
        result = (result + (this.iconResourceName == null ? 0 : this.iconResourceName.hashCode())) * 31;
        result = (result + (this.iconPackageName != null ? this.iconPackageName.hashCode() : 0)) * 31;
        result = (result + this.sourceIPPN.hashCode()) * 31;
        return (result + this.launcherIPPN.hashCode()) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes the text "null" for a null icon name.
        return new StringBuilder("CustomIconInfo(appPackageName=").append(this.appPackageName).append(", appClassName=").append(this.appClassName).append(", iconResourceName=").append(this.iconResourceName).append(", iconPackageName=").append(this.iconPackageName).append(", sourceIPPN=").append(this.sourceIPPN).append(", launcherIPPN=").append(this.launcherIPPN).append(", flags=").append(this.flags).append(')').toString();
    }

    /**
     * A single serializer instance. The descriptor's element order gives the index used in the
     * switch, in the seen bits and in the encode calls.
     */
    public static final class $serializer implements GeneratedSerializer<CustomIconInfo> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CustomIconInfo", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("appPackageName", false);
            pluginGeneratedSerialDescriptor.addElement("appClassName", false);
            // Both icon name elements are marked non-optional even though their values may be
            // null, which is why their presence bits fall inside the required mask of 63.
            pluginGeneratedSerialDescriptor.addElement("iconResourceName", false);
            pluginGeneratedSerialDescriptor.addElement("iconPackageName", false);
            pluginGeneratedSerialDescriptor.addElement("sourceIPPN", false);
            pluginGeneratedSerialDescriptor.addElement("launcherIPPN", false);
            // flags is the only optional element, which matches bit 64 lying outside the required
            // mask.
            pluginGeneratedSerialDescriptor.addElement("flags", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index order: two strings, two nullable strings, two strings, then an int.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public CustomIconInfo deserialize(Decoder decoder) {
            SerialDescriptor $cachedDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure($cachedDescriptor);
            // The return value is not used. The index loop below handles every element.
            beginStructure.decodeSequentially();
            // The nullable elements are held as Object because decodeNullableSerializableElement
            // returns Object. They are cast back to String in the constructor call.
            Object iconResourceName = null;
            Object iconPackageName = null;
            String appPackageName = null;
            String appClassName = null;
            String sourceIPPN = null;
            String launcherIPPN = null;
            boolean reading = true;
            int seen = 0;
            int flags = 0;
            // Elements are read in whatever order the decoder yields them, and each one sets its
            // bit in seen. A string missing from the input stays null here, but the constructor
            // then throws because its bit is absent.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex($cachedDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        appPackageName = beginStructure.decodeStringElement($cachedDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        appClassName = beginStructure.decodeStringElement($cachedDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // If an element repeats, the previously decoded value is passed in as the
                        // old value.
                        iconResourceName = beginStructure.decodeNullableSerializableElement($cachedDescriptor, 2, StringSerializer.INSTANCE, iconResourceName);
                        seen |= 4;
                        continue;
                    case 3:
                        iconPackageName = beginStructure.decodeNullableSerializableElement($cachedDescriptor, 3, StringSerializer.INSTANCE, iconPackageName);
                        seen |= 8;
                        continue;
                    case 4:
                        sourceIPPN = beginStructure.decodeStringElement($cachedDescriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        launcherIPPN = beginStructure.decodeStringElement($cachedDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        flags = beginStructure.decodeIntElement($cachedDescriptor, 6);
                        seen |= 64;
                        continue;
                    default:
                        // Any index outside 0..6 stops decoding with an exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure($cachedDescriptor);
            return new CustomIconInfo(seen, appPackageName, appClassName, (String) iconResourceName, (String) iconPackageName, sourceIPPN, launcherIPPN, flags);
        }

        @Override
        public void serialize(Encoder encoder, CustomIconInfo value) {
            SerialDescriptor $cachedDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure($cachedDescriptor);
            // All six string elements are written every time, null icon names included. The output
            // therefore always carries every element the constructor requires.
            beginStructure.encodeStringElement($cachedDescriptor, 0, value.appPackageName);
            beginStructure.encodeStringElement($cachedDescriptor, 1, value.appClassName);
            beginStructure.encodeNullableSerializableElement($cachedDescriptor, 2, StringSerializer.INSTANCE, value.iconResourceName);
            beginStructure.encodeNullableSerializableElement($cachedDescriptor, 3, StringSerializer.INSTANCE, value.iconPackageName);
            beginStructure.encodeStringElement($cachedDescriptor, 4, value.sourceIPPN);
            beginStructure.encodeStringElement($cachedDescriptor, 5, value.launcherIPPN);
            // A flags value of 0 is skipped unless the format encodes defaults. Decoding that
            // output yields 0 again, because bit 64 is missing.
            if (beginStructure.shouldEncodeElementDefault($cachedDescriptor, 6) || value.flags != 0) {
                beginStructure.encodeIntElement($cachedDescriptor, 6, value.flags);
            }
            beginStructure.endStructure($cachedDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Static access point that returns the shared serializer instance.
         */
        public final KSerializer<CustomIconInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
