package app.di

import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

// The secret commands' coroutines and dialogs (J36) that ItemHolderHost starts and no file of the first
// commit declares; each coroutine runs on the HOME activity's lifecycle scope. The continuation argument
// is the decompiled call's (null: a fresh start). They compile once ItemHolderHost does.

/** "installsource": who installed the launcher. */
class InstallSourceCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.getApplicationSource()
}

/** "externalcheck": each condition of the web checkout offer. */
class ExternalCheckCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.checkPrediction()
}

/** "nextalarminternal": the next alarm the clock header reads. */
class NextAlarmCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.showNextAlarm()
}

/** "showmostusedappstagsinternal": the backend's tags of the most used apps. */
class TopAppTagsCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.dumpPreferenceCollections()
}

/** "showbackendsimilariconsinternal": the similar apps the backend knows for each app. */
class SimilarIconsCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.dumpItemEntries()
}

/** "toggleiaautoreplace": the icon assistant's automatic apply on or off. */
class ToggleAutoReplaceCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.toggleIconAssistantAutoApply()
}

/** "refreshaccountdata": the account's session refreshed, then its licence shown. */
class AccountRefreshCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.commandHelper.licenseInfo()
}

/** "signout": the account signs out (not forced). */
class SignOutCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.get<AppDispatchers>().signOut(false)
    }
}

/** "newyear": this year's phone use (the yearly review), as the new-year link shows it. */
class NewYearCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        host.get<ListItemFactory>().create(host.homeActivity.lifecycleScope).showPhoneUseYear()
}

/** "resetsimilarappscacheinternal": the cached similar apps and tags are dropped; the backend is asked again. */
class SimilarAppsCacheCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.get<Database>().getSaveIndex().deleteAllSimilarApps()
}

/** A command from a link without a valid key: the user confirms it before it runs. */
class ConfirmCommandContent(private val command: String, private val host: ItemHolderHost) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.secret_command_confirm_title)
        dialog.setMessage(dialog.context.getString(R.string.secret_command_confirm_message, command))
        dialog.setPositiveButton(R.string.button_run, action = { _, _ -> host.executeCommand(command, true) })
        dialog.setNegativeButton(R.string.button_cancel)
    }
}
