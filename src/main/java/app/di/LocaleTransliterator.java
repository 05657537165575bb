/*
 * Builds, once at construction, an ICU transliterator ID from the device locale list, and uses it
 * to reduce text to a one-character index label. The script rules are chosen by which of Japanese
 * or Chinese comes first in the list, and by whether any locale is Arabic, Korean or Cyrillic.
 * When at least one rule is found, they are joined with "; " and followed by Latin-Ascii and
 * Any-Upper. initial runs the label through this chain, falls back to "#", and keeps the first
 * code point.
 */
package app.di;

import android.icu.text.Transliterator;
import android.icu.util.ULocale;
import android.os.LocaleList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleTransliterator implements TextTransformer {
  public final TransliteratorWrapper transliterator;

  // Builds an ICU transliterator chain from the scripts of the device locales.
  public LocaleTransliterator() {
    LocaleSupport.Companion companion = LocaleSupport.Companion;
    companion.getClass();
    LocaleList localeList = LocaleList.getDefault();
    // Order matters, because ICU applies the parts of a compound ID from left to right.
    ArrayList rules = new ArrayList(2);

    // Japanese wins unless a Chinese locale comes first in the list.
    boolean preferJapanese;
    // The result is true if the default locale is Japanese, or if a Japanese locale appears in the
    // list before any Chinese one. A Chinese locale met first, or reaching the end of the list,
    // gives false. For example, [en, ja] gives true and [zh, ja] gives false.
    findJapanese: {
      if (!LocaleSupport.Companion.isJapanese(companion, Locale.getDefault())) {
        int size = localeList.size();
        int index = 0;
        while (true) {
          if (index < size) {
            Locale locale = localeList.get(index);
            LocaleSupport.Companion support = LocaleSupport.Companion;
            if (LocaleSupport.Companion.isJapanese(support, locale)) {
              break;
            }
            if (!LocaleSupport.Companion.isChinese(support, locale)) {
              index++;
              continue;
            }
          }
          preferJapanese = false;
          break findJapanese;
        }
      }
      preferJapanese = true;
    }

    // The kana rules and the Han rule exclude each other; at most one of the two sets is added.
    if (preferJapanese) {
      rules.add("Hiragana-Latin");
      rules.add("Katakana-Latin");
    }
    else {
      // Chinese wins unless a Japanese locale comes first in the list.
      boolean preferChinese;
      // This mirrors the Japanese check. Reaching it means the Japanese check failed, so for
      // example [en, zh-TW] adds Han-Latin, while [en, fr] adds neither.
      findChinese: {
        if (!LocaleSupport.Companion.isChinese(LocaleSupport.Companion, Locale.getDefault())) {
          int size = localeList.size();
          int index = 0;
          while (true) {
            if (index < size) {
              Locale locale = localeList.get(index);
              LocaleSupport.Companion support = LocaleSupport.Companion;
              if (LocaleSupport.Companion.isChinese(support, locale)) {
                break;
              }
              if (!LocaleSupport.Companion.isJapanese(support, locale)) {
                index++;
                continue;
              }
            }
            preferChinese = false;
            break findChinese;
          }
        }
        preferChinese = true;
      }

      if (preferChinese) {
        rules.add("Han-Latin");
      }
    }

    // The list is copied so that it can be scanned once for each script check.
    ArrayList locales = CollectionUtils.toArrayList(localeList);
    boolean hasArabic = false;
    if (!locales.isEmpty()) {
      for (Object element : locales) {
        Locale locale = (Locale) element;
        String script = locale.getScript();
        // A locale with no explicit script gets one through ICU likely subtags; for example, "ar"
        // resolves to Arab.
        if (script.length() == 0) {
          script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        }
        if (Intrinsics.areEqual(script, "Arab")) {
          hasArabic = true;
          break;
        }
      }
    }

    if (hasArabic) {
      rules.add("Arabic-Latin");
    }

    boolean hasKorean = false;
    // Korean is matched by the "ko" language code only, not by script.
    if (!locales.isEmpty()) {
      for (Object element : locales) {
        if (Intrinsics.areEqual("ko", ((Locale) element).getLanguage())) {
          hasKorean = true;
          break;
        }
      }
    }

    if (hasKorean) {
      rules.add("Hangul-Latin");
    }

    boolean hasCyrillic = false;
    if (!locales.isEmpty()) {
      for (Object element : locales) {
        Locale locale = (Locale) element;
        String script = locale.getScript();
        // The same fallback applies here, so a plain "ru" locale resolves to Cyrl.
        if (script.length() == 0) {
          script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        }
        if (Intrinsics.areEqual(script, "Cyrl")) {
          hasCyrillic = true;
          break;
        }
      }
    }

    if (hasCyrillic) {
      rules.add("Cyrillic-Latin");
    }

    // With no script rule, the wrapper stays null and every label becomes "#". For example,
    // [Han-Latin] becomes "Han-Latin; Latin-Ascii; Any-Upper".
    boolean hasRules = !rules.isEmpty();
    TransliteratorWrapper wrapper = null;
    if (hasRules) {
      rules.add("Latin-Ascii");
      rules.add("Any-Upper");
      TransliteratorWrapper.Companion wrapperCompanion = TransliteratorWrapper.Companion;
      String id = CollectionUtilsKt.joinToString(rules, "; ", null, null, null, 0x3E);
      wrapperCompanion.getClass();
      try {
        // On Q and above the platform API is called directly; on older versions it is reached
        // through reflection.
        if (FeatureFlags.isAtLeastQ) {
          wrapper = new TransliteratorWrapper.Companion.NativeTransliterator(Transliterator.getInstance(id));
        }
        else {
          // Reach the ICU transliterator through reflection on older platforms.
          Class<?> transliteratorClass = Class.forName("android.icu.text.Transliterator");
          Method getInstance = transliteratorClass.getMethod("getInstance", String.class);
          Method transliterate = transliteratorClass.getMethod("transliterate", String.class);
          if (getInstance != null && transliterate != null) {
            Object instance = getInstance.invoke(null, id);
            if (instance != null) {
              wrapper = new TransliteratorWrapper.Companion.ReflectiveTransliterator(instance, transliterate);
            }
          }
        }
      }
      catch (Exception exception) {
        Coroutines.logError(exception);
      }
    }
    this.transliterator = wrapper;
  }

  @Override
  public final String initial(String label) {
    String text;
    TransliteratorWrapper wrapper = this.transliterator;
    if(wrapper == null) {
      text = null;
    }
    else {
      text = wrapper.transliterate(label);
    }

    // A missing transliterator or a null result both fall back to "#".
    if(text == null) {
      text = "#";
    }

    // Strings of length 0 or 1 are returned as they are; for example, "" stays empty.
    if(text.length() <= 1) {
      return text;
    }

    if(2 > text.length()) {
      String first = String.valueOf(text.charAt(0));
      text = first;
    }
    else {
      // Takes the first code point so that a surrogate pair stays whole; "ZHANG" gives "Z", and a
      // supplementary character at the start keeps both of its chars.
      int codePoint = Character.codePointAt(text, 0);
      if(Character.isBmpCodePoint(codePoint)) {
        text = String.valueOf((char) codePoint);
      }
      else {
        StringBuilder builder = new StringBuilder(2);
        builder.append(Character.highSurrogate(codePoint));
        builder.append(Character.lowSurrogate(codePoint));
        text = builder.toString();
      }
    }

    return text;
  }
}
