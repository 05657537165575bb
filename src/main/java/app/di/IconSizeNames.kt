package app.di

import android.os.UserHandle
import app.DataRepository

// The names the badge icon builder (IconSizeSync, the first commit's Java-side twin of
// DataRepository.createStyledDrawable) gives what it runs through.

/** The repository's user service: [DataRepository.userHandleHelper]. */
val DataRepository.userProvider: UserHandleHelper
    get() = userHandleHelper

/** The user the launcher runs for: [UserHandleHelper.getCurrentUser]. */
fun UserHandleHelper.getUserHandle(): UserHandle = currentUser

/** The repository's icon renderer: [DataRepository.iconCacheHandle]. */
val DataRepository.iconFactory: IconCacheHandle
    get() = iconCacheHandle
