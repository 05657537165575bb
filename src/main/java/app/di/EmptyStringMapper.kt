/*
 * Maps every Int to an empty string, ignoring the input value.
 */
package app.di

object EmptyStringMapper : (Int) -> String {
    override fun invoke(value: Int): String = ""
}
