/*
 * Decides when the wallpaper-derived palette must be rebuilt and picks a tonal accent color from
 * extracted wallpaper colors. At construction, WallpaperColorSync reads the saved wallpaper id and
 * Material You reference color from preferences and the current values from the system.
 * syncWallpaperPalette runs ExtractPaletteJob on the IO dispatcher only when one of these differs
 * or a refresh is forced, then stores the new values. pickTonalColor scores the wallpaper's accent
 * colors by hue closeness to a reference resource color and maps the winner's Oklab lightness onto
 * a tonal resource.
 */
package app.di

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.ColorUtils as AndroidColorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

class WallpaperColorSync(
    internal val wallpaperManager: WallpaperManager,
    private val forceRefresh: Boolean,
    internal val wallpaperColors: WallpaperColors?,
    private val prefs: SharedPreferences,
    internal val context: Context
) {

    private val savedWallpaperId: Int = prefs.getInt("dralalio.launcher.key.WALLPAPER_ID", -1)
    /**
     * Stays -1 when ids are unsupported, which makes every sync call rebuild the palette.
     */
    private val currentWallpaperId: Int =
        if (BuildFlags.isWallpaperIdSupported)
            wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        else -1

    private val savedPaletteReferenceColor: Int =
        if (BuildFlags.isMaterialYouEnabled) prefs.getInt("dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", 0)
        else 0
    private val paletteReferenceColor: Int =
        if (BuildFlags.isMaterialYouEnabled) context.getColor(android.R.color.system_accent1_500)
        else 0

    data class Output(
        val colorPalette: TintSpec,
        val isTextDark: Boolean,
        val isBackgroundDark: Boolean,
    )

    suspend fun syncWallpaperPalette(): Output? {
        /**
         * A rebuild happens on a forced refresh, a wallpaper change, an unknown id, or a changed
         * system accent color.
         */
        val shouldUpdate = (forceRefresh || savedWallpaperId != currentWallpaperId || currentWallpaperId == -1 || savedPaletteReferenceColor != paletteReferenceColor)
        if (!shouldUpdate) return null
        return withContext(Dispatchers.IO) {
            ExtractPaletteJob(this@WallpaperColorSync)
        }?.also {
            // Keys are saved only after a non-null result, so a failed extraction is retried on
            // the next call.
            prefs.edit {
                putInt("dralalio.launcher.key.WALLPAPER_ID", currentWallpaperId)
                putInt("dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", paletteReferenceColor)
            }
        }
    }

    fun pickTonalColor(extractedColors: ExtractedWallpaperColors, colors: IntArray): Int? {
        // The colors array holds color resource ids, and its middle entry sets the reference hue;
        // with 10 entries that is index 5. The lightness mapping below reads indexes 0 to 8, so at
        // least 9 entries are needed.
        val preferredColorRaw = colors[colors.size / 2]
        val preferredColor = context.getColor(preferredColorRaw)

        val hsl = FloatArray(3)

        // Calculate reference hue
        AndroidColorUtils.colorToHSL(preferredColor, hsl)
        val referenceHue = hsl[0]

        // Gather candidates (accent colors only)
        val candidates = buildList {
            AndroidColorUtils.colorToHSL(extractedColors.primaryColor, hsl)
            add(ScoredColor(extractedColors.primaryColor, ACCENT_WEIGHT_PRIMARY, hueDistance(hsl[0], referenceHue), hsl[1]))
            extractedColors.secondaryColor?.let {
                AndroidColorUtils.colorToHSL(it, hsl)
                add(ScoredColor(it, ACCENT_WEIGHT_SECONDARY, hueDistance(hsl[0], referenceHue), hsl[1]))
                // The tertiary color is only considered when a secondary color exists
                extractedColors.tertiaryColor?.let { tertiary ->
                    AndroidColorUtils.colorToHSL(tertiary, hsl)
                    add(ScoredColor(tertiary, ACCENT_WEIGHT_TERTIARY, hueDistance(hsl[0], referenceHue), hsl[1]))
                }
            }
        }.filter { it.isUsable }

        // Every candidate is usable after the filter, so ranking starts at the neutral rule. On
        // equal ranking, maxOrNull keeps the earlier candidate, so primary wins ties.
        val winner = candidates.maxOrNull()
            ?: return null

        // Neutral guard - early return if neutral
        if (winner.isNeutral) return winner.color

        // Clamp L for wallpaper accent colors
        val lab = ColorUtils.rgbToOklab(winner.color)
        // The winner's Oklab lightness picks a tonal resource; for example, L 0.65 falls in the
        // band above 0.60 and selects colors[3]. Above 0.95 or at 0.11 and below, the winner is
        // returned unchanged.
        val tonalStep = when {
            lab.l > 0.95 -> return winner.color // white / near-white
            lab.l > 0.87 -> colors[0]
            lab.l > 0.80 -> colors[1]
            lab.l > 0.70 -> colors[2]
            lab.l > 0.60 -> colors[3]
            lab.l > 0.53 -> colors[4]
            lab.l > 0.44 -> colors[5]
            lab.l > 0.36 -> colors[6]
            lab.l > 0.27 -> colors[7]
            lab.l > 0.11 -> colors[8]
            else -> return winner.color
        }

        return ContextCompat.getColor(context, tonalStep) ?: winner.color
    }

    companion object {
        /**
         * This is a normalized hue distance, about 11.3 degrees, beyond which a non-neutral color
         * is dropped.
         */
        private const val HARD_HUE_BLOCK = 0.063
        private const val NEUTRAL_SAT_THRESHOLD = 0.1
        private const val ACCENT_WEIGHT_PRIMARY = 1.0f
        private const val ACCENT_WEIGHT_SECONDARY = 0.9f
        private const val ACCENT_WEIGHT_TERTIARY = 0.8f

        fun hueDistance(h1: Float, h2: Float): Float {
            val d = h1 - h2
            // Hues wrap around the circle; for 350 and 10, d is 340, the shorter arc is 20, and
            // the result is about 0.111.
            val wrapped = minOf(360f - abs(d), abs(d)) // 0..180
            return wrapped / 180f // Normalize to 0..1
        }
    }

    private class ScoredColor(
        val color: Int,
        val weight: Float,
        hueDistance: Float,
        saturation: Float
    ) : Comparable<ScoredColor> {

        /**
         * With a hue distance of 0.05 and the secondary weight of 0.9, the score is 0.855.
         */
        val score: Float = (1f - hueDistance) * weight
        val isNeutral: Boolean = saturation < NEUTRAL_SAT_THRESHOLD
        /**
         * Neutral colors pass regardless of hue, because their hue carries little meaning at low
         * saturation.
         */
        val isUsable: Boolean = hueDistance < HARD_HUE_BLOCK || isNeutral

        override fun compareTo(other: ScoredColor): Int {
            // 1. Usable beats hue-blocked
            if (isUsable != other.isUsable) return isUsable.compareTo(other.isUsable)

            // 2. Non-neutral beats neutral
            if (isNeutral != other.isNeutral) return -isNeutral.compareTo(other.isNeutral)

            // 3. Score
            val scoreComp = score.compareTo(other.score)
            if (scoreComp != 0) return scoreComp

            // 4. Weight (favor primary)
            val weightComp = weight.compareTo(other.weight)
            if (weightComp != 0) return weightComp

            // 5. Keep first candidate
            return 0
        }
    }

    /**
     * colorHints is carried along but not read by the code here.
     */
    data class ExtractedWallpaperColors(
        val primaryColor: Int,
        val secondaryColor: Int?,
        val tertiaryColor: Int?,
        val colorHints: Int
    )
}
