/*
 * Suspends while the renamer's item loads its icon with the given Context.
 */
package app.di

import android.content.Context

internal suspend fun ItemRenamer.ContextRepositorySuspendLambda(value: Context): Any? =
    item.loadIcon(value)
