/*
 * Holds one page of feed results: a header range, the item list, a footer and a token string, plus
 * a mutable Builder whose defaults are a null header and footer, an empty item list and a token
 * initialized to an empty string.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedPage {
      public static final int DEFAULT_VALUE;
      public final TimeRange2 header;
      public final List<FeedItem2> items;
      public final FeedFooter footer;
      public final String token;

      static {
            DEFAULT_VALUE = 0;
            Collections.unmodifiableList(new ArrayList<>());
      }

      public FeedPage(TimeRange2 header, List<FeedItem2> items, FeedFooter footer, String token) {
            this.header = header;
            this.items = items;
            this.footer = footer;
            this.token = token;
      }

      public static final class Builder {
            public TimeRange2 header = null;
            public final ArrayList items = new ArrayList();
            public FeedFooter footer = null;
            public String token = "";
      }
}
