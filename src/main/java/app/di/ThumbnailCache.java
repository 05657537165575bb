package app.di;

/**
 * Access to the custom icons the user picked (Database.getSaveHandler()), which
 * CustomIconUploadWorker reads. Its members come with the callers that use them.
 */
public abstract class ThumbnailCache {
    /** Stores a custom icon (replacing a row of the same id) and returns its row id. */
    public abstract long insert(IconEntity entity);
}
