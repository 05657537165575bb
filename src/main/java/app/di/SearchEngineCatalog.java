/*
 * Builds a fixed list of five keyword search engines through the preferences object's factory and
 * sorts it, deferring both until the lazy list is first read. Each engine gets an id from 1 to 5,
 * a short distinct keyword, a label resource, a URL template with one %s placeholder, the
 * component to open and a context function. KeywordQuery is a plain value pair of keyword and
 * query text with value-based equality.
 */
package app.di;

import android.content.ComponentName;

import java.util.List;

import dralalio.launcher.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built-in keyword search engines.
 *
 * <p>Each engine has a fixed id, keyword, name, URL pattern and target component. The list is
 * built and sorted lazily.
 */
public final class SearchEngineCatalog {
  /**
   * Factory whose createEngine turns each engine's fields into a SearchEngine inside the lazy
   * initializer.
   */
  public final LauncherPreferences engineSource;
  /**
   * kotlin.lazy defaults to synchronized initialization, so concurrent first reads still build and
   * sort the list once, and later reads return that same list.
   */
  public final Lazy<List<SearchEngine>> engines;

  /** Holds a keyword and its query. */
  public static final class KeywordQuery {
    /**
     * Both fields are dereferenced in hashCode without a null check, so a null keyword or query
     * makes hashCode throw.
     */
    public final String keyword;
    public final String query;

    /**
     * Creates a keyword query pair.
     *
     * @param keyword keyword part
     * @param query query part
     */
    public KeywordQuery(String keyword, String query) {
      this.keyword = keyword;
      this.query = query;
    }

    @Override
    public String toString() {
      // For keyword "yt" and query "cats" this yields KeywordQuery(keyword=yt, query=cats).
      return "KeywordQuery(keyword=" + keyword + ", query=" + query + ')';
    }

    @Override
    public int hashCode() {
      // Combines the two hashes with multiplier 31: hashes 3 and 5 give 3 * 31 + 5 = 98, while the
      // swapped pair gives 5 * 31 + 3 = 158, so order matters.
      return keyword.hashCode() * 31 + query.hashCode();
    }

    @Override
    public boolean equals(Object item) {
      if (this == item) {
        return true;
      }
      if (!(item instanceof KeywordQuery)) {
        return false;
      }
      KeywordQuery keywordQuery = (KeywordQuery) item;
      // areEqual is a null-safe equals, so equal pairs also produce equal hashCode values.
      return Intrinsics.areEqual(keyword, keywordQuery.keyword)
          && Intrinsics.areEqual(query, keywordQuery.query);
    }
  }

  /**
   * Nothing is created here; the constructor only stores the factory and sets up the deferred
   * list.
   */
  public SearchEngineCatalog(LauncherPreferences engineSource) {
    this.engineSource = engineSource;

    // The lambda captures engineSource, so createEngine runs on first access, not during
    // construction. The array is wrapped by asList, and sortedWith returns a new list ordered by
    // EngineComparator, so the final order can differ from the id order written here. The fourth
    // and fifth engines open the same launcher HomeActivity component and differ only in id,
    // keyword, label, URL and context function.
    this.engines =
        LazyKt.lazy(
            () ->
                CollectionsKt.sortedWith(
                    ArraysKt.asList(
                        new SearchEngine[] {
                            engineSource.createEngine(
                                1,
                                "yt",
                                R.string.keyword_search_youtube,
                                "https://www.youtube.com/results?search_query=%s",
                                new ComponentName(
                                    "com.google.android.youtube",
                                    "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"),
                                YouTubeContextFunction.INSTANCE),
                            engineSource.createEngine(
                                2,
                                "t",
                                R.string.keyword_search_google_translate,
                                "https://translate.google.com/?source=osdd#auto|auto|%s",
                                new ComponentName(
                                    "com.google.android.apps.translate",
                                    "com.google.android.apps.translate.TranslateActivity"),
                                GoogleTranslateContextFunction.INSTANCE),
                            engineSource.createEngine(
                                3,
                                "w",
                                R.string.keyword_search_wolfram_alpha,
                                "https://www.wolframalpha.com/input?i=%s",
                                new ComponentName(
                                    "com.wolfram.android.alpha",
                                    "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"),
                                NullContextFunction.INSTANCE),
                            engineSource.createEngine(
                                4,
                                "kb",
                                R.string.keyword_search_niagara_help,
                                "https://help.app.example/search?query=%s",
                                new ComponentName(
                                    "dralalio.launcher", "dralalio.launcher.ui.HomeActivity"),
                                NiagaraHelpContextFunction.INSTANCE),
                            engineSource.createEngine(
                                5,
                                "i",
                                R.string.keyword_search_niagara_issues,
                                "https://github.com/example-dev/app-issues/issues?q=is:issue+is:open+%s",
                                new ComponentName(
                                    "dralalio.launcher", "dralalio.launcher.ui.HomeActivity"),
                                NiagaraIssuesContextFunction.INSTANCE)
                        }),
                    new EngineComparator<>()));
  }
}
