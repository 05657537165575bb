package app.di

/**
 * The dialogs' window dimensions manager: open dialogs register with it while they exist, to be
 * told when they are shown, hidden or resumed and when the window's dimensions change.
 */
class ColorPalette2 {
    private val listeners = ArrayList<Listener>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * How high a bottom sheet shows when it opens collapsed: three fifths of the window below the
     * status bar (the first commit gives no rule; this is a plain choice).
     */
    fun calculatePeekHeight(windowHeight: Int, statusBarHeight: Int): Int {
        return (windowHeight - statusBarHeight) * 3 / 5
    }

    interface Listener {
        fun onShown()

        fun onPaletteChanged(palette: ColorPalette2)

        fun onHidden()

        fun onResumed()
    }
}
