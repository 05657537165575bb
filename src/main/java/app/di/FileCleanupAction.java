/*
 * Deletes cache files. Given a list of names to keep, it removes each FileManager cache file whose
 * name is not listed and whose version differs from the current one.
 */
package app.di;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileCleanupAction implements ValueConsumer {

    public final Object owner;

    public FileCleanupAction(FileManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        List keepNames = (List) value;
        FileManager fm = (FileManager) owner;
        int currentVersion = fm.versions.currentVersion();
        for (File f : (ArrayList<File>) fm.cacheFiles()) {
            // Listed names are kept regardless of version.
            if (!keepNames.contains(f.getName())) {
                int fileVersion = FileManager.versionOf(f, true);
                if (fileVersion != currentVersion) {
                    FileManager.removeFile(f);
                }
            }
        }
    }
}
