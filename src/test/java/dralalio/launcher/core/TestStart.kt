package dralalio.launcher.core

import android.content.ComponentName
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import app.di.FontPreferenceController
import androidx.startup.AppInitializer
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.stubs.PlayStoreBilling
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Tests' start of the program as LauncherBaseActivity.onCreate starts it (Starter.initialize: Koin with the app's
 * modules, then LauncherBootstrap). androidx.startup's AppInitializer is a static of the test JVM: an earlier test's
 * application ended and stopped Koin (onTerminate) while the static still holds KoinInitializer as done, so it is
 * reset when no Koin runs; a process would end with both. Call startLauncher() first and resetStart() in @After.
 */
fun startLauncher(): Koin {
    if (GlobalContext.getOrNull() == null) {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
    LauncherApplication.Starter.initialize(RuntimeEnvironment.getApplication())
    GlobalContext.get().get<app.di.AppLifecycle>().lifecycle.onStateChanged(androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_START)
    return GlobalContext.get()
}

/**
 * The program started as startLauncher() starts it, then taken past the first-run setup as a user who went through it
 * leaves it: FavoritesSetupPage's stored end (BOOT_STATE 1), and the first start's dialog, which the bootstrap put up,
 * closed (FirstStartDialog closes it before the setup page) once the first start has stored the installed apps
 * (OnboardingController; its loading turns true), so that an app a test installs later comes as a new app.
 */
fun startLauncherAfterSetup(): Koin {
    val koin = startLauncher()
    koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
    awaitMain { (koin.get<DialogHost>().getViewModel() as? FontPreferenceController)?.loading?.value == true }
    koin.get<DialogHost>().toggleSelection(null, false, null)
    return koin
}

fun resetStart() {
    LauncherApplication.initialized = false
}

/** Runs the main looper (and lets the IO threads answer) until [done] holds, at most 30 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** The Play Store, which installed the app, with its billing service (unpaid: it holds no purchase). */
fun installPlayStore(): PlayStoreBilling {
    val app = RuntimeEnvironment.getApplication()
    val store = PlayStoreBilling(app)
    val service = ComponentName(PlayStoreBilling.PACKAGE, "com.android.vending.billing.InAppBillingService")
    shadowOf(app.packageManager).addServiceIfNotPresent(service)
    shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(PlayStoreBilling.BIND_ACTION))
    shadowOf(app).setComponentNameAndServiceForBindService(service, store)
    shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, PlayStoreBilling.PACKAGE, PlayStoreBilling.PACKAGE)
    return store
}

/** Pays for [productId] (test code alone): the store reports a purchase of it from now on (a subscription renewing). */
fun PlayStoreBilling.buy(productId: String) {
    val token = java.util.UUID.randomUUID().toString()
    purchases.add("{\"orderId\":\"GPA.${token.take(8)}\",\"packageName\":\"${RuntimeEnvironment.getApplication().packageName}\"," +
        "\"productId\":\"$productId\",\"purchaseTime\":${System.currentTimeMillis()},\"purchaseState\":0," +
        "\"purchaseToken\":\"$token\",\"acknowledged\":false,\"autoRenewing\":${".sub." in productId}}")
}
