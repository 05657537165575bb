/*
 * Runs the account flows by showing dialogs through DialogHost and calling session, backend and
 * mailService: the sign-in prompt, sign-in, email verification, login confirmation, sign-out and a
 * purchase-restore support mail. The suspend methods wait for a dialog choice from pickOption and
 * go on only when it is DialogTarget.POSITIVE. A VeException whose cause is an HttpException is
 * turned into a specific message dialog by status code or server reason, and any other error goes
 * to errors.onError. checkEmailAddress gets the typed address through an AtomicReference that the
 * dialog fills in, and sendRestoreMail uses it.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.backend.model.common.ErrorResponse
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.notification.NotificationController
import dralalio.launcher.util.HttpException
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.VeException
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountManager(
    val context: Context,
    @JvmField
    val dialogs: DialogHost,
    val errors: HapticFeedback2,
    val session: AppDispatchers,
    val backend: Clock3,
    val coroutineScope: CoroutineScope,
    val notifier: NotificationController,
    val mailService: Billing,
) {
    suspend fun ensureSignedIn() {
        // No UI is shown when the session already has an account.
        if (session.currentAccount() == null) showAccountDialog()
    }

    fun showAccountDialog() {
        val currentAccount = session.currentAccount()
        val signInEmail = currentAccount?.email
        // The prompt runs as a coroutine in coroutineScope, so this returns at once, and
        // EmailPromptCoroutine gets the current account and its email, which may be null.
        coroutineScope.launch(block = EmailPromptCoroutine(currentAccount, signInEmail, this))
    }

    suspend fun signIn(email: String, force: Boolean) {
        // SignInDialogInit is shown before the network call, and the verification-sent dialog is
        // shown only if syncLocales returns without throwing.
        DialogHost.DialogHostKt.createViewModelFor(dialogs, SignInDialogInit)
        try {
            session.syncLocales(email, force)
            DialogHost.DialogHostKt.createViewModelFor(dialogs, VerificationSentDialog(email))
        } catch (ex: VeException) {
            val httpEx = ex.cause as? HttpException
            // A status of 400 or 429 gets its own message. Any other status, or a cause that is
            // not an HttpException (status null), goes to errors.onError.
            val messageDialog = when (httpEx?.statusCode) {
                400 -> MessageDialog(context.getString(R.string.account_error_invalid_email_address))
                429 -> MessageDialog(context.getString(R.string.account_error_too_many_attempts))
                else -> null
            }
            if (messageDialog != null) {
                DialogHost.DialogHostKt.createViewModelFor(dialogs, messageDialog)
            } else {
                errors.onError(ex, null)
            }
            // The exception is logged in every failure case, after the dialog or the error
            // handler.
            ex.logException()
        }
    }

    suspend fun refreshAccount() {
        val currentAccount = session.currentAccount() ?: return
        // Short-circuit: accounts without pro access are signed out with no dialog, while pro
        // accounts are signed out only after a POSITIVE confirmation.
        if (
            currentAccount.access.pro.not() ||
            dialogs.pickOption(null, SignOutConfirmDialog) == DialogTarget.POSITIVE
        ) {
            session.signOut(false)
        }
    }

    suspend fun sendRestoreMail() {
        if (dialogs.pickOption(null, RestorePurchaseDialog) != DialogTarget.POSITIVE) return
        val currentAccount = session.currentAccount()
        // Removed purchases are left out of both the empty check and the mail body.
        val knownPurchases = backend.loadPurchases().filter { it.isRemoved().not() }
        // Null, meaning the prompt was closed without a valid address, ends the flow.
        val emailAddress = checkEmailAddress(
            context.getString(R.string.account_please_enter_email), null
        ) ?: return
        // No account and no open purchases: start a sign-in with the entered address instead
        if (currentAccount == null && knownPurchases.isEmpty()) {
            return signIn(emailAddress, false)
        }
        // The placeholders are the typed address, the user id or "none", and the purchases sorted
        // by ItemComparator and joined with a blank line. For example, two purchases give two
        // entries split by "\n\n", and an empty list gives "none".
        val mailBody = context.getString(
            R.string.mail_purchase_restore_body,
            emailAddress,
            currentAccount?.userId ?: "none",
            knownPurchases
                .takeUnless { it.isEmpty() }
                ?.sortedWith(ItemComparator())
                ?.joinToString("\n\n", transform = ValueExtractor)
                ?: "none",
        )
        // A second confirmation is needed before the mail app opens.
        if (dialogs.pickOption(null, PurchaseFailedDialog) != DialogTarget.POSITIVE) return
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail apps, and EXTRA_EMAIL
        // takes an array of recipients.
        ActivityLauncher.launch(context, Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(context.getString(R.string.support_mail_address)),
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.mail_purchase_restore_subject),
            )
            putExtra(Intent.EXTRA_TEXT, mailBody as CharSequence)
        }, null)
    }

    suspend fun checkEmailAddress(hint: String, email: String?): String? {
        // Receives the address entered in the dialog
        val signInEmail = AtomicReference<String?>()
        // The option returned by pickOption is ignored. The result comes only from signInEmail,
        // which stays null unless the dialog stores a value.
        dialogs.pickOption(
            null, EmailInputDialog(
                hint,
                email,
                signInEmail,
                this,
                SubmitCallback(
                    Pattern.compile(
                        "^[A-Z\\d._%+-]+@[A-Z\\d.-]+\\.[A-Z]{2,}$",
                        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE,
                    )
                ),
            )
        )
        return signInEmail.get()
    }

    suspend fun requestEmailVerification(
        email: String,
        errorMessage: String?,
    ) {
        try {
            val currentAccount = session.currentAccount()
            // A null errorMessage makes requireNotNull throw IllegalArgumentException, which the
            // VeException catch does not handle. The Boolean result here is dropped.
            isRequestConfirmed(currentAccount, session.exchangeToken(email, requireNotNull(errorMessage)))
        } catch (ex: VeException) {
            val httpEx = ex.cause as? HttpException
            // A reason is read only from a 400 response whose body is an ErrorResponse, and it is
            // null in every other case.
            val errorCode = httpEx
                ?.takeIf { it.statusCode == 400 }
                ?.body
                ?.takeIf { it is ErrorResponse }
                ?.let { it as ErrorResponse }
                ?.reason
            DialogHost.DialogHostKt.createViewModelFor(
                dialogs,
                when (errorCode) {
                    "INVALID_EMAIL_FORMAT" -> MessageDialog(context.getString(R.string.account_error_invalid_email_address))
                    "INVALID_VERIFICATION_CODE" -> MessageDialog(context.getString(R.string.account_error_link_invalid_expired))
                    "EMAIL_ALREADY_TAKEN" -> MessageDialog(context.getString(R.string.account_error_email_already_taken))
                    else -> null
                } ?: return errors.onError(ex, null)
            )
        }
    }

    /**
     * This is true only when LoginSuccessDialog ends POSITIVE, and a null newAccount.email throws
     * before the dialog is shown.
     */
    suspend fun isRequestConfirmed(
        currentAccount: AccountInfo?,
        newAccount: AccountInfo,
    ) = dialogs.pickOption(
        null,
        LoginSuccessDialog(requireNotNull(newAccount.email), newAccount, currentAccount),
    ) == DialogTarget.POSITIVE

    suspend fun showVerificationResult(newAccount: AccountInfo) {
        // A pro account fails this check with IllegalArgumentException.
        require(newAccount.access.pro.not())
        DialogHost.DialogHostKt.createViewModelFor(
            dialogs,
            AccountSignedInDialog(
                account = newAccount,
                manageUrl = try {
                    mailService.fetchCustomerPortalUrl(newAccount)
                } catch (ex: ServerConnectionException) {
                    null
                },
                controller = this,
            )
        )
    }

    companion object
}
