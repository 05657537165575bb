package app.di;

import java.util.Locale;

/**
 * The locale checks that LocaleTransliterator's choice of transliteration rules asks: whether a
 * locale is Japanese or Chinese (by its language).
 */
public final class LocaleSupport {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static boolean isJapanese(Companion companion, Locale locale) {
            return "ja".equals(locale.getLanguage());
        }

        public static boolean isChinese(Companion companion, Locale locale) {
            return "zh".equals(locale.getLanguage());
        }
    }
}
