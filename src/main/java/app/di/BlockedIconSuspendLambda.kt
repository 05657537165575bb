/*
 * Resolves the picker's block icon by passing value and ic_block_white_24dp to
 * createStyledDrawable.
 */
package app.di

import android.content.Context
import dralalio.launcher.dialog.ImagePickerItem

internal suspend fun IconAssistantController.BlockedIconSuspendLambda(context: ImagePickerItem<*>, value: Context): Any? =
    createStyledDrawable(value, dralalio.launcher.R.drawable.ic_block_white_24dp)
