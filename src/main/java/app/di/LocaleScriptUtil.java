/*
 * Finds the script a locale most likely uses by adding likely subtags and then reading the script
 * subtag. On API 24 and above it goes through android.icu ULocale. Below API 24 it calls
 * libcore.icu.ICU.addLikelySubtags by reflection, using a Method resolved once when the class
 * loads.
 */
package app.di;

import android.icu.util.ULocale;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleScriptUtil {

    public static final class LegacyScriptLookup {
        public static String getScript(Locale locale) {
            return locale.getScript();
        }
    }

    public static final class ModernLocaleHelper {
        public static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        public static ULocale addLikelySubtags(Object uLocale) {
            return ULocale.addLikelySubtags((ULocale) uLocale);
        }

        public static String getScript(Object uLocale) {
            return ((ULocale) uLocale).getScript();
        }
    }

    // Reflective access to libcore's ICU helper, only needed before API 24
    public static final Method addLikelySubtagsMethod;

    static {
        // If the class or method is missing on an older release, class initialization fails, so
        // getLikelyScript never sees a null Method there.
        if (Build.VERSION.SDK_INT < 24) {
            try {
                Class<?> icuClass = Class.forName("libcore.icu.ICU");
                Method m = icuClass.getMethod("addLikelySubtags", Locale.class);
                addLikelySubtagsMethod = m;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            // On API 24 and above getLikelyScript never reads this field.
            addLikelySubtagsMethod = null;
        }
    }

    public static String getLikelyScript(Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            ULocale uLocale = ModernLocaleHelper.forLocale(locale);
            // For example, zh-TW expands to zh-Hant-TW, giving the script Hant.
            ULocale uLocaleSubtags = ModernLocaleHelper.addLikelySubtags(uLocale);
            return ModernLocaleHelper.getScript(uLocaleSubtags);
        } else {
            try {
                // The method is static, so the receiver is null.
                Object result = addLikelySubtagsMethod.invoke(null, locale);
                return LegacyScriptLookup.getScript((Locale) result);
            } catch (InvocationTargetException | IllegalAccessException e) {
                // If the reflective call fails, the locale's own script is returned without
                // likely-subtag expansion.
                return LegacyScriptLookup.getScript(locale);
            }
        }
    }
}
