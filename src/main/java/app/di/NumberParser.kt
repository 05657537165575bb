package app.di

/**
 * kotlin's String.toIntOrNull in the form ItemHolderHost (J36) calls it. The first commit's NumberParser.java
 * is a copy of kotlin.text's number parsing and stays out of the build; this object carries only that call.
 */
object NumberParser {
    /** The number the text spells in base 10, or null when it spells none. */
    @JvmStatic
    fun parseInt(text: String): Int? = text.toIntOrNull()
}
