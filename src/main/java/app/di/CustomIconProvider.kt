package app.di

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A source of replacement icons: the selected icon pack's appfilter map, or the app's own dots
 * pack. IconLoader2 asks it before it falls back to the app's own icon.
 */
interface CustomIconProvider {

    /**
     * The icon this provider gives the component of [key], or null when it has none; [fallback]
     * gives the app's own icon for providers that draw on it. [iconSize] is in pixels.
     */
    fun loadIcon(context: Context, key: PackageKey, fallback: () -> Drawable?, iconSize: Int): Drawable?

    /** The icon this provider gives a shortcut whose own icon is [drawable], or null. */
    fun getIcon(context: Context, shortcut: ShortcutRecord, drawable: Drawable, iconSize: Int): Drawable?

    /**
     * Whether the icons it gives are finished icons; an unfinished one is drawn as it is, without
     * the app-icon overlay.
     */
    fun isComplete(): Boolean
}
