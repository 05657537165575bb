package app.di

/**
 * Kotlin's joinToString in the form LocaleTransliterator calls it: a null prefix, postfix or
 * transform is Kotlin's default one (the call's defaults mask marks them).
 */
fun joinToString(
    items: Iterable<*>,
    separator: CharSequence,
    prefix: CharSequence?,
    postfix: CharSequence?,
    transform: ((Any?) -> CharSequence)?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
