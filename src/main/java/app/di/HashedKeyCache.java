/*
 * Maps arbitrary string keys onto a DiskCache by hashing each key with SHA-256 and using its hex
 * text as the entry name. Snapshots give read access to an entry's two files and can be turned
 * into editors. Editors expose the same two files and can be turned back into a snapshot. Lookups
 * return null when the disk cache has no entry or refuses an edit.
 */
package app.di;

import java.security.MessageDigest;
import kotlin.coroutines.CoroutineContext;

public final class HashedKeyCache implements FileCache {
   public final FileSystem fileSystem;
   public final DiskCache cache;

   public HashedKeyCache(long maxSize, ResolvedPath directory, CacheFileSystem fileSystem, CoroutineContext dispatcher) {
      this.fileSystem = fileSystem;
      this.cache = new DiskCache(fileSystem, directory, dispatcher, maxSize);
   }

   @Override
   public final HashedKeyCache.Snapshot newDirectoryBuilder(String key) {
      try {
         byte[] bytes = CloseableKt.toBytes(key);
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         digest.update(bytes, 0, bytes.length);

         byte[] hashBytes = digest.digest();
         // Two characters per digest byte, so a 32-byte SHA-256 digest gives a 64-character name.
         char[] hexChars = new char[hashBytes.length * 2];
         int i = 0;

         for (byte b : hashBytes) {
            char[] digits = PluginExceptions.HEX_DIGITS;
            // The mask strips sign extension from the shift: for b = -1, -1 >> 4 is still -1, and
            // & 15 gives 15.
            hexChars[i++] = digits[b >> 4 & 15];
            hexChars[i++] = digits[b & 15];
         }

         String cacheKey = new String(hexChars);

         DiskCache.Snapshot entry = this.cache.get(cacheKey);

         // Null when the disk cache holds no readable entry for the hashed key.
         return entry != null ? new HashedKeyCache.Snapshot(entry) : null;
      } catch (Throwable thrown) {
         // Checked exceptions such as NoSuchAlgorithmException pass through without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final HashedKeyCache.Editor openEntry(String key) {
      try {
         byte[] bytes = CloseableKt.toBytes(key);
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         digest.update(bytes, 0, bytes.length);

         byte[] hashBytes = digest.digest();
         char[] hexChars = new char[hashBytes.length * 2];
         int i = 0;

         for (byte b : hashBytes) {
            char[] digits = PluginExceptions.HEX_DIGITS;
            hexChars[i++] = digits[b >> 4 & 15];
            hexChars[i++] = digits[b & 15];
         }

         String cacheKey = new String(hexChars);

         // edit may return null, and then no Editor is created.
         DiskCache.Entry entry = this.cache.edit(cacheKey);

         return entry != null ? new HashedKeyCache.Editor(entry) : null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final FileSystem getFileSystem() {
      return this.fileSystem;
   }

   // Rethrows any exception, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Editor implements FileCache.Entry {
      public final DiskCache.Entry entry;

      public Editor(DiskCache.Entry entry) {
         this.entry = entry;
      }

      @Override
      public final ResolvedPath getData() {
         return this.entry.getFile(0);
      }

      @Override
      public final ResolvedPath getMetadata() {
         return this.entry.getFile(1);
      }

      @Override
      public final HashedKeyCache.Snapshot getEditor() {
         DiskCache.Entry entry = this.entry;
         DiskCache cache = entry.cache;
         DiskCache.Snapshot snapshot;
         // Closing the entry and reading it back under the cache's lock keeps other threads from
         // changing it between the two steps.
         synchronized (cache) {
            entry.close();
            snapshot = cache.get(entry.record.key);
         }

         return snapshot != null ? new HashedKeyCache.Snapshot(snapshot) : null;
      }

      @Override
      public final void close() {
         this.entry.close();
      }
   }

   public static final class Snapshot {
      public final DiskCache.Snapshot entry;

      public Snapshot(DiskCache.Snapshot entry) {
         this.entry = entry;
      }

      public final ResolvedPath bodySource() {
         return this.entry.getFile(0);
      }

      public final HashedKeyCache.Editor edit() {
         DiskCache.Snapshot snapshot = this.entry;
         DiskCache cache = snapshot.cache;
         DiskCache.Entry editEntry;
         synchronized (cache) {
            // The snapshot is marked as editing before the edit is requested, inside the same
            // lock.
            snapshot.setEditing(true);
            editEntry = cache.edit(snapshot.record.key);
         }

         return editEntry != null ? new HashedKeyCache.Editor(editEntry) : null;
      }

      /**
       * Clears the editing mark that edit set.
       */
      public final void release() {
         this.entry.setEditing(false);
      }

      public final ResolvedPath metadataSource() {
         return this.entry.getFile(1);
      }
   }
}
