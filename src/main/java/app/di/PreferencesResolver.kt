/*
 * Resolves the SharedPreferences instance from the Koin component on every call and returns it as
 * an untyped value.
 */
package app.di

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent as KoinAware
import org.koin.core.component.get

class PreferencesResolver(
    private val component: KoinAware,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<SharedPreferences>()
    }
}
