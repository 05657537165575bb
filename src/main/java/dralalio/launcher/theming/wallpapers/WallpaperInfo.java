package dralalio.launcher.theming.wallpapers;

import shared.CompositeDecoder;
import shared.CompositeEncoder;
import shared.GeneratedSerializer;
import shared.HashUtils;
import shared.InternalHelpers;
import app.di.ObjectsUtils;
import shared.PluginExceptions;
import app.di.StringSerializer;
import shared.ToStringUtils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * One wallpaper entry: a display name, the path to the full image and a thumb key. Entries sort by
 * name only.
 */
public final class WallpaperInfo implements Comparable {
    public static final Companion Companion = new Companion();
    public final String name;
    public final String path;
    public final String thumb;

    /**
     * Bits 0, 1 and 2 stand for name, path and thumb, and 7 means all three were seen. If any is
     * missing, this throws.
     */
    public WallpaperInfo(int seenFields, final String name, final String path, final String thumb) {
        // All three fields are required
        if (7 != (seenFields & 7)) {
            PluginExceptions.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public final int compareTo(final Object o) {
        final WallpaperInfo other = (WallpaperInfo) o;
        // Sorting uses name alone, so two entries with equal names compare as 0 even when equals
        // says false.
        return name.compareTo(other.name);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof WallpaperInfo)) return false;
        final WallpaperInfo wallpaperInfo = (WallpaperInfo) o;
        return ObjectsUtils.equal(name, wallpaperInfo.name) && ObjectsUtils.equal(path, wallpaperInfo.path) && ObjectsUtils.equal(thumb, wallpaperInfo.thumb);
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on thumb and name directly, so a null in either would throw here
        // even though equals handles nulls.
        return thumb.hashCode() + HashUtils.combine(path, name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return ToStringUtils.appendAndBuild(new StringBuilder("WallpaperInfo(name=").append(name)
                .append(", path=").append(path).append(", thumb="), thumb, ')');
    }

    public static final class $serializer implements GeneratedSerializer<WallpaperInfo> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of addElement calls sets indices 0, 1 and 2 for name, path and thumb. The
            // decode and encode switches depend on it.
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
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return WallpaperInfo.$serializer.descriptor;
        }

        @Override
        public WallpaperInfo deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder composite = decoder.UHR4ukliiVgwo99Zfp_2(descriptor);
            composite.beginDecoding();
            String name = null;
            String thumb = null;
            String path = null;
            int reading = 1;
            int seenFields = 0;
            while (reading != 0) {
                // A duplicate field overwrites the earlier value. An unknown index throws
                // UnknownFieldException.
                final int index = composite.decodeElementIndex(descriptor);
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
            composite.endStructure(descriptor);
            return new WallpaperInfo(seenFields, name, path, thumb);
        }

        @Override
        public void serialize(final Encoder encoder, final WallpaperInfo wallpaperInfo) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder composite = encoder.UHR4ukliiVgwo99Zfp(descriptor);
            composite.encodeStringElement(0, wallpaperInfo.name, descriptor);
            composite.encodeStringElement(1, wallpaperInfo.path, descriptor);
            composite.encodeStringElement(2, wallpaperInfo.thumb, descriptor);
            composite.endStructure();
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return InternalHelpers.EMPTY;
        }
    }

    public static final class Companion {
        public final KSerializer<WallpaperInfo> serializer() {
            return WallpaperInfo.$serializer.INSTANCE;
        }
    }
}
