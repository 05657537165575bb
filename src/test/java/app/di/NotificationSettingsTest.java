/*
 * Checks how NotificationSettings reads a posted notification and its ranking: importance is
 * folded into levels 1 to 4, the channel id and name are kept, one status-bar suppression flag
 * becomes a boolean, and missing replies and actions become empty lists. Equality compares the
 * reply and action lists only by their size. snapshot builds the inputs with a Robolectric shadow
 * and reflection.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRanking;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSettingsTest {

    private static NotificationSettings snapshot(int importance, int suppressedEffects) {
        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        ShadowRanking shadow = Shadow.extract(ranking);
        // The channel is always high importance, so the differing results below come from
        // mImportance and not from the channel.
        shadow.setChannel(new NotificationChannel("chat", "Chats", NotificationManager.IMPORTANCE_HIGH));
        // These Ranking fields are private, so reflection writes the test's values straight into
        // them.
        ReflectionHelpers.setField(ranking, "mImportance", importance);
        ReflectionHelpers.setField(ranking, "mSuppressedVisualEffects", suppressedEffects);
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").build();
        // A notification from com.example.chat with id 1, no tag, posted for user 0.
        StatusBarNotification sbn = new StatusBarNotification("com.example.chat", "com.example.chat", 1, null, 0, 0,
                notification, UserHandle.getUserHandleForUid(0), null, 0L);
        return new NotificationSettings(sbn, ranking);
    }

    @Test
    public void theRankingIsReadIntoFourImportanceLevelsWithEmptyListsForMissingOnes() {
        NotificationSettings high = snapshot(NotificationManager.IMPORTANCE_HIGH, 0);
        assertEquals(4, high.importance);
        assertEquals("chat", high.channelId);
        assertEquals("Chats", high.channelName.toString());
        assertTrue(high.smartReplies.isEmpty() && high.smartActions.isEmpty());
        // MAX (5) shares level 4 with HIGH, and both MIN (1) and UNSPECIFIED (-1000) become level
        // 1.
        assertEquals(4, snapshot(NotificationManager.IMPORTANCE_MAX, 0).importance);
        assertEquals(3, snapshot(NotificationManager.IMPORTANCE_DEFAULT, 0).importance);
        assertEquals(2, snapshot(NotificationManager.IMPORTANCE_LOW, 0).importance);
        assertEquals(1, snapshot(NotificationManager.IMPORTANCE_MIN, 0).importance);
        assertEquals(1, snapshot(NotificationManager.IMPORTANCE_UNSPECIFIED, 0).importance);
        // only the "hide from the status bar" effect (256) counts as suppressed
        assertTrue(snapshot(3, 257).suppressedVisualEffects);
        assertFalse(snapshot(3, 1).suppressedVisualEffects);
    }

    @Test
    public void snapshotsCompareRepliesAndActionsByCountOnly() {
        // a and b differ only in their reply texts, two in each; louder differs only in
        // importance, 4 instead of 3.
        NotificationSettings a = new NotificationSettings(true, false, false, "chat", null, "Chats", false, 0,
                Arrays.asList("Yes", "No"), Collections.emptyList(), 3, null);
        NotificationSettings b = new NotificationSettings(true, false, false, "chat", null, "Chats", false, 0,
                Arrays.asList("Ok", "Later"), Collections.emptyList(), 3, null);
        NotificationSettings louder = new NotificationSettings(true, false, false, "chat", null, "Chats", false, 0,
                Arrays.asList("Yes", "No"), Collections.emptyList(), 4, null);
        assertEquals(a, b);
        // Because a equals b, their hash codes must match, so the hash cannot depend on the reply
        // texts either.
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, louder);
    }
}
