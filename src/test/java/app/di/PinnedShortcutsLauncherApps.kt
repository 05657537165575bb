package app.di

import android.content.pm.IPinItemRequest
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.UserHandle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowLauncherApps
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/**
 * The system's shortcut pinning for a test: Robolectric's LauncherApps shadow answers only queries for dynamic
 * shortcuts, and has no pin requests. [pinRequest] is what an app's ShortcutManager.requestPinShortcut hands the
 * default launcher; accepting it pins the shortcut and tells the launcher through its LauncherApps callbacks.
 */
@Implements(LauncherApps::class)
class PinnedShortcutsLauncherApps : ShadowLauncherApps() {
    @Implementation
    public override fun getShortcuts(query: LauncherApps.ShortcutQuery, user: UserHandle): List<ShortcutInfo> {
        val packageName = ReflectionHelpers.getField<String?>(query, "mPackage")
        return pinned.filter { it.userHandle == user && (packageName == null || it.`package` == packageName) }
    }

    companion object {
        private val pinned = mutableListOf<ShortcutInfo>()

        @JvmStatic
        @Resetter
        fun clearPinned() = pinned.clear()

        fun pinRequest(info: ShortcutInfo): LauncherApps.PinItemRequest {
            val system = Proxy.newProxyInstance(IPinItemRequest::class.java.classLoader, arrayOf(IPinItemRequest::class.java)) { _, method, _ ->
                when (method.name) {
                    "isValid" -> true
                    "getShortcutInfo" -> info
                    "accept" -> {
                        info.addFlags(ShortcutInfo.FLAG_PINNED)
                        pinned += info
                        ReflectionHelpers.getStaticField<List<android.util.Pair<LauncherApps.Callback, *>>>(ShadowLauncherApps::class.java, "callbacks")
                            .forEach { it.first.onShortcutsChanged(info.`package`, listOf(info), info.userHandle) }
                        true
                    }
                    else -> null
                }
            } as IPinItemRequest
            return LauncherApps.PinItemRequest(system, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        }
    }
}
