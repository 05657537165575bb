/*
 * At class load, formats the process UID and PID into one line and appends a fixed tag;
 * constructing an instance reads the context's package name.
 */
package app.di;

import android.content.Context;
import android.os.Process;

public final class ProcessLogger {

  // Builds a process prefix message; the result is not kept.
  static {
    int uid = Process.myUid();
    int pid = Process.myPid();
    String message = "UID: [" + uid + "]  PID: [" + pid + "] ";
    String tag = "SplitInstallInfoProvider";
    if (tag.length() != 0) {
      message = message.concat(tag);
    } else {
      message = new String(message);
    }
  }

  public ProcessLogger(Context context) {
    // Needs a non-null context; a null one throws NullPointerException here.
    context.getPackageName();
  }
}
