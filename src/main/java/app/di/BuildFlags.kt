package app.di

import android.os.Build

/** Which Android version the device runs, read once. */
class BuildFlags {
    companion object {
        @JvmField
        val isAtLeastO: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        @JvmField
        val isAtLeastQ: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /** LayoutInflater.createView(Context, ...) (API 29) creates views for another context. */
        @JvmField
        val useViewCreator: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        @JvmField
        val isAtLeastS: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        /** Android 13 (API 33). */
        @JvmField
        val isAtLeastApi33: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
