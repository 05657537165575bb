/*
 * Builds the list of search hint items for one query as a coroutine body. It tokenizes the query,
 * runs provider.findMatch over the sorted apps and over the hidden items, and sorts each match
 * list. Unless the query is a folder query, it then asks the suggestion repository for shortcut
 * and quick-search results. The output joins app matches, hidden matches, shortcuts, at most three
 * quick-search entries and the suggestions given at construction, in that order. The scope is
 * checked after matching and again after the repository search, and an empty list comes back if it
 * is no longer active.
 */
package app.di;

import app.ItemInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SearchResultsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, to the scope the body runs in; invokeSuspend reads it as a
     * CoroutineScope.
     */
    public Object coroutineScope;
    public final SearchSuggestionsProvider provider;
    public final String query;
    /**
     * Only the suggestions list of these results is read; shortcut and quick-search results come
     * from the fresh repository query instead.
     */
    public final SearchResults results;

    public SearchResultsCollector(SearchSuggestionsProvider searchSuggestionsProvider, String str, SearchResults results, Continuation<? super SearchResultsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.provider = searchSuggestionsProvider;
        this.query = str;
        this.results = results;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance holding the same three inputs, so the scope field is
        // never shared between runs.
        SearchResultsCollector collector = new SearchResultsCollector(this.provider, this.query, this.results, (Continuation) continuation);
        collector.coroutineScope = obj;
        return (Continuation<Unit>) ((Continuation) collector);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so invoke gets the finished list back directly.
        return ((SearchResultsCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value the body is resumed with is a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        SearchSuggestionsProvider provider = this.provider;
        Serializer tokenizer = provider.tokenizer;
        String query = this.query;
        // The tokenized form is used only for local matching; the raw query is what goes to the
        // repository search.
        String tokenized = tokenizer.format(query, true);
        Navigator renderer = provider.feedRepository;
        // Each app gives at most one match, and findMatch returning null means the app is left
        // out.
        Iterable<ItemInfo> items = (Iterable) renderer.blacklist().getSortedApps();
        ArrayList<SearchSuggestionsProvider.SearchSuggestions> matches = new ArrayList<>();
        for (ItemInfo item : items) {
            SearchSuggestionsProvider.SearchSuggestions match = provider.findMatch(item, tokenized, provider.isFolderQuery());
            if (match != null) {
                matches.add(match);
            }
        }
        // Sorts by the natural ordering of SearchSuggestions, which must therefore be Comparable.
        CollectionsKt.sort(matches);
        // Hidden items are matched the same way but kept in their own list, so they always follow
        // the app matches.
        Iterable<ItemInfo> pinnedItems = (Iterable) renderer.blacklist().getHiddenItems();
        ArrayList<SearchSuggestionsProvider.SearchSuggestions> pinnedMatches = new ArrayList<>();
        for (ItemInfo item : pinnedItems) {
            SearchSuggestionsProvider.SearchSuggestions match = provider.findMatch(item, tokenized, provider.isFolderQuery());
            if (match != null) {
                pinnedMatches.add(match);
            }
        }
        CollectionsKt.sort(pinnedMatches);
        // First cancellation check, after local matching and before the repository call; a
        // cancelled scope yields an empty list, not an exception.
        boolean active = CoroutineScopeKt.isActive(scope);
        List<Object> emptyItems = CollectionsKt.emptyList();
        if (!active) {
            return emptyItems;
        }
        // Folder queries skip the repository search, leaving searchResults null so both shortcut
        // blocks below do nothing.
        boolean cancelled = provider.isFolderQuery();
        DeviceInfo repository = provider.suggestionRepository;
        SearchResults searchResults;
        if (!cancelled) {
            // The provider is passed only for queries of two or more characters: "a" passes null,
            // "ab" passes the provider.
            searchResults = repository.searchAppsFiltered(query, query.length() >= 2 ? provider : null);
        } else {
            searchResults = null;
        }
        // Second check, since the repository search may have taken long enough for the scope to be
        // cancelled.
        if (!CoroutineScopeKt.isActive(scope)) {
            return emptyItems;
        }
        List<Object> resultList = CollectionsKt.createListBuilder();
        // A new list builder is empty, so initialCount is 0 and the size checks below ask whether
        // anything has been added yet.
        int initialCount = resultList.size();
        Context context = provider.context;
        // Position 2 marks the first entry of the list, 1 every later one.
        for (SearchSuggestionsProvider.SearchSuggestions match : matches) {
            int position = resultList.size() == initialCount ? 2 : 1;
            resultList.add(new SearchHintItem(context, match.getItem(), position));
        }
        for (SearchSuggestionsProvider.SearchSuggestions match : pinnedMatches) {
            // Hidden matches always get 3 but still add to the size, so with no app matches and
            // one hidden match the first shortcut sees size 1 and gets 1, not 2.
            resultList.add(new SearchHintItem(context, match.getItem(), 3));
        }
        if (searchResults != null) {
            List<SesameShortcut> shortcutResults = searchResults.shortcutResults;
            if (shortcutResults != null) {
                for (SesameShortcut shortcut : shortcutResults) {
                    // A shortcut that toCachedShortcut returns null for is dropped, and the next
                    // one is still checked against the current size.
                    CachedShortcut cachedShortcut = repository.toCachedShortcut(shortcut);
                    SearchHintItem hintItem;
                    if (cachedShortcut == null) {
                        hintItem = null;
                    } else {
                        int position = resultList.size() == initialCount ? 2 : 1;
                        hintItem = new SearchHintItem(context, cachedShortcut, position);
                    }
                    if (hintItem != null) {
                        resultList.add(hintItem);
                    }
                }
            }
        }
        if (searchResults != null) {
            List<SesameShortcut> quickSearchResults = searchResults.quickSearchResults;
            if (quickSearchResults != null) {
                // The first three are taken before conversion, so a null conversion leaves fewer
                // than three items rather than pulling in a fourth.
                for (Object element : (Iterable) CollectionsKt.take((Iterable) quickSearchResults, 3)) {
                    SesameShortcut shortcut = (SesameShortcut) element;
                    CachedShortcut cachedShortcut = repository.toCachedShortcut(shortcut);
                    ShortcutItem shortcutItem;
                    if (cachedShortcut == null) {
                        shortcutItem = null;
                    } else {
                        int position = resultList.size() == initialCount ? 2 : 1;
                        SearchDisplaySettings settings = provider.settings;
                        // Quick-search entries become ShortcutItem, carrying the icon, title and
                        // subtitle flags from provider.settings, unlike the SearchHintItem used
                        // for the other shortcuts.
                        shortcutItem = new ShortcutItem(provider, cachedShortcut, position, settings.showIcon, settings.showTitle, settings.showSubtitle);
                    }
                    if (shortcutItem != null) {
                        resultList.add(shortcutItem);
                    }
                }
            }
        }
        SearchResults initialResults = this.results;
        if (initialResults != null) {
            List<SesameShortcut> suggestions = initialResults.suggestions;
            if (suggestions != null) {
                for (SesameShortcut shortcut : suggestions) {
                    CachedShortcut cachedShortcut;
                    SearchHintItem hintItem;
                    // With suggestionsEnabled, entries whose type is "suggestion" are skipped;
                    // without it, every entry that converts is kept.
                    if ((!provider.suggestionsEnabled || !Intrinsics.areEqual(shortcut.type, "suggestion"))
                            && (cachedShortcut = repository.toCachedShortcut(shortcut)) != null) {
                        int position = resultList.size() == initialCount ? 2 : 1;
                        hintItem = new SearchHintItem(context, cachedShortcut, position);
                    } else {
                        hintItem = null;
                    }
                    if (hintItem != null) {
                        resultList.add(hintItem);
                    }
                }
            }
        }
        // Turns the builder into the read-only list that is returned.
        return CollectionsKt.build(resultList);
    }
}
