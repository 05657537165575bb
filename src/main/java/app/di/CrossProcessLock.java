/*
 * Guards a named resource with a ReentrantLock shared by every instance of the same name in this
 * process and, on request, an OS file lock on a .lck file that also excludes other processes;
 * acquire and release must be paired on one thread.
 */
package app.di;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessLock {
    /**
     * One lock per name for the life of the process; entries are never removed, and the map is
     * read and written only while synchronized on itself.
     */
    public static final HashMap locksByName = new HashMap<>();
    public FileChannel channel;
    public final File lockFile;
    @SuppressLint("SyntheticAccessor")
    public final Lock jvmLock;
    public final boolean useFileLock;

    public CrossProcessLock(String str, File dir, boolean z) {
        this.useFileLock = z;
        // For the name db the file is dir/db.lck; with no directory it stays null, and acquire
        // then skips the file lock.
        this.lockFile = dir != null ? new File(dir, str.concat(".lck")) : null;
        HashMap locksByName = CrossProcessLock.locksByName;
        Lock lock;
        synchronized (locksByName) {
            Object object = locksByName.get(str);
            if (object == null) {
                object = new ReentrantLock();
                locksByName.put(str, object);
            }
            lock = (Lock) object;
        }
        this.jvmLock = lock;
    }

    public final void release() {
        try {
            FileChannel ch = channel;
            if (ch != null) {
                ch.close();
            }
        } catch (IOException unused) {
            // Closing failures are ignored; the in-process lock is released regardless
        }
        this.jvmLock.unlock();
    }

    public final void acquire(boolean useFileLock) {
        this.jvmLock.lock();
        if (useFileLock) {
            File lockFile = this.lockFile;
            try {
                if (lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(lockFile).getChannel();
                try {
                    // Blocks until no other process holds the lock; on an IOException here the
                    // channel is left null and only the in-process lock is held.
                    channel.lock();
                } catch (IOException e) {
                    channel.close();
                    throw e;
                }
                this.channel = channel;
            } catch (IOException unused) {
                this.channel = null;
            }
        }
    }
}
