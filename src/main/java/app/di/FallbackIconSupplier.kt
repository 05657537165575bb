/*
 * Builds and returns the loader's fallback icon on every call.
 */
package app.di

class FallbackIconSupplier(
    val iconLoader: IconLoader
) : () -> Any? {
    override fun invoke(): Any? = iconLoader.fallbackIcon.build()
}
