/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): the answer to
 * one search; iter counts the searches, so a late answer to an older query can be told apart.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public class SearchResults {
    public final int iter;
    public final String queryTerm;
    public final List<SesameShortcut> shortcutResults;
    public final List<SesameShortcut> quickSearchResults;
    public final List<SesameShortcut> suggestions;

    public SearchResults(int iter, String queryTerm, List<SesameShortcut> shortcutResults,
                         List<SesameShortcut> quickSearchResults, List<SesameShortcut> suggestions) {
        this.iter = iter;
        this.queryTerm = queryTerm;
        this.shortcutResults = shortcutResults;
        this.quickSearchResults = quickSearchResults;
        this.suggestions = suggestions;
    }
}
