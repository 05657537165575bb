package app.di

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.HomePresenter
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.InflatingDialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The first-start dialog over the home screen: a welcome, the links to the terms and the privacy
 * page, and a button that finishes the setup once the model has set the launcher up (its loading
 * flag). Then the dialog goes, the home shows the favourites setup page (with this model as its host:
 * its end stores the first start's end and turns the font ticker on) and the launcher asks to become
 * the default home.
 */
class FirstStartDialog(
    hostContext: DialogHostContext,
    model: FontPreferenceController,
    payload: BaseDialog.DialogPayload,
    val configStore: ConfigStore,
    val ticker: ChangeTicker,
    val homeController: LauncherIconCache,
) : InflatingDialogController<FontPreferenceController>(hostContext, model, payload) {

    override fun getLayoutResId(): Int = R.layout.dialog_first_start

    val root: ViewGroup = inflateView()

    val viewModel: FontPreferenceController
        get() = model

    val scope: CoroutineScope
        get() = mainScope

    private var finishing = false

    init {
        root.findViewById<View>(R.id.first_start_terms).setOnClickListener { TosClickHandler(this).invoke(it) }
        root.findViewById<View>(R.id.first_start_privacy).setOnClickListener { PrivacyLinkClick(this).invoke(it) }
        root.findViewById<View>(R.id.first_start_continue).setOnClickListener { finishSetup() }
    }

    /** Closes the dialog when the model's setup is done, waiting for it when it isn't yet. */
    fun finishSetup() {
        if (finishing) return
        finishing = true
        viewModel.loading.observe(host, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (!value) return
                viewModel.loading.removeObserver(this)
                dialogManager.toggleSelection(viewModel, false)
                val koin = GlobalContext.get()
                koin.get<HomePresenter>().applyState(FavoritesSetupPage(viewModel, koin.get(), koin.get(), koin.get(), koin.get()))
                scope.launch { homeController.promptIfNotDefault() }
            }
        })
    }

    override fun dismiss() {
        container.removeView(root)
        super.dismiss()
    }
}
