package dralalio.launcher.ui

import androidx.lifecycle.LifecycleOwner

/** One of the launcher's screens as its pages' actions see it (LauncherBaseActivity): a lifecycle whose scope runs their jobs. */
interface LauncherPage : LifecycleOwner
