/*
 * Timed task that writes through the owner's writer with the arguments 2, 0 and false, reports an
 * IOException back to the owner, and returns -1 as its delay either way.
 */
package app.di;

import java.io.IOException;

public final class FlushTask extends TimedTask {

    public final SyncOwner owner;

    public FlushTask(String name, SyncOwner owner) {
        super(name, true);
        this.owner = owner;
    }

    @Override
    public final long runAndGetDelay() {
        try {
            owner.writer.write(2, 0, false);
        } catch (IOException e) {
            owner.onWriteFailed(e);
        }
        return -1L;
    }
}
