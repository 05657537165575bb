package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogContentBuilder
import dralalio.launcher.dialog.SimpleSheetDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.Continuation

/*
 * The login success dialog's parts (LoginSuccessDialog): the signed-in address shown as a row with
 * the account's letter, and its confirm button.
 */

/** A row with [label] and the icon [loadIcon] gives (the dialog's account row). */
internal fun DialogContentBuilder.addLink(label: CharSequence, loadIcon: suspend (Context) -> Drawable?) =
    setShortcutPreview(label, loadIcon)

/** The account's icon: the first letter of its e-mail address on a round tile. */
internal class LoginLink(
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Drawable>?,
) : suspend (Context) -> Drawable? {
    override suspend fun invoke(context: Context): Drawable? {
        val letter = LetterExtractor.extractLetter(email) ?: return null
        val tileColor = ContextCompat.getColor(context, R.color.sesame_shortcut_foreground_color)
        val palette = LetterPalette(tileColor)
        palette.compute()
        return LetterDrawable(letter, Pair(palette.contrastColor, tileColor))
    }
}

/**
 * The dialog's confirm button: where the new [account] replaces another signed-in account, the session
 * is loaded again so the new account's licence and purchases apply.
 */
internal class AccountMergeAction(
    private val account: AccountInfo,
    private val previousAccount: AccountInfo?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (SimpleSheetDialog, View) -> Unit, KoinComponent {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        if (previousAccount != null && previousAccount.userId != account.userId) {
            get<AppDispatchers>().refreshSession()
        }
    }
}
