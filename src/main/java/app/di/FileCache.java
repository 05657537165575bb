/*
 * Describes a disk cache reached by key, with editors for writing and snapshots for reading.
 * Builder works out a byte limit from the volume that holds the cache directory and creates a
 * HashedKeyCache with that limit, the system file system and the default cleanup context. The
 * directory must be set before build is called.
 */
package app.di;

import android.os.StatFs;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;

public interface FileCache {

    public static final class Builder {
        public ResolvedPath directory;
        public final SystemFileSystem fileSystem = FileSystem.SYSTEM;
        public final double maxSizeFraction = 0.02d;
        /**
         * 10485760 is 10 MiB and 262144000 is 250 MiB, the bounds applied to the computed size.
         */
        public final long minSize = 10485760;
        public final long maxSize = 262144000;
        public final CoroutineContext cleanupPolicy = SettingsHolder.defaultSettings;

        public final HashedKeyCache build() {
            ResolvedPath directory = this.directory;
            if (directory == null) {
                // Fails fast, because both the StatFs lookup and the cache need a directory.
                throw new IllegalStateException("directory == null");
            }
            double fraction = this.maxSizeFraction;
            long size;
            if (fraction > 0.0d) {
                try {
                    // For example, 0.02 of a 64 GiB volume is about 1.3 GiB, which is lowered to
                    // 250 MiB; 0.02 of a 100 MiB volume is 2 MiB, which is raised to 10 MiB.
                    StatFs stat = new StatFs(directory.toFile().getAbsolutePath());
                    // A fraction of the volume's total size, kept between minSize and maxSize
                    size = Ranges.clamp((long) (fraction * stat.getBlockCountLong() * stat.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception e) {
                    // If the volume cannot be read, for example because the path does not exist,
                    // the smallest limit is used.
                    size = this.minSize;
                }
            } else {
                // A fraction that is not positive gives a size limit of zero.
                size = 0;
            }
            return new HashedKeyCache(size, directory, this.fileSystem, this.cleanupPolicy);
        }
    }


    FileSystem getFileSystem();


    HashedKeyCache.Editor openEntry(String key);

    HashedKeyCache.Snapshot newDirectoryBuilder(String key);

    public interface Entry extends Closeable {
        HashedKeyCache.Editor closeAndEdit();

        ResolvedPath getData();

        ResolvedPath getMetadata();
    }
}
