/*
 * An item action for when contacts can't be read: it passes the inaccessible-contacts text, the
 * missing-permission text and the person-off icon to ItemAction2. Its launch starts a coroutine in
 * the given scope that requests READ_CONTACTS.
 */
package app.di

import android.Manifest
import android.content.Context
import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ItemInfo

class ContactsPermissionAction(
    context: Context,
    cache: EntityCache,
    private val scope: CoroutineScope,
    private val permissions: PermissionChecker,
    private val onGranted: () -> Unit
) : ItemAction2(
    context.getText(R.string.contact_search_contacts_inaccessible),
    context.getText(R.string.missing_permission),
    R.drawable.ic_person_off,
    context = context,
    cache = cache
) {
    override fun isEnabled() = true

    override fun launch(callback: ActionCallback, item: ItemInfo?, view: View?) {
        scope.launch {
            permissions.requestPermission(
                    Manifest.permission.READ_CONTACTS,
                    R.string.contact_search_on_permission_denied_message)
            // Runs only after requestPermission has returned in the same coroutine, so it always
            // follows the request.
            onGranted()
        }
    }
}
