/*
 * Accepts only file names that begin with ".ae"; the directory argument is ignored.
 */
package app.di;

import java.io.File;
import java.io.FilenameFilter;

public final class HiddenFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
