/*
 * Static pass-throughs to android.text.Html for converting between HTML strings and Spanned text;
 * each method forwards its arguments unchanged.
 */
package app.di;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
  public static String toHtml(Spanned thiz, final int option) {
    return Html.toHtml(thiz, option);
  }

  /**
   * Html.fromHtml accepts null for imageGetter and tagHandler, in which case images and unknown
   * tags get default handling.
   */
  public static Spanned fromHtml(String thiz, final int flags, final Html.ImageGetter
      imageGetter, final Html.TagHandler tagHandler) {
    return Html.fromHtml(thiz, flags, imageGetter, tagHandler);
  }

  /** In the legacy mode (Html.FROM_HTML_MODE_LEGACY), as HtmlCompat's default. */
  public static Spanned fromHtml(String thiz) {
    return Html.fromHtml(thiz, Html.FROM_HTML_MODE_LEGACY);
  }

  public static Spanned fromHtml(String thiz, final int flags) {
    return Html.fromHtml(thiz, flags);
  }
}
