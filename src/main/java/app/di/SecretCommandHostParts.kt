package app.di

import android.content.Intent
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * Parts of the secret commands (J36) that take the command host ItemHolderHost and that no file of
 * the first commit declares. Listed in left-out.txt until ItemHolderHost compiles.
 */

/**
 * "resizex.<width>" and "resizex.<width>.l": each home widget gets the width given (percent of the row), with "l"
 * aligned to the start (flag 64), else centred: the first commit's body, PinFlagUpdater's updatePinFlagsImpl. The
 * continuation is the decompiled call's (null: a fresh start).
 */
class ResizeXCoroutine(
    private val host: ItemHolderHost,
    private val alignStart: Boolean,
    private val width: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updatePinFlagsImpl(host, alignStart, width)
}

/**
 * The "applink" command: a route typed in ("orders", "secret-command?cmd=demo", ...) is opened as
 * the app's own link (<scheme>://<route>), as a link from outside would open it on the HOME activity.
 */
class AppLinkDialogContent(private val host: ItemHolderHost) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.dialog_app_link_title)
        dialog.setTextInput(
            hint = dialog.context.getText(R.string.dialog_app_link_hint),
            validate = { _, _, editText ->
                val route = editText.text.toString().trim().removePrefix("/")
                if (route.isNotEmpty()) {
                    val activity = host.homeActivity
                    val link = Intent(Intent.ACTION_VIEW, Uri.parse("niagara://$route")).setPackage(activity.packageName)
                    activity.startActivity(link)
                }
                route.isNotEmpty()
            },
        )
    }
}
