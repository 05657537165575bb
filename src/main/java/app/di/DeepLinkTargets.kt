package app.di

import android.os.Handler
import android.os.Looper
import app.HomePresenter

// Where the deep links (J37, DeepLinkHandler) go: the screens and services the app already has.

/** The agenda route: the clock header's agenda sheet (or, without calendar access, its pending dialog). */
class AgendaController(private val glance: AtAGlanceController) {
    fun openAgenda() = glance.checkCalendarAccess()
}

/** The search route: the home screen's search page, as the fab and the swipe up open it. */
class SearchNavigator(private val presenter: HomePresenter) {
    fun openSearch() = presenter.applyUpdates()
}

/** The sign-in route: the account's e-mail dialog, and the sign-in with a link's code. */
class AuthManager(@JvmField val accounts: AccountManager) {
    fun showSignIn() = accounts.showAccountDialog()
}

/** The digital wellbeing initiative route: its sheet is posted to the main thread's [handler]. */
class InitiativeManager(@JvmField val model: ListAdapter) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

/** Asks the user to join the wellbeing research ([titleRes] 0: the initiative's own title), as the home card's "More" does. */
class InitiativeTask(private val titleRes: Int, private val manager: InitiativeManager) : Runnable {
    override fun run() = manager.model.dialogHost.launch(JoinWellbeingInitiative(titleRes, manager.model))
}

/** What an unknown link opens. */
enum class DialogMode { DEFAULT }
