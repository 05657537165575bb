/*
 * Sets the link URI on a ContentInfo builder through one static call.
 */
package app.di;

import android.net.Uri;
import android.view.ContentInfo;

public final class ContentInfoHelper2 {

  public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
    builder.setLinkUri(linkUri);
  }
}
