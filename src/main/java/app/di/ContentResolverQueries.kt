package app.di

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * Runs a query (its selection has no arguments) and hands the cursor to [action], which reads the
 * rows; the cursor is closed afterwards. A provider that answers no cursor gives no call.
 */
fun ContentResolver.query(
    uri: Uri,
    projection: Array<String>,
    selection: String?,
    sortOrder: String?,
    action: (Cursor) -> Unit,
) {
    query(uri, projection, selection, null, sortOrder)?.use(action)
}

/** [query] as CalendarSyncJob names it, with a cursor [reader] whose result is dropped (CalendarCursorReader). */
fun ContentResolver.queryEach(
    uri: Uri,
    projection: Array<String>,
    selection: String?,
    sortOrder: String?,
    reader: (Cursor) -> Any?,
) = query(uri, projection, selection, sortOrder) { reader(it) }
