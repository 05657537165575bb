/*
 * Sends commands to a shell's stdin while two background tasks read its stdout and stderr. After
 * every listener has written its commands, a trailer is sent that echoes a random marker to both
 * streams and then prints the exit status. The stdout task's Integer result is stored as the
 * filter's sortOrder, and the stderr task is awaited before returning.
 */
package app.di;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ShellCommandRunner {
    /**
     * Random once per class load, so ordinary command output is unlikely to repeat it.
     */
    public static final String MARKER_ID = UUID.randomUUID().toString();
    // Written after the commands: echoes the marker to stdout and stderr, then the exit status
    public static final byte[] SUFFIX_BYTES = String.format("__RET=$?;echo %1$s;echo %1$s >&2;echo $__RET;unset __RET\n", MARKER_ID).getBytes(StandardCharsets.UTF_8);

    public final List<Writable> listeners;
    public final AppFilter output;

    public ShellCommandRunner(ArrayList arrayList, AppFilter appFilter) {
        this.listeners = arrayList;
        this.output = appFilter;
    }

    public final void pipeStreams(PayloadSink.Stream stream, PayloadSink.Source source, PayloadSink.Source source2) throws IOException {
        ExecutorService executorService = ProtoLite.executor;
        AppFilter appFilter = this.output;
        // The readers are submitted before any command is written, so shell output is consumed
        // while input is still being sent.
        Future submit = executorService.submit(new CopyTasks.OutputTask(source, appFilter.excludedPackages));
        Future submit2 = executorService.submit(new CopyTasks.ErrorTask(source2, appFilter.includedPackages));
        for (Writable writable : this.listeners) {
            writable.writeTo(stream);
        }
        // The trailer has to follow every listener's commands, and the flush pushes it out to the
        // shell.
        stream.write(SUFFIX_BYTES);
        stream.flush();
        try {
            // Blocks until the stdout task ends and stores its result, then waits for the stderr
            // task.
            appFilter.sortOrder = (Integer) submit.get();
            submit2.get();
        } catch (ExecutionException | InterruptedException e) {
            // Both failure kinds are rethrown as InterruptedIOException with the original as
            // cause, so callers only need to handle IOException.
            throw ((InterruptedIOException) new InterruptedIOException().initCause(e));
        }
    }
}
