/*
 * Reads the response's Content-Type header and parses it into a MimeType when invoked, returning
 * null when the header is absent or cannot be parsed.
 */
package app.di;

import java.util.regex.Pattern;

public final class ContentTypeProvider extends LambdaBase implements NullaryFunction {
  public final HttpResponse response;

  public ContentTypeProvider(HttpResponse response) {
    super(0);
    this.response = response;
  }

  @Override
  public final Object invoke() {
    String s = this.response.headers.get("Content-Type");
    MimeType parse = null;
    if (s != null) {
      Pattern pattern = MimeType.PATTERN;
      try {
        parse = MimeType.Companion.parse(s);
      } catch (IllegalArgumentException e) {
        // a malformed header leaves the result null
      }
    }
    return parse;
  }
}
