/*
 * Holds either an exclusive file lock with its channel, or two instance sources that createPair
 * combines. acquireLock opens "generatefid.lock" in the app's files directory, locks it and
 * returns a holder. On failure it cleans up what it opened and returns null. release and
 * createPair cast the same two fields to different types, so each holder must be built for one
 * role.
 */
package app.di;

import android.content.Context;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class FileLockHolder implements InstanceSource {
   public final Object lock;
   public final Object channel;

   /**
    * Stores the service in lock and the handler in channel, so createPair draws its first value
    * from the handler.
    */
   public FileLockHolder(AppMeasurementDynamiteService service, MeasurementEventHandler handler) {
      this.lock = service;
      this.channel = handler;
   }

   /**
    * Argument order is channel first, unlike the field order.
    */
   public FileLockHolder(Object channel, Object lock) {
      this.channel = channel;
      this.lock = lock;
   }

   // Returns null when the lock file cannot be opened or locked.
   public static FileLockHolder acquireLock(Context context) {
      FileLock lock = null;
      FileChannel channel;

      openAndLock: {
         try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
         } catch (Error | IOException | OverlappingFileLockException e) {
            // Left null so the cleanup below skips closing a channel that never opened.
            channel = null;
            break openAndLock;
         }

         try {
            // Blocks until the exclusive lock is granted; throws OverlappingFileLockException if
            // this JVM already holds an overlapping lock.
            lock = channel.lock();
            return new FileLockHolder(channel, lock);
         } catch (Error | IOException | OverlappingFileLockException e) {
         }
      }

      if (lock != null) {
         try {
            lock.release();
         } catch (IOException e) {
         }
      }

      // Reached only when locking failed, so the opened channel is closed before returning null.
      if (channel != null) {
         try {
            channel.close();
         } catch (IOException e) {
         }
      }

      return null;
   }

   public final void release() {
      try {
         ((FileLock)this.lock).release();
         ((FileChannel)this.channel).close();
      } catch (IOException e) {
      }

   }

   @Override
   public final Object createPair() {
      // The channel field supplies the first value eagerly, while the lock field is wrapped
      // lazily.
      Object first = ((InstanceSource)this.channel).createPair();
      LazyValue second = LazyValues.lazyOf((InstanceSource)this.lock);
      return new ValuePair((ProvidedValue)first, second);
   }
}
