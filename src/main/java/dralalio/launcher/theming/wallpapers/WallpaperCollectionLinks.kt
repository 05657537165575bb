package dralalio.launcher.theming.wallpapers

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import app.di.PageLoader
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import okhttp3.Request
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/*
 * What the wallpaper collection's files (J64) call under other names.
 */

/** The screen's back callbacks (the activity's OnBackPressedDispatcher, for as long as it lives). */
object SheetRegistry {
    fun register(activity: ComponentActivity, callback: OnBackPressedCallback) {
        activity.onBackPressedDispatcher.addCallback(activity, callback)
    }
}

/** A GET whose JSON answer is read with the serializer (ApiClient.executeDecoded); errors as ServerConnectionException. */
@Suppress("UNCHECKED_CAST")
fun <T> app.di.ApiClient.fetch(request: Request, serializer: KSerializer<T>): T = executeDecoded(request, serializer) as T

/** Koin's Scope.get in the argument order the dependency lambda passes (qualifier, class, parameters). */
fun <T : Any> Scope.get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

/**
 * The theme of the screens over the launcher (the details theme, what the icon pack screens use too), from the
 * activity's lazy theme service (LauncherBaseActivity.shortcutStore, the PageLoader).
 */
fun Lazy<*>.currentTheme(): Int = (value as PageLoader).getThemeRes()
