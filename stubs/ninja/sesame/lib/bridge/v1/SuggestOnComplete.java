/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): receives the
 * results of a search once the Sesame app has answered.
 */
package ninja.sesame.lib.bridge.v1;

public interface SuggestOnComplete {
    void onComplete(SearchResults results);
}
