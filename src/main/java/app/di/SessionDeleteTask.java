/*
 * Deletes the files of one asset-pack session after checking that the session has reached a
 * terminal status. The pack file is removed for every terminal status, while the temp file is
 * removed only for statuses 5 and 6. A non-terminal session raises SessionStateException carrying
 * its id, and nothing is deleted.
 */
package app.di;

import java.io.File;

public final class SessionDeleteTask implements TaskCallable {
    public final AssetPackEngine repository;
    public final int sessionId;

    public SessionDeleteTask(AssetPackEngine repository, int sessionId) {
        this.repository = repository;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() {
        AssetPackEngine engine = this.repository;
        int id = this.sessionId;
        WidgetSlot slot = engine.getSession(id);
        SessionInfo sessionState = slot.info;
        int status = sessionState.status;
        // Only statuses 4, 5 and 6 count as terminal here; any other status stops the task before
        // any file is touched.
        boolean isTerminalState = status == 5 || status == 6 || status == 4;
        if (!isTerminalState) {
            Object[] objArr = {Integer.valueOf(id)};
            throw new SessionStateException(String.format("Could not safely delete session %d because it is not in a terminal state.", objArr), id);
        }
        FileManager fileManager = engine.fileManager;
        String packName = sessionState.packName;
        int index = slot.index;
        long version = sessionState.version;
        File packFile = fileManager.getPackFile(packName, index, version);
        // The existence check lets a session whose pack file is already gone finish without error.
        if (packFile.exists()) {
            FileManager.delete(fileManager.getPackFile(packName, index, version));
        }
        int sessionStatus = sessionState.status;
        // Status 4 returns here, so its temp file is kept.
        boolean noTempNeeded = sessionStatus == 5 || sessionStatus == 6;
        if (!noTempNeeded) {
            return null;
        }
        File tempFile = fileManager.getTempFile(packName, index, version);
        if (tempFile.exists()) {
            FileManager.delete(fileManager.getTempFile(packName, index, version));
        }
        return null;
    }
}
