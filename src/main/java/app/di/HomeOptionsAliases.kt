package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.ItemInfo
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogContentBuilder
import dralalio.launcher.dialog.SimpleSheetDialog

/*
 * Names that the item options' confirmation sheets (DeleteItemLambda, AddFavoriteShortcutLambda,
 * BlacklistShortcutLambda) give to members that stand under other names.
 */

/** A shortcut's label as the sheets show it: the item's title (the stored label, else the original one). */
val LocationSource.shortcutLabel: String
    get() = title

/**
 * What ContextLoader loads from: the item whose icon the sheet shows, loaded in the sheet's context
 * (ItemInfo.loadIcon).
 */
typealias ContextProvider = ItemInfo

suspend fun ItemInfo.load(context: Context): Drawable = loadIcon(context)

/** The sheet's icon, loaded by [loader] (the item's icon in the sheet's context), not tinted. */
fun DialogBuilder.setIcon(tint: Boolean, large: Boolean, loader: ContextLoader) =
    setIconLoader(tint, large) { loader.load() as Drawable? }

/** The sheet's cancel button: [action] on a press, or only closing the sheet when it is null. */
fun DialogBuilder.setDismissAction(action: (suspend (SimpleSheetDialog, View) -> Unit)?) =
    setCancelButton(action ?: DialogContentBuilder.DismissAction)
