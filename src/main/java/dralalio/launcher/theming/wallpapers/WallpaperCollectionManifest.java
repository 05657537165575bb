/*
 * Holds a collection's `updated` long and its list of WallpaperInfo entries, and supplies a
 * kotlinx.serialization serializer for them. The nested $serializer describes two required
 * elements: updated at index 0 and wallpapers at index 1. deserialize reads elements by index into
 * locals and records each one in a bit mask. It then passes that mask to the constructor, which
 * rejects a manifest missing either element. serialize writes the same two elements in index
 * order, using WallpaperInfo's serializer for each list entry, and both Companion.serializer() and
 * the static serializer() return the single $serializer instance.
 */
package dralalio.launcher.theming.wallpapers;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WallpaperCollectionManifest {
    public static final Companion Companion = new Companion();

    /** The serializer, as Kotlin callers ask a serializable class for it. */
    public static KSerializer<WallpaperCollectionManifest> serializer() {
        return Companion.serializer();
    }
    public final long updated;
    public final List<WallpaperInfo> wallpapers;

    /**
     * seenFields is the mask built by deserialize: bit value 1 for updated and 2 for wallpapers.
     * For example, a payload holding only updated gives 1, and 1 & 3 is 1, not 3, so construction
     * fails.
     */
    public WallpaperCollectionManifest(int seenFields, long updated, final List wallpapers) {
        // Both fields are required
        if (3 != (seenFields & 3)) {
            // Reports which bits of the required mask 3 are absent from seenFields, naming the
            // elements from the shared descriptor, and throws MissingFieldException; the throw
            // after it only ends the branch so the final fields need no assignment on that path.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.updated = updated;
        this.wallpapers = wallpapers;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WallpaperCollectionManifest)) {
            return false;
        }
        final WallpaperCollectionManifest wallpaperCollectionManifest = (WallpaperCollectionManifest)o;
        // The longs are compared by value and the lists with a null-tolerant equality, so list
        // elements are matched through WallpaperInfo.equals.
        return updated == wallpaperCollectionManifest.updated && Intrinsics.areEqual(wallpapers, wallpaperCollectionManifest.wallpapers);
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit updated into an int by XORing its high and low halves, multiplies that
        // by 31 and adds the list hash, using the same two fields that equals compares.
        return wallpapers.hashCode() + (int) (updated ^ updated >>> 32) * 31;
    }

    @Override
    public final String toString() {
        return "WallpaperCollectionManifest(updated=" + this.updated + ", wallpapers=" + this.wallpapers + ')';
    }

    public static final class $serializer implements GeneratedSerializer<WallpaperCollectionManifest> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by every call; the order of elements here
         * fixes the indices that deserialize switches on and serialize writes.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest",
                    INSTANCE, 2);
            // false marks each element as not optional, matching the constructor's demand that
            // both mask bits be set.
            serialDescriptor.addElement("updated", false);
            serialDescriptor.addElement("wallpapers", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must follow the descriptor: a long for index 0 and a list of WallpaperInfo for
            // index 1.
            return new KSerializer[] { LongSerializer.INSTANCE, new ArrayListSerializer<>(WallpaperInfo.$serializer.INSTANCE) };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return WallpaperCollectionManifest.$serializer.descriptor;
        }

        @Override
        public WallpaperCollectionManifest deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The result is ignored, so decoding always goes through the index loop below, which
            // accepts the elements in any order.
            composite.decodeSequentially();
            int reading = 1;
            int seenFields = 0;
            long updated = 0L;
            // Held as Object because decodeSerializableElement takes and returns an untyped
            // previous value; null means the list has not been read yet.
            Object wallpapers = null;
            while (reading != 0) {
                // Returns the next element's index or -1 at the end of the structure; any index
                // other than 0, 1 or -1 throws UnknownFieldException.
                final int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    default: {
                        throw new UnknownFieldException(index);
                    }
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 1: {
                        // If wallpapers appears again, the list read earlier is passed back in as
                        // the previous value.
                        wallpapers = composite.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(WallpaperInfo.$serializer.INSTANCE), wallpapers);
                        seenFields |= 0x2;
                        continue;
                    }
                    case 0: {
                        // A repeated updated element overwrites the earlier value; the mask bit is
                        // simply set again.
                        updated = composite.decodeLongElement(descriptor, 0);
                        seenFields |= 0x1;
                        continue;
                    }
                }
            }
            // The structure is closed before the object is built, so a missing element is reported
            // only after the input has been fully read.
            composite.endStructure(descriptor);
            return new WallpaperCollectionManifest(seenFields, updated, (List) wallpapers);
        }

        @Override
        public void serialize(final Encoder encoder, final WallpaperCollectionManifest wallpaperCollectionManifest) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeLongElement(descriptor, 0, wallpaperCollectionManifest.updated);
            // A fresh list serializer wraps WallpaperInfo's serializer for each entry, as in
            // deserialize.
            composite.encodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(WallpaperInfo.$serializer.INSTANCE), wallpaperCollectionManifest.wallpapers);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no extra serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion
    {
        public final KSerializer<WallpaperCollectionManifest> serializer() {
            return WallpaperCollectionManifest.$serializer.INSTANCE;
        }
    }
}
