/*
 * Placeholder search engine with id -1, the disable-suggestions label, a block icon and a grey
 * colour; it offers no suggestions.
 */
package app.di;

import dralalio.launcher.R;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DummySearchEngine extends SuggestionEngine {
    public static final Companion Companion = new Companion();

    public DummySearchEngine() {
        super(-1, R.string.disable_web_search_suggestions_option,
                R.drawable.ic_block_white_24dp, R.color.grey_600,
                "", "");
    }

    @Override
    public final Object getSuggestions(String query, Continuation<? super List<String>> callback) {
        // Always throws, so callers must check for this engine before requesting suggestions.
        throw new UnsupportedOperationException("Can not get suggestions from dummy search engine.");
    }

    public static final class Companion {

    }
}
