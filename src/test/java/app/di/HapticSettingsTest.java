/*
 * Builds HapticSettings over a real preferences file, the shadow vibrator and a reader whose only
 * working method is getStringList. It then checks whether vibrate() starts the vibrator and which
 * predefined effect is chosen. Before each test the vibrator is marked present, and after each
 * test ShadowVibrator.reset clears vibration state. Settings, device values and the flipped list
 * are set before a HapticSettings is built, and a new one is built after each change; only the
 * app's switch is expected to reach an object already built.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowVibrator;

/** J92: haptic feedback follows the app's switch, the system settings and the device lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HapticSettingsTest {
    private static final String KEY = "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK";

    private Context context;
    private SharedPreferences preferences;
    private ShadowVibrator vibrator;
    /**
     * Starts empty; one test replaces it with a one-entry list before building another
     * HapticSettings, which then reads the new list through the reader.
     */
    private List<String> flippedDevices = Collections.emptyList();

    /**
     * Every read except the flipped-device list throws, so a test fails at once if HapticSettings
     * asks for any other remote value.
     */
    private final SettingsReader remoteLists = new SettingsReader() {
        @Override public List<String> getStringList(String key, String defaultValue) {
            // Any other key gets null, not an empty list.
            return key.equals("samsung_devices_with_flipped_vibration_5_1") ? flippedDevices : null;
        }
        @Override public Double getDouble() { throw new UnsupportedOperationException(); }
        @Override public String getString(String key) { throw new UnsupportedOperationException(); }
        @Override public Integer getInteger(String key) { throw new UnsupportedOperationException(); }
        @Override public Long getLong(String key) { throw new UnsupportedOperationException(); }
        @Override public Boolean getBoolean(String key) { throw new UnsupportedOperationException(); }
        @Override public List<Integer> getIntList(String key, String defaultValue) { throw new UnsupportedOperationException(); }
        @Override public void setListener(Refreshable refreshable) { throw new UnsupportedOperationException(); }
        @Override public void setBoolean(boolean value) { throw new UnsupportedOperationException(); }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        vibrator = shadowOf(context.getSystemService(Vibrator.class));
        // The device has a vibrator unless a test turns this off, as the last test does.
        vibrator.setHasVibrator(true);
    }

    @After
    public void tearDown() {
        ShadowVibrator.reset();
    }

    @Test
    public void theSwitchInSettingsTurnsThePressVibrationOffAndOnAgain() {
        // The switch is off before construction, so vibrate leaves the vibrator idle; turning the
        // switch on afterwards is enough for the same object to vibrate.
        preferences.edit().putBoolean(KEY, false).commit();
        HapticSettings haptics = new HapticSettings(context, preferences, remoteLists);
        haptics.vibrate();
        assertFalse(vibrator.isVibrating());

        preferences.edit().putBoolean(KEY, true).commit();
        haptics.vibrate();
        assertTrue(vibrator.isVibrating());
        // With no device on the flipped list, the chosen effect is the predefined tick.
        assertEquals(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK), haptics.effect);
    }

    @Test
    public void theSystemSettingsDecideWhenTheAppAllowsIt() {
        ContentResolver resolver = context.getContentResolver();
        // With neither system setting written, the check answers true.
        assertTrue(HapticSettings.isSystemVibrationEnabled(resolver));
        Settings.System.putInt(resolver, "haptic_feedback_enabled", 0);
        assertFalse(HapticSettings.isSystemVibrationEnabled(resolver));
        // vibrate_on, when set, wins over haptic_feedback_enabled.
        Settings.System.putInt(resolver, "vibrate_on", 1);
        assertTrue(HapticSettings.isSystemVibrationEnabled(resolver));

        // With vibrate_on at 0, a HapticSettings built afterwards does not vibrate.
        Settings.System.putInt(resolver, "vibrate_on", 0);
        HapticSettings haptics = new HapticSettings(context, preferences, remoteLists);
        haptics.vibrate();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void aSamsungDeviceOnTheFlippedListGetsTheOtherEffect() {
        // With manufacturer and device set through ShadowBuild but an empty flipped list, the
        // effect is still the tick.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setDevice("a52");
        assertEquals(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK),
                new HapticSettings(context, preferences, remoteLists).effect);

        // Once the reader lists this device, a newly built object picks the click effect instead.
        flippedDevices = Collections.singletonList("a52");
        assertEquals(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK),
                new HapticSettings(context, preferences, remoteLists).effect);
    }

    @Test
    public void withoutAVibratorNothingIsAllowed() {
        vibrator.setHasVibrator(false);
        HapticSettings haptics = new HapticSettings(context, preferences, remoteLists);
        // Without a vibrator, hapticsAllowed is already false after construction, and vibrate does
        // nothing.
        assertFalse(haptics.hapticsAllowed);
        haptics.vibrate();
        assertFalse(vibrator.isVibrating());
    }
}
