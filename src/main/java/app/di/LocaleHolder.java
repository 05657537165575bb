/*
 * Wraps an ordered list of locales behind LocaleListCompat and parses comma-separated language
 * tags into it. On API 24 and later it uses the platform LocaleList, and on older versions a plain
 * array. Equality, hashing and text all come from the wrapped list. Helper holds tag parsing and a
 * rule for whether two locales match.
 */
package app.di;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHolder {
  public final LocaleListCompat impl;
  public static final LocaleHolder EMPTY;

  public LocaleHolder(LocaleListCompat impl) {
    this.impl = impl;
  }

  // Parses a comma-separated list of language tags.
  public static LocaleHolder forLanguageTags(String list) {
    // Null or empty input returns the shared EMPTY. The -1 limit keeps empty entries, so "en,,fr"
    // yields three tags with an empty middle one, and each tag goes through Locale.forLanguageTag.
    if (list != null && !list.isEmpty()) {
      String[] tags = list.split(",", -1);
      int length = tags.length;
      Locale[] locales = new Locale[length];
      for (int i = 0; i < length; i++) {
        locales[i] = Helper.forTag(tags[i]);
      }
      return create(locales);
    }
    return EMPTY;
  }

  public static LocaleHolder create(Locale... locales) {
    // LocaleList exists only from API 24 onward, so older devices fall back to LegacyLocaleList
    // over the same array.
    if (Build.VERSION.SDK_INT >= 24) {
      LocaleList list = Api.wrap(locales);
      return new LocaleHolder(new PlatformLocaleList(list));
    }
    return new LocaleHolder(new LegacyLocaleList(locales));
  }

  public Locale get(int index) {
    return this.impl.get(index);
  }

  public boolean equals(Object obj) {
    if (obj instanceof LocaleHolder) {
      return this.impl.equals(((LocaleHolder)obj).impl);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return this.impl.hashCode();
  }

  public String toString() {
    return this.impl.toString();
  }

  static {
    // Built once at class load from a zero-length array, going through the same version check as
    // create.
    EMPTY = create(new Locale[0]);
  }

  public static final class Api {
    public static LocaleList getAdjustedDefault() {
      return LocaleList.getAdjustedDefault();
    }

    public static LocaleList getDefault() {
      return LocaleList.getDefault();
    }

    public static LocaleList wrap(Locale... list) {
      return new LocaleList(list);
    }
  }

  public static final class Helper {
    public static final Locale[] PSEUDO_LOCALES;
    /**
     * Equal locales match and different languages never do. If either locale is en-XA or ar-XB,
     * the result is false. Otherwise getScript2 of the first locale decides. When that script is
     * empty, a first locale without a country matches any country. For example, with empty
     * scripts, "en" against "en-GB" matches, but "en-US" against "en-GB" does not.
     */
    public static boolean matchesLocale(Locale locale, Locale locale2) {
      if (locale.equals(locale2)) {
        return true;
      } else if (!locale.getLanguage().equals(locale2.getLanguage())) {
        return false;
      } else {
        Locale[] arr_locale = Helper.PSEUDO_LOCALES;
        boolean found = false;
        int i = 0;

        for(int arr_locale_i = arr_locale.length; i < arr_locale_i; ++i) {
          if (arr_locale[i].equals(locale)) {
            found = true;
            break;
          }
        }

        if (found) {
          return false;
        } else {
          boolean found2 = false;
          int i2 = 0;

          for(int arr_locale_i2 = arr_locale.length; i2 < arr_locale_i2; ++i2) {
            if (arr_locale[i2].equals(locale2)) {
              found2 = true;
              break;
            }
          }

          if (found2) {
            return false;
          } else {
            String tmpScript = LocaleScriptUtil.getScript2(locale);
            boolean isEmptyScript = tmpScript.isEmpty();
            // Only the first locale's script and country choose the branch, so swapping the
            // arguments can change the result.
            return isEmptyScript ? (locale.getCountry().isEmpty()) ? true : locale.getCountry().equals(locale2.getCountry()) : tmpScript.equals(LocaleScriptUtil.getScript2(locale2));
          }
        }
      }
    }

    public static Locale forTag(String tag) {
      return Locale.forLanguageTag(tag);
    }

    static {
      PSEUDO_LOCALES = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};
    }
  }
}
