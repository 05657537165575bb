package app.di

/** Kotlin's `Intrinsics.areEqual` under the name the decompiled Java calls it (ManagedProfileReceiver, WallpaperPaletteLoader). */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
