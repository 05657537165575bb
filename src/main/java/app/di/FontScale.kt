package app.di

/**
 * Text size factors of a custom font against the bundled one: [scale] for all letters and
 * [uppercaseScale] for capitals; both are 1 when the font matches.
 */
data class FontScale(@JvmField val scale: Float, @JvmField val uppercaseScale: Float)
