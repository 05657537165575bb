/*
 * Decides whether a haptic buzz may play and which effect it uses. The constructor picks the
 * default vibrator, reads the app preference and the system vibration settings, and keeps both
 * current through a preference listener and a content observer on the main looper. performHaptic
 * and vibrate act only when both flags are true. On API 33 and later, devices on a configured list
 * get the effect from VibrationEffectFactory; otherwise the effect depends on the API level and is
 * null before O.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class HapticSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

  public static final Companion Companion = new Companion();

  public final SharedPreferences preferences;
  public final SettingsReader configStore;
  public final Vibrator vibrator;
  public final VibrationEffect effect;
  /**
   * Mirrors the ALLOW_HAPTIC_FEEDBACK preference, default true; it stays false when there is no
   * vibrator, because the listener is then never registered.
   */
  public boolean hapticsAllowed;
  /**
   * Refreshed by the content observer on the main thread; false when no vibrator exists.
   */
  public boolean systemHapticsEnabled;

  public HapticSettings(Context context, SharedPreferences preferences, SettingsReader configStore) {
    this.preferences = preferences;
    this.configStore = configStore;
    Handler handler = new Handler(Looper.getMainLooper());
    Vibrator vibrator;
    if (BuildFlags.isAtLeastS) {
      VibratorManager vibratorManager = ContextCompat.getSystemService(context, VibratorManager.class);
      vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
    } else {
      vibrator = ContextCompat.getSystemService(context, Vibrator.class);
    }
    this.vibrator = vibrator;
    // Without vibrator hardware nothing is registered and both flags stay false, so performHaptic
    // and vibrate do nothing.
    if (vibrator != null && vibrator.hasVibrator()) {
      this.hapticsAllowed =
          preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
      ContentResolver resolver = context.getContentResolver();
      this.systemHapticsEnabled = isSystemVibrationEnabled(resolver);
      preferences.registerOnSharedPreferenceChangeListener(this);
      ContentObserver observer =
          new ContentObserver(handler) {

            @Override
            public final void onChange(boolean selfChange) {
              HapticSettings self = HapticSettings.this;
              self.getClass();
              self.systemHapticsEnabled = HapticSettings.isSystemVibrationEnabled(resolver);
            }
          };
      // Both settings share one observer, which reruns the whole fallback chain rather than
      // reading only the changed key.
      resolver.registerContentObserver(Settings.System.getUriFor("vibrate_on"), false, observer);
      resolver.registerContentObserver(
          Settings.System.getUriFor("haptic_feedback_enabled"), false, observer);
    } else {
      this.hapticsAllowed = false;
      this.systemHapticsEnabled = false;
    }

    if (BuildFlags.isAtLeastApi33) {
      ApplicationSource.Companion.getClass();
      boolean isSamsung = StringsKt.equals(Build.MANUFACTURER, "samsung", true);
      if (isSamsung) {
        Integer semPlatformInt;
        try {
          Field f = Build.VERSION.class.getField("SEM_PLATFORM_INT");
          semPlatformInt = f.getInt(null);
        } catch (Exception e) {
          ErrorReporter.reportError(e);
          semPlatformInt = null;
        }
        // The read value must fall inside the range built by IntRanges.range; a failed reflective
        // read gives null and selects the other list key.
        boolean atLeast14 =
            semPlatformInt != null
                && new IntRange(140000, 140100).contains(semPlatformInt.intValue());
        String key =
            atLeast14
                ? "samsung_devices_with_flipped_vibration"
                : "samsung_devices_with_flipped_vibration_5_1";
        List<String> flipped = configStore.getStringList(key, null);
        // The flag is reused and now means the device is in the chosen list; a missing list counts
        // as not listed.
        isSamsung = flipped != null && flipped.contains(Build.DEVICE);
      }
      if (isSamsung) {
        this.effect = VibrationEffectFactory.create();
        // The early return is needed because effect is final and already assigned here.
        return;
      }
    }

    VibrationEffect computed;
    if (BuildFlags.isAtLeastQ) {
      computed = OneShotEffects.create();
    } else if (BuildFlags.isAtLeastO) {
      computed = VibrationUtil.createWaveform(new long[] {0, 10, 20, 30});
    } else {
      computed = null;
    }
    this.effect = computed;
  }

  /**
   * Returns vibrate_on == 1 if that setting exists, else haptic_feedback_enabled == 1, else true.
   * For example, vibrate_on absent and haptic_feedback_enabled 0 gives false.
   */
  public static boolean isSystemVibrationEnabled(ContentResolver resolver) {
    ManifestPackageSetting.instance.getClass();

    Boolean fromVibrateOn = null;
    try {
      fromVibrateOn = Settings.System.getInt(resolver, "vibrate_on") == 1;
    } catch (Settings.SettingNotFoundException ignored) {
    }
    if (fromVibrateOn != null) {
      return fromVibrateOn;
    }

    Boolean fromHapticFeedback = null;
    try {
      fromHapticFeedback = Settings.System.getInt(resolver, "haptic_feedback_enabled") == 1;
    } catch (Settings.SettingNotFoundException ignored) {
    }
    if (fromHapticFeedback != null) {
      return fromHapticFeedback;
    }

    return true;
  }

  public final boolean performHaptic(View view) {
    boolean canVibrate = this.hapticsAllowed && this.systemHapticsEnabled;
    // When either flag is off it returns false without touching the view; otherwise it returns the
    // view's own result.
    return !canVibrate ? false : view.performHapticFeedback(4);
  }

  public final void vibrate() {
    boolean canVibrate = this.hapticsAllowed && this.systemHapticsEnabled;
    if (!canVibrate) return;

    Vibrator v = this.vibrator;
    if (v == null) return;

    // On API 33 and later a null effect means nothing plays.
    if (BuildFlags.isAtLeastApi33) {
      VibrationEffect e = this.effect;
      if (e == null) return;
      VibrationAttributes attrs =
          AttributesHelper.setUsageForNotification(new VibrationAttributes.Builder()).build();
      v.vibrate(e, attrs);
    } else if (BuildFlags.isAtLeastO) {
      v.vibrate(this.effect);
    } else {
      // Before O there is no effect object, so a fixed 30 ms vibration is used.
      v.vibrate(30L);
    }
  }

  /** The haptic pulse of a step the user feels (a flip's face swap, FlipAnimationListener): {@link #vibrate}. */
  public final void performHapticFeedback() {
    vibrate();
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only this key is acted on; changes to any other preference are ignored.
    if (Intrinsics.areEqual(key, "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK")) {
      this.hapticsAllowed =
          this.preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
    }
  }

  public static final class Companion {}
}
