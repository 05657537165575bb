/*
 * Declares access to the launcher's component list, image directory, file cache and item binding.
 * It also provides a builder holding the application context, a settings store and a new item
 * cache.
 */
package app.di;

import android.content.Context;

public interface LauncherComponents {

    ComponentList getComponents();

    ImageDirectory getImageDirectory();

    FileCache resolveItem();

    public ItemBinding bindItem(Factory factory);

    public final class ComponentsBuilder {

        public final Context context;
        public final SettingsStore settings;
        public final ItemCache cache;

        public ComponentsBuilder(Context appContext) {
            // Keeps the application context rather than the context that was passed in, so the
            // builder does not hold an activity.
            this.context = appContext.getApplicationContext();
            this.settings = DrawableResolver.INSTANCE;
            this.cache = new ItemCache();
        }

    }

}
