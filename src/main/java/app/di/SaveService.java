package app.di;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class SaveService {
    public final LauncherCore core;
    public final IconRepository iconRepository;
    public final AppsRepository appsRepository;
    public final ShortcutManager shortcutManager;
    public final Database database;
    public final ActivityInfoResolver repository;
    public final Navigator backupManager;
    public final Analytics analytics;
    public final PackageManager packageManager;

    public SaveService(LauncherCore core, IconRepository iconRepository, AppsRepository appsRepository,
            ShortcutManager shortcutManager, Database database, ActivityInfoResolver repository,
            Navigator backupManager, Analytics analytics, PackageManager packageManager) {
        this.core = core;
        this.iconRepository = iconRepository;
        this.appsRepository = appsRepository;
        this.shortcutManager = shortcutManager;
        this.database = database;
        this.repository = repository;
        this.backupManager = backupManager;
        this.analytics = analytics;
        this.packageManager = packageManager;
    }
}
