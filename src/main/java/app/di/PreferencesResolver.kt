package app.di

import android.content.SharedPreferences

class PreferencesResolver(
    private val component: KoinAware,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<SharedPreferences>()
    }
}
