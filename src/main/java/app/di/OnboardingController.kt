/*
 * Starts first-run setup as soon as it is constructed. It records the first start time, then, in
 * the given scope, rebuilds the saved items on the IO dispatcher, stores the onboarding flags,
 * refreshes the feeds and sets the loading flag. Only cacheStore, onboardingManager and
 * coroutineScope are used solely at construction; the other arguments are kept and passed straight
 * to saveAllItems.
 */
package app.di

import android.content.pm.PackageManager
import app.Dispatcher2 as OnboardingManager
import app.di.ModelApi as AppSetupManager
import app.di.Navigator as DialogRenderer
// The source of the App rows' factory that the model's rebuild takes (ModelApi.saveAllItems)
import app.di.AppSetup as IconHelper
import kotlinx.coroutines.Dispatchers
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingController(
    val viewModel: FontPreferenceController,
    cacheStore: CacheStore,
    onboardingManager: OnboardingManager,
    coroutineScope: CoroutineScope,
    val installer: AppSetupManager,
    val database: Database,
    val scope: ActivityInfoResolver,
    val resources: DialogRenderer,
    val iconHelper: IconHelper,
    val packageManager: PackageManager
) {
    init {
        // The start time is written synchronously, before the coroutine is launched.
        cacheStore.setFirstStartTime(System.currentTimeMillis())
        coroutineScope.launch {
            initialize()
            // Persist the onboarding flags once the initial setup has run
            val edit = onboardingManager.sharedPreferences.edit()
            edit.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", onboardingManager.onboardingFlags)
            // apply() commits the edit in memory and writes it to disk asynchronously, so the
            // coroutine does not block.
            edit.apply()
            // The ?. call skips the refresh when listener is null, but loading is set to true
            // either way.
            viewModel.listener?.refreshFeeds()
            viewModel.loading.value = true
        }
    }

    suspend fun initialize() {
        // withContext suspends the caller until saveAllItems finishes, so the steps after
        // initialize() in init run only after the rebuild is done. If it throws, none of those
        // steps run.
        withContext(Dispatchers.IO) {
            installer.saveAllItems(database, scope, resources, iconHelper, packageManager)
        }
    }
}
