package app.di

import android.content.SharedPreferences

/**
 * Follows the launcher's custom font setting and tells the listener attached to it the font's new
 * file name each time it changes, while it is active. The first-start model attaches its listener
 * and keeps the ticker inactive while its dialog is up; the dialog turns it on when setup is done.
 */
class ChangeTicker(private val preferences: SharedPreferences) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    /** Whether the ticker tells its listener: off while the first start's dialog is up, on once the setup is done (FavoritesSetupPage). */
    @JvmField
    var fontsReady = true

    var isActive: Boolean
        get() = fontsReady
        set(value) {
            fontsReady = value
        }

    private var listener: Listener? = null

    fun attach(listener: Listener) {
        if (this.listener == null) {
            preferences.registerOnSharedPreferenceChangeListener(this)
        }
        this.listener = listener
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (isActive && key == KEY_FONT_FILE_NAME) {
            listener?.onFontChanged(sharedPreferences.getString(KEY_FONT_FILE_NAME, null))
        }
    }

    fun interface Listener {
        fun onFontChanged(fontName: String?)
    }

    companion object {
        const val KEY_FONT_FILE_NAME = "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME"
    }
}

/**
 * The first-start model's font listener: it starts from the font the launcher had when the first
 * start began and keeps the one set since, so [fontChanged] says whether the user picked another.
 */
class InitialFontListener(val initialFontName: String?) : ChangeTicker.Listener {

    var fontName: String? = initialFontName

    val fontChanged: Boolean
        get() = fontName != initialFontName

    override fun onFontChanged(fontName: String?) {
        this.fontName = fontName
    }
}
