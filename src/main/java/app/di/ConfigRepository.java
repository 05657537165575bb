package app.di;

import android.content.Context;
import dralalio.launcher.usage.ConfigProvider;

/** Shared instance created lazily through {@link ConfigHolder}. */
public final class ConfigRepository implements ConfigProvider {
  /**
   * Volatile so the double-checked read in init and getInstance sees a fully built holder.
   */
  public static volatile ConfigHolder instance;
  public final Clock localStore;
  public final Clock remoteStore;
  public final ConfigCache cache;
  public final RepositoryImpl repository;

  public ConfigRepository(
      Clock localStore,
      Clock remoteStore,
      ConfigCache cache,
      RepositoryImpl repository,
      ConfigExecutor executor) {
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.cache = cache;
    this.repository = repository;
    // Fails with NullPointerException at once if executor is null.
    executor.getClass();
    // Background work starts as soon as the repository is built.
    executor.executor.execute(new BackgroundTask(1, executor));
  }

  /** Creates the shared holder once, using double-checked locking. */
  public static void init(Context context) {
    if (instance == null) {
      synchronized (ConfigRepository.class) {
        // Checked again under the lock so two threads cannot both create a holder.
        if (instance == null) {
          // Fails fast with NullPointerException if context is null.
          context.getClass();
          instance = new ConfigHolder(context);
        }
      }
    }
  }

  /**
   * Returns the shared instance; {@link #init(Context)} must have been called first.
   *
   * @return repository instance
   */
  public static ConfigRepository getInstance() {
    ConfigHolder configHolder = instance;
    if (configHolder == null) {
      throw new IllegalStateException("Not initialized!");
    }
    // The repository comes from the holder's provider, not from this field.
    return configHolder.repositoryProvider.get();
  }
}
