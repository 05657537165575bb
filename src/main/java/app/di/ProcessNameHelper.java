/*
 * Reads the current process name from procfs and caches it, along with the pid, in static fields
 * shared by all callers.
 */
package app.di;

import android.os.Process;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessNameHelper {
    public static int cachedPid;
    public static String cachedProcessName;

    /** Reads the process name from /proc/<pid>/cmdline once and caches it. */
    public static String getProcessName() {
        if (cachedProcessName == null) {
            // A nonzero cachedPid is used as it is; myPid fills it in the first time.
            int pid = cachedPid;
            if (pid == 0) {
                pid = Process.myPid();
                cachedPid = pid;
            }
            String result = null;
            BufferedReader reader = null;
            if (pid > 0) {
                try {
                    String path = "/proc/" + pid + "/cmdline";
                    // Disk reads are allowed only while the file is opened; finally restores the
                    // old policy even if the open throws, so readLine runs under the caller's
                    // policy.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    result = reader.readLine();
                    Checks2.checkNotNull(result);
                    // trim also removes NUL characters at either end, since they sort below a
                    // space.
                    result = result.trim();
                } catch (IOException ignored) {
                } catch (Throwable th) {
                    IoUtils.closeQuietly(reader);
                    throw th;
                }
                IoUtils.closeQuietly(reader);
            }
            // When the read fails, result stays null, so nothing is cached and the next call tries
            // again.
            cachedProcessName = result;
        }
        return cachedProcessName;
    }
}
