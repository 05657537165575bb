/*
 * Hosts a stack of settings screens inside one activity, keeping the visible screen in
 * _contentHost and swapping it through showScreen. onCreate builds the root page from the view
 * model's current state and registers this activity as the view model's container. Later steps
 * rely on that order: onStart, back handling and onDestroy all read _contentHost, so it must be
 * assigned before them. The companion object records that settings were opened, tracks the event
 * and starts the activity.
 */
package dralalio.launcher.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.di.ActivityLauncher
import app.di.AnalyticsTracker2
import app.di.CacheStore
import app.di.IntegrationsViewModel
import app.di.Interpolators
import app.di.ProductRepository as NetworkMonitor
import app.di.PlanType
import app.di.PreferenceUtils
import app.di.ScreenFactory
import app.di.ScreenRequest
import app.di.SettingsPage
import app.di.create
import app.di.finishSession
import app.di.screenSession
import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SettingsActivity : LauncherBaseActivity(), ScreenRequest, KoinComponent {

    private val _menuLazy: Lazy<CacheStore> = inject()

    private val _repositoryLazy: Lazy<NetworkMonitor> = inject()

    /**
     * Scoped to this activity's ViewModelStore, so the same IntegrationsViewModel instance
     * survives configuration changes.
     */
    private val _viewModelLazy = ViewModelLazy(
        IntegrationsViewModel::class,
        { this.viewModelStore },
        { this.defaultViewModelProviderFactory },
    )

    /**
     * Both are assigned in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _rootView: ViewGroup
    lateinit var _contentHost: ScreenFactory

    override fun getPlanType(): PlanType =
        PlanType.SETTINGS

    override val rootView: ViewGroup
        get() = _rootView

    override fun getRoot(): ViewGroup = _rootView

    /**
     * Returns true when the back press was handled by moving to the current screen's parent;
     * returns false once the root is reached, after ending the screen session, so the activity
     * performs its default back behaviour.
     */
    override fun consumesBackPress(): Boolean {
            val ChildEvent = _contentHost
            val dest = ChildEvent.config.parent
            if (dest != null) {
                ChildEvent.dispatcher.onChildEvent(dest)
                return true
            }
            screenSession.finishSession()
            return false
        }

    override val settingsViewModel: IntegrationsViewModel
        get() = _viewModelLazy.value

    /**
     * Replaces the current screen with the one for the given entry and fades it in.
     *
     * @param child the entry of the screen to show
     */
    override fun showScreen(child: ScreenFactory.ChildEvent) {
        // The old screen is dismissed before the new page is created, so the two are never active
        // at once.
        _contentHost.dismiss()

        val decoratedContext = child.child.createPage(this, child)

        _contentHost = decoratedContext
        // Fade the new screen in while scaling it up from slightly smaller
        val root = decoratedContext.root
        root.alpha = 0.0f
        root.scaleX = 0.9345794f
        root.scaleY = 0.9345794f
        // The 175 ms start delay followed by a 175 ms duration means the new screen is fully shown
        // 350 ms after the call; withLayer renders the animation on a hardware layer.
        root.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(175L).setDuration(175L)
            .setInterpolator(Interpolators.standard).withLayer()

    }

    override fun finish() {
        super.finish()
        // Replaces the default exit animation with these slide animations.
        overridePendingTransition(
            R.anim.slide_in_top,
            R.anim.slide_out_bottom,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before setContentView so the inflated layout picks up its
        // attributes.
        val newTheme = getShortcutStore().getSettingsThemeRes()
        setTheme(newTheme)

        setContentView(R.layout.settings_activity)
        _rootView = findViewById(R.id.root_view)

        // Lets content draw behind the status bar while keeping insets stable.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        val env = settingsViewModel.currentState
        val destSpec = env.createRoot(this, SettingsPage.Params(this))
        // The root entry has no parent (null), which is what makes consumesBackPress return false
        // on this page.
        _contentHost = env.createPage(this, ScreenFactory.ChildEvent(env, destSpec, null))

        settingsViewModel.container = this

        _menuLazy.value.create(screenSession)
    }

    override fun onDestroy() {
        super.onDestroy()
        _contentHost.dismiss()
        settingsViewModel.let {
            // Clears the reference only if it still points here, since a newer instance may
            // already have registered itself before this one is destroyed.
            if (it.container == this) {
                it.container = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Launched on lifecycleScope, so the update is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            _repositoryLazy.value.updatePurchases()
        }
        _contentHost.config.child.load()
    }

    companion object : KoinComponent {
        fun launch(context: Context, animationView: View?) {
            val intent = Intent(context, SettingsActivity::class.java)

            val preferences = get<SharedPreferences>()
            // The flag is written only on the first opening; later calls just read it.
            if (!preferences.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false)) {
                PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.SETTINGS_OPENED", true)
            }

            get<AnalyticsTracker2>().track("hsi_open_settings")
            ActivityLauncher.launch(context, intent, animationView)
        }

        /** Opens the settings (the name the widget picker page, the shortcut actions and the hidden-apps page call it by). */
        fun start(context: Context, animationView: View?) = launch(context, animationView)
    }
}
