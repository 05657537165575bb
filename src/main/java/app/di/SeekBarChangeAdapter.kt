package app.di

import android.widget.SeekBar

/**
 * A seek bar listener over one callback: (progress, false) while the user moves the thumb, and
 * (progress, true) once they let go of it (the settings' icon size slider saves its value then).
 */
class SeekBarChangeAdapter(private val onChange: (progress: Int, stopped: Boolean) -> Unit) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            onChange(progress, false)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Nothing to do until the thumb moves.
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onChange(seekBar.progress, true)
    }
}
