/*
 * Checks that UserProfileCache learns of a work profile only through the profile broadcast. The
 * shadow UserManager gains the profile first, yet the cache still lists just the current user.
 * Once the broadcast is sent and the main looper drained, it lists both users and maps serials to
 * users both ways.
 */
package app.di

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Work-profile support (J07): the users the launcher knows follow the profile broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileCacheTest {
    @Test
    fun anAddedWorkProfileIsKnownAfterItsBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        val users = UserProfileCache(app, ImageLoader(app))
        // Android gives each user a block of 100000 uids, so this uid belongs to user 10, a
        // profile apart from the test's own user.
        val work = UserHandle.getUserHandleForUid(10 * 100000)
        val serial = shadowOf(app.getSystemService(UserManager::class.java)).addUserProfile(work)
        assertEquals(listOf(Process.myUserHandle()), users.getUserProfiles())

        app.sendBroadcast(Intent(Intent.ACTION_MANAGED_PROFILE_ADDED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf(Process.myUserHandle(), work), users.getUserProfiles().toSet())
        assertEquals(work, users.getUserForSerial(serial))
        assertEquals(serial, users.getUserSerial(work))
        assertEquals(-1L, users.getUserSerial(null))
    }
}
