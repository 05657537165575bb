package app.di

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The app's member of the R8-merged PackageSets: [applyBold]. Its other users' PackageSets.of/setOf
 * are kotlin's setOf (kotlin.collections.SetsKt).
 */
object PackageSets {
    /** Makes the whole text so far bold (the permission details above the tutorial). */
    @JvmStatic
    fun applyBold(text: Spannable) {
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The given package names as a set: HiddenAppsController's apps that are never suggested for hiding. */
    @JvmStatic
    fun of(packageNames: Array<String>): Set<String> = setOf(*packageNames)

    /** The given values as a set (SelectionAction's answers 5, 6, 7): kotlin's setOf. */
    @JvmStatic
    fun <T> setOf(values: Array<T>): Set<T> = kotlin.collections.setOf(*values)
}
