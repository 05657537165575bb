/*
 * Describes one wallpaper by three required strings, name, path and thumb, with value equality,
 * hashing, ordering by name and a kotlinx.serialization serializer. The nested $serializer lays
 * out the elements at indices 0, 1 and 2. deserialize reads them in any order and sets one mask
 * bit per element read, and the constructor throws unless all three bits are set. serialize writes
 * the three strings back in index order, and WallpaperCollectionManifest reuses this serializer
 * for every entry in its list.
 */
package dralalio.launcher.theming.wallpapers;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WallpaperInfo implements Comparable {
    public static final Companion Companion = new Companion();
    public final String name;
    public final String path;
    public final String thumb;

    /**
     * seenFields uses bit value 1 for name, 2 for path and 4 for thumb, so a complete read gives
     * 7. Name and path without thumb give 3, and since 3 & 7 is not 7 the constructor throws.
     */
    public WallpaperInfo(int seenFields, final String name, final String path, final String thumb) {
        // All three fields are required
        if (7 != (seenFields & 7)) {
            // Throws MissingFieldException naming the elements whose bits are absent; the
            // following throw only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public final int compareTo(final Object o) {
        // Orders by name alone, comparing strings lexicographically, so two entries with the same
        // name but different paths compare as 0 while equals still treats them as different. A
        // non-WallpaperInfo argument throws ClassCastException at this cast.
        final WallpaperInfo other = (WallpaperInfo) o;
        return name.compareTo(other.name);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof WallpaperInfo)) return false;
        final WallpaperInfo wallpaperInfo = (WallpaperInfo) o;
        // All three strings must match, each compared with a null-tolerant equality.
        return Intrinsics.areEqual(name, wallpaperInfo.name) && Intrinsics.areEqual(path, wallpaperInfo.path) && Intrinsics.areEqual(thumb, wallpaperInfo.thumb);
    }

    @Override
    public final int hashCode() {
        // Expands to (name·31 + path)·31 + thumb, combining the same three fields that equals
        // compares; a null field would throw here.
        return thumb.hashCode() + (name.hashCode() * 31 + path.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WallpaperInfo(name=").append(name)
                .append(", path=").append(path).append(", thumb=").append(thumb).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<WallpaperInfo> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Created once in the static block; its element order defines the indices 0 to 2 used
         * throughout.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperInfo",
                    INSTANCE, 3);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("path", false);
            serialDescriptor.addElement("thumb", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer per element, in descriptor order.
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return WallpaperInfo.$serializer.descriptor;
        }

        @Override
        public WallpaperInfo deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            composite.decodeSequentially();
            // The locals start as null; it is the mask check in the constructor, not these nulls,
            // that detects a missing element.
            String name = null;
            String thumb = null;
            String path = null;
            int reading = 1;
            int seenFields = 0;
            while (reading != 0) {
                final int index = composite.decodeElementIndex(descriptor);
                // Each known index stores its string and sets its bit, -1 ends the loop, and any
                // other index throws UnknownFieldException.
                switch (index) {
                    default:
                        throw new UnknownFieldException(index);
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        name = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        path = composite.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        thumb = composite.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        continue;
                }
            }
            // The structure is closed before construction, so the completeness check runs only
            // after all input has been consumed.
            composite.endStructure(descriptor);
            return new WallpaperInfo(seenFields, name, path, thumb);
        }

        @Override
        public void serialize(final Encoder encoder, final WallpaperInfo wallpaperInfo) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Writes the elements in index order 0, 1, 2, matching the descriptor.
            composite.encodeStringElement(descriptor, 0, wallpaperInfo.name);
            composite.encodeStringElement(descriptor, 1, wallpaperInfo.path);
            composite.encodeStringElement(descriptor, 2, wallpaperInfo.thumb);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<WallpaperInfo> serializer() {
            return WallpaperInfo.$serializer.INSTANCE;
        }
    }
}
