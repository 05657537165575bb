package app.di

import android.os.Build

/** Which Android version the device runs, read once. */
class BuildFlags {
    companion object {
        /** The light system bar icons can be read back and set again (both bars: Android 8). */
        val supported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        @JvmField
        val isAtLeastLollipopMr1: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1

        @JvmField
        val isAtLeastM: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        @JvmField
        val isAtLeastN: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        @JvmField
        val isAtLeastO: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        @JvmField
        val isAtLeastP: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        @JvmField
        val isAtLeastQ: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /** LayoutInflater.createView(Context, ...) (API 29) creates views for another context. */
        @JvmField
        val useViewCreator: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        @JvmField
        val isAtLeastS: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        /** A widget provider may give a live preview layout (previewLayout, targetCellWidth/Height: Android 12). */
        @JvmField
        val livePreviewEnabled: Boolean = isAtLeastS

        /** Android 13 (API 33). */
        @JvmField
        val isAtLeastApi33: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /** Posting notifications takes the user's permission (POST_NOTIFICATIONS, Android 13). */
        val enabled: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /** Android 6 to 12 (API 23 to 31): each flag holds from that level on. */
        @JvmField
        val isApi23: Boolean = Build.VERSION.SDK_INT >= 23

        @JvmField
        val isApi24: Boolean = Build.VERSION.SDK_INT >= 24

        @JvmField
        val isApi25: Boolean = Build.VERSION.SDK_INT >= 25

        @JvmField
        val isApi26: Boolean = Build.VERSION.SDK_INT >= 26

        @JvmField
        val isApi27: Boolean = Build.VERSION.SDK_INT >= 27

        @JvmField
        val isApi28: Boolean = Build.VERSION.SDK_INT >= 28

        @JvmField
        val isApi29: Boolean = Build.VERSION.SDK_INT >= 29

        @JvmField
        val isApi30: Boolean = Build.VERSION.SDK_INT >= 30

        @JvmField
        val isApi31: Boolean = Build.VERSION.SDK_INT >= 31

        /**
         * Activities open with a transition out of the tapped view: a pending intent is sent with
         * activity options (PendingIntent.send with a Bundle, API 23).
         */
        @JvmField
        val animateTransitions: Boolean = isApi23

        /** Work profiles can be read as in quiet mode (UserManager.isQuietModeEnabled, API 24). */
        @JvmField
        val quietModeSupported: Boolean = isApi24

        /** Quiet mode can be requested (UserManager.requestQuietModeEnabled, API 28). */
        @JvmField
        val quietModeEnabled: Boolean = isApi28

        /** From API 30 only a managed profile (UserManager.isManagedProfile) has its quiet mode toggled. */
        @JvmField
        val managedProfilesOnly: Boolean = isApi30

        /** The wallpaper's id can be read (WallpaperManager.getWallpaperId, API 24). */
        @JvmField
        val isWallpaperIdSupported: Boolean = isApi24

        /** Whether setting the wallpaper may be forbidden (WallpaperManager.isSetWallpaperAllowed, API 24). */
        @JvmField
        val wallpaperSetRestricted: Boolean = isApi24

        /** The wallpaper reports its colours and their changes (WallpaperColors, API 27). */
        @JvmField
        val wallpaperColorsEnabled: Boolean = isApi27

        /** The same, as WallpaperPaletteLoader reads it: the wallpaper's own colours are asked first. */
        @JvmField
        val wallpaperColorsAvailable: Boolean = wallpaperColorsEnabled

        /** The system's accent tones (android.R.color.system_accent1_100..., API 31): the seed colour is moved to one. */
        @JvmField
        val dynamicColorsAvailable: Boolean = isApi31

        /** Night mode can follow a system setting that the device may offer (API 28). */
        @JvmField
        val autoDarkModeAvailable: Boolean = isApi28

        /** The system has its own dark theme setting (API 29). */
        @JvmField
        val systemDarkModeAvailable: Boolean = isApi29

        /**
         * With a system dark theme, "follow system" and "hybrid" (dark when the wallpaper is dark)
         * are two background colour modes.
         */
        @JvmField
        val hybridColorMode: Boolean = systemDarkModeAvailable

        /** Material You: the system's wallpaper-based colours (API 31). */
        @JvmField
        val materialYouAvailable: Boolean = isApi31

        @JvmField
        val isMaterialYouEnabled: Boolean = materialYouAvailable

        /**
         * The window reports the system gesture insets (WindowInsetsCompat.Type.systemGestures, API 29):
         * the window dimensions manager's stable padding is read from them.
         */
        @JvmField
        val medium: Boolean = isApi29

        /** The system opens an app's usage settings (Settings.ACTION_APP_USAGE_SETTINGS, API 29). */
        @JvmField
        val hasUsageSettings: Boolean = isApi29

        /** Apps declare a store category (ApplicationInfo.category, API 26). */
        @JvmField
        val useCategories: Boolean = isApi26

        /**
         * An app of a profile can be suspended (ApplicationInfo.FLAG_SUSPENDED, 0x40000000, API 24);
         * AppEntityFactory reads the flag only from then on.
         */
        @JvmField
        val useWorkProfile: Boolean = isApi24

        /**
         * The notification integration (summaries and batching of the listener's notifications) works
         * from API 26, as the listener's batching does (NotificationListener.updateBatching).
         */
        @JvmField
        val notificationIntegration: Boolean = isAtLeastO

        /** The system offers gesture navigation (API 29): the settings explain the home gestures with it. */
        @JvmField
        val gestureNavigation: Boolean = isApi29

        /** Shortcuts can be pinned to the launcher (ShortcutManager.requestPinShortcut, API 26). */
        @JvmField
        val pinnedShortcuts: Boolean = isAtLeastO

        /** The audio outputs can be listed (AudioManager.getDevices, AudioDeviceInfo, API 23). */
        @JvmField
        val audioRoutingSupported: Boolean = isApi23

        /** Bluetooth devices can be read only with the nearby devices permission (BLUETOOTH_CONNECT, API 31). */
        @JvmField
        val bluetoothPermissionRequired: Boolean = isApi31

        /**
         * The device's location can be asked of the system's location manager alone
         * (LocationManager.getCurrentLocation, API 30): without Play services the weather can still
         * offer to find its place once; before that only a place entered by hand is possible.
         */
        @JvmField
        val locationPromptEnabled: Boolean = isApi30

        /** A view takes a scroll change listener (View.setOnScrollChangeListener, API 23): the pop-up's list. */
        @JvmField
        val hasScrollChangeListener: Boolean = isApi23

        /**
         * The system opens the launcher's own notification access switch (the listener detail settings,
         * API 30), so the onboarding that explains where to find it in the list of apps (the legacy access
         * message) is not shown.
         */
        @JvmField
        val accessOnboardingDisabled: Boolean = isApi30

        /**
         * The installer of an app can be asked (PackageManager.getInstallSourceInfo, API 30): the
         * installsource secret command (J36) reads it by this name, and the vibration check asks the
         * vibrator itself (Vibrator.areEffectsSupported, API 30).
         */
        @JvmField
        val isInternal: Boolean = isApi30

        /** The predefined vibration effects (VibrationEffect.EFFECT_TICK, API 29): the checkvibration command. */
        @JvmField
        val isDebug: Boolean = isApi29

        /** An app's link domains have a verification state (DomainVerificationManager, API 31): the checklinks command. */
        @JvmField
        val supportsDomainVerification: Boolean = isApi31
    }
}
