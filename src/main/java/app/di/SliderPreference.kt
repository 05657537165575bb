/*
 * Keeps an integer setting between minValue and maxValue under a fixed key, and shows it as a seek
 * bar whose positions are counted in units of step. loadValue checks the bounds and reads the
 * stored int into value. bindWidget then builds or reuses the seek bar and its label, sets both
 * from value, and attaches a listener. On a non-user change, the listener converts progress back
 * to a value, refreshes the LookScreen and saves the new size. Since bindWidget reads value, it
 * matches the stored int only after loadValue has run.
 */
package app.di

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.updateLayoutParams

import dralalio.launcher.R
import de.Maxr1998.modernpreferences.Preference
import de.Maxr1998.modernpreferences.PreferencesAdapter
import de.Maxr1998.modernpreferences.views.ModernSeekBar

class SliderPreference : Preference("dralalio.launcher.key.ICON_SIZE_PERCENTAGE") {

    /**
     * Optional. When null, minValue is the fallback on load and the seek bar shows no default
     * mark.
     */
    var defaultValue: Int? = null
    var minValue = 0
    var maxValue = 0
    var step = 1

    /**
     * Set from outside. The listener casts it to ScreenWidgetHolder whose screen is a LookScreen,
     * and skips all screen updates when it is null.
     */
    var holder: WidgetHolder? = null

    /**
     * Turns a value into the label text shown beside the seek bar.
     */
    var formatter: (Int) -> String = { it.toString() }

    var value = 0

    override fun onAttach() {
        // Both checks throw IllegalStateException, so bad bounds stop the load before anything is
        // read.
        check(minValue <= maxValue) { "Minimum value can't be greater than maximum!" }
        val def = defaultValue
        if (def != null) {
            check(def in minValue..maxValue) { "Default value must be in between min and max!" }
        }
        // The fallback order is the stored int, then defaultValue, then minValue; the same chain
        // applies when preferences is null.
        value = prefs?.getInt(key, defaultValue ?: minValue) ?: defaultValue ?: minValue
    }

    override fun getWidgetLayoutResource() = R.layout.map_preference_widget_seekbar_stub

    override fun bindViews(holder: PreferencesAdapter.ViewHolder) {
        super.bindViews(holder)
        (holder.itemView as ViewGroup).run {
            background = null
            clipChildren = false
            holder.iconFrame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin =
                    (resources.displayMetrics.density * 40).toInt()
            }
            holder.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                goneBottomMargin = 0
            }
            holder.summary?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = 0
            }

            val space = holder.widget as Space
            // Reuse the seek bar inflated by an earlier bind
            val seekBar: ModernSeekBar = (space.tag as? ModernSeekBar) ?: run {
                LayoutInflater.from(space.context)
                    .inflate(R.layout.map_preference_widget_seekbar, this)
                    .findViewById(android.R.id.progress)
            }
            val text: TextView =
                seekBar.tag as? TextView ?: findViewById(R.id.progress_text)
            seekBar.isEnabled = enabled
            // Progress counts steps above minValue. With min 50, max 150 and step 10, max is 10
            // and value 80 gives progress 3; integer division drops any remainder.
            seekBar.max = (maxValue - minValue) / step
            seekBar.progress = (value - minValue) / step
            seekBar.setHasTickMarks(false)
            defaultValue?.let { seekBar.setDefault((it - minValue) / step) }
            seekBar.setOnSeekBarChangeListener(SeekBarChangeAdapter { progress, fromUser ->
                if (fromUser) {
                    prefs?.edit {
                        putInt(key, value)
                    }
                } else {
                    // This reverses the mapping: progress 3 with step 10 and min 50 gives 80.
                    val newValue = progress * step + minValue
                    this@SliderPreference.holder?.let {
                        val lookScreen = (it as ScreenWidgetHolder).screen as LookScreen
                        lookScreen.statusBarHelper.performHaptic(holder.itemView)
                        lookScreen.iconPackManager.recreateHomeActivity(lookScreen.scope)
                        // The flag on the LookScreen means the event is logged only once per
                        // screen.
                        if (!lookScreen.iconSizeChangeLogged) {
                            AnalyticsTracker2.logEvent(lookScreen.analyticsLogger, "icon_size_changed")
                            lookScreen.iconSizeChangeLogged = true
                        }
                        lookScreen.preferences.edit {
                            putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", newValue)
                        }
                    }
                    value = newValue
                    text.text = formatter(newValue)
                }
            })
            // These tags are what the lookups above read on the next bind, which links the Space,
            // the seek bar and the label.
            space.tag = seekBar
            text.isEnabled = enabled
            text.text = formatter(value)
            seekBar.tag = text
        }
    }

    interface WidgetHolder {

    }
}
