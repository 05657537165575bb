/*
 * Export formats, each holding its file extension, which toString returns: ZIP prints as ".zip".
 */
package app.di;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
