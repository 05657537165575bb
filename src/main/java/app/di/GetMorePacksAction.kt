package app.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.DataRepository
import timber.log.Timber

/**
 * The icon pack sheet's "get more icon packs" row: opens the app store's search for icon packs.
 */
class GetMorePacksAction(private val repository: DataRepository) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode("icon pack") + "&c=apps"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            repository.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app store to search for icon packs")
        }
    }
}
