package app.di

/**
 * Told when the home screen's media player row shows or goes (HomeScreen.mediaPlayerListener):
 * true while a player row is in the list.
 */
fun interface MediaPlayerVisibilityListener {
    fun onMediaPlayerVisibilityChanged(visible: Boolean)
}
