/*
 * Shows a screen for a user whose access is denied, with the account id and two buttons. onCreate
 * binds the views, registers the activity with the account store and draws the current account
 * info through showState, and onStateChanged calls showState again on each later change. The
 * positive button offers sign-in when there is no account info and refresh otherwise. The negative
 * button always offers switching launcher. An expired session finishes the activity.
 */
package dralalio.launcher.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.di.AccessChecker
import app.di.AccessDeniedClickListener
import app.di.AccountInfo
import app.di.AccountProvider
import app.di.accountId
import app.di.addListener
import app.di.expired
import app.di.session
import app.di.PlanType
import app.di.RefreshAccessClickListener
import app.di.Session
import app.di.SwitchLauncherClickListener
import dralalio.launcher.R
import org.koin.android.ext.android.inject

class AccessDeniedActivity : ImmersiveActivity(), AccountProvider.Listener {

    lateinit var rootView: ViewGroup

    lateinit var contentTextView: TextView
    lateinit var positiveButton: TextView
    lateinit var negativeButton: TextView

    private val accountProvider: AccountProvider by inject()
    /**
     * Built with this activity; AccessDeniedClickCoroutine calls check() on it, so it stays
     * public.
     */
    val accessChecker = AccessChecker(this)

    override fun getPlanType(): PlanType = PlanType.ACCESS_DENIED

    override fun getRoot(): ViewGroup = rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.access_denied_activity)

        rootView = findViewById(R.id.root_view)
        contentTextView = rootView.findViewById(R.id.content_text_view)
        positiveButton = rootView.findViewById(R.id.button_positive)
        negativeButton = rootView.findViewById(R.id.button_negative)

        accountProvider.accountStore.addListener(this)

        negativeButton.text = getText(R.string.pref_switch_launcher)
        negativeButton.setOnClickListener(SwitchLauncherClickListener(this, negativeButton))

        showState(accountProvider.accountInfo)
    }

    /**
     * A null state gets the sign-in listener; any non-null one, such as account 42, shows "42" and
     * gets the refresh listener.
     */
    fun showState(state: AccountInfo?) {
        if (state?.session?.expired == true) {
            finish()
        }

        contentTextView.text = state?.accountId?.toString() ?: ""

        if (state == null) {
            positiveButton.text = getText(R.string.access_denied_sign_in)
            positiveButton.setOnClickListener(AccessDeniedClickListener(this))
        } else {
            positiveButton.text = getText(R.string.access_denied_refresh_access)
            positiveButton.setOnClickListener(RefreshAccessClickListener(this))
        }
    }

    /**
     * Session changes alone do not redraw the screen.
     */
    override fun onSessionChanged(session: Session) {
    }

    override fun onStateChanged(state: AccountInfo?, newAccount: Boolean) {
        showState(state)
    }

    companion object
}
