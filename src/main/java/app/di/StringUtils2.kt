package app.di

/**
 * kotlin's CharSequence.contains in the form ItemHolderHost (J36) calls it. The first commit's StringUtils2.java
 * is a copy of kotlin.text.StringsKt and stays out of the build; this object carries only that call.
 */
object StringUtils2 {
    @JvmStatic
    fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** kotlin's isNullOrEmpty, in the form ItemRenamer (J20) calls it. */
    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
