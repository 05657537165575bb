package app.di

import java.io.File

/** The font picker's option for one imported font file. */
data class FontFileMarker(val file: File) : BaseMarker()
