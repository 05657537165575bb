/*
 * Holds one session record: a session id, a device name and a last-active time. It also carries
 * the kotlinx.serialization serializer for that record. Decoding goes through
 * $serializer.deserialize, which reads elements in the order the decoder reports them. For each
 * field it sees, it sets one bit in a mask and then hands the mask to the flag-taking constructor,
 * which rejects the record unless all three bits are set. Encoding writes the three fields in
 * index order under the short serial names registered in the static block. Companion.serializer
 * returns the one shared $serializer, whose descriptor is built once when that class loads.
 */
package dralalio.launcher.backend.model.common.account;

import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LauncherSessionInfo {
    public static final Companion Companion = new Companion();
    public final String sessionId;
    public final String deviceName;
    public final long lastActiveTime;

    // Used by the serializer; fails unless every required field was decoded.
    public LauncherSessionInfo(int flags, String sessionId, String deviceName, long lastActiveTime) {
        // Bits 1, 2 and 4 mark sessionId, deviceName and lastActiveTime, so 7 means all three
        // arrived. For example, input holding only id and ts yields flags 5, and 5 & 7 = 5, so the
        // missing-field path is taken with the descriptor passed along.
        if (7 != (flags & 7)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.deviceName = deviceName;
        this.lastActiveTime = lastActiveTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LauncherSessionInfo)) return false;
        LauncherSessionInfo that = (LauncherSessionInfo) o;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
        if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) return false;
        return this.lastActiveTime == that.lastActiveTime;
    }

    @Override
    public final int hashCode() {
        // sessionId must be non-null here, or this line throws NullPointerException.
        int result = sessionId.hashCode() * 31;
        result = (result + deviceName.hashCode()) * 31;
        // Folds the 64-bit time into 32 bits by XORing its high half into its low half, so the
        // high half still affects the hash. The folded value is added as the last step.
        result = result + (int) (lastActiveTime ^ (lastActiveTime >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "LauncherSessionInfo(sessionId=" + sessionId + ", deviceName=" + deviceName + ", lastActiveTime=" + lastActiveTime + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LauncherSessionInfo> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element positions 0, 1 and 2 are the indices that deserialize and serialize switch
            // on. Reordering the addElement calls would change which field each index means. The
            // false flag makes every element required.
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.LauncherSessionInfo", INSTANCE, 3);
            descriptor.addElement("id", false);
            descriptor.addElement("dn", false);
            descriptor.addElement("ts", false);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match the element indices: two strings, then a long.
            return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE};
        }

        @Override
        public LauncherSessionInfo deserialize(Decoder decoder) {
            String sessionId = null;
            String deviceName = null;
            // These starting values are placeholders. The constructor throws if any element was
            // not decoded, so they never end up in a built object.
            long lastActiveTime = 0L;
            int flags = 0;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            boolean decoding = true;
            structure.decodeSequentially();
            while (decoding) {
                // An index of -1 ends the loop. Any index outside 0 to 2 fails with
                // UnknownFieldException rather than being skipped.
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        sessionId = structure.decodeStringElement(descriptor, 0);
                        flags |= 1;
                        break;
                    case 1:
                        deviceName = structure.decodeStringElement(descriptor, 1);
                        flags |= 2;
                        break;
                    case 2:
                        lastActiveTime = structure.decodeLongElement(descriptor, 2);
                        flags |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            // The accumulated mask is what lets the constructor detect absent fields.
            return new LauncherSessionInfo(flags, sessionId, deviceName, lastActiveTime);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LauncherSessionInfo value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // All three fields are written every time, because none of them has a default.
            output.encodeStringElement(descriptor, 0, value.sessionId);
            output.encodeStringElement(descriptor, 1, value.deviceName);
            output.encodeLongElement(descriptor, 2, value.lastActiveTime);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so callers never create a second serializer.
         */
        public final KSerializer<LauncherSessionInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
