/*
 * Stands in for libsu's Shell (com.topjohnwu.superuser, not on Maven Central), the root shell that
 * the lock screen uses to press the power key. No root shell can be had here: every command is
 * refused as a shell without root grant refuses it (exit code 1, "root access denied" on stderr).
 * As in libsu, submit() returns at once and the callback runs on the main thread.
 */
package com.topjohnwu.superuser;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Shell {

    private Shell() {
    }

    /** A job that runs the commands in the root shell. */
    public static Job cmd(String... commands) {
        return new Job(Arrays.asList(commands));
    }

    public static final class Job {
        private final List<String> commands;

        Job(List<String> commands) {
            this.commands = new ArrayList<>(commands);
        }

        /** Runs the commands; the result reaches the callback on the main thread. */
        public void submit(ResultCallback callback) {
            final Result result = new Result(1, Collections.<String>emptyList(),
                    Collections.singletonList("root access denied: " + String.join("; ", commands)));
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }

    public interface ResultCallback {
        void onResult(Result out);
    }

    /** The outcome of a job: its exit code and what it wrote to stdout and stderr. */
    public static final class Result {
        private final int code;
        private final List<String> out;
        private final List<String> err;

        Result(int code, List<String> out, List<String> err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }

        public int getCode() {
            return code;
        }

        public List<String> getOut() {
            return out;
        }

        public List<String> getErr() {
            return err;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }
}
