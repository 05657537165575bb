package app.di

import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.Koin
import kotlin.reflect.KClass

/**
 * The arcade game's services (OnboardingEventHandler builds ArcadeGameController from them, in its constructor's
 * order, for STEP_PREPARE_ARCADE), under the names the handler reads: the context, the app's scope, the dialog host,
 * the dialogs' payload, the haptic feedback, the preferences, the widget stack's licence, analytics and the fonts.
 */
class OnboardingConfig(
    val preferences: Context,
    val scope: CoroutineScope,
    val state: DialogHost,
    val listener: BaseDialog.DialogPayload,
    val callback: HapticSettings,
    val gameLoop: SharedPreferences,
    val model: Storage,
    val premium: AnalyticsTracker2,
    val analytics: ClockSource2,
) {
    /** The Koin scope of an Android component, looked up as the handler asks (qualifier, class, parameters). */
    class Lookup(private val koin: Koin) {
        fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
            koin.get(clazz, qualifier, parameters)
    }

    object Locator {
        fun get(component: ComponentCallbacks): Lookup = Lookup(component.getKoin())
    }
}
