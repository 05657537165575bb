package app.di

/**
 * A drawable of the icon pack whose search text ([IconPack.CategoryItem.text]) contains a search
 * term (FavoritesManager.search): the entry, where the term starts in its text, and the term.
 * The match is [exact] when the text is the term itself.
 */
class SearchMatch(val entry: IconPack.CategoryItem, val index: Int, val term: String) {
    val exact: Boolean = entry.text == term

    /** How much of the entry's text the term leaves over: the fewer, the closer the match. */
    val extraLength: Int get() = entry.text.length - term.length
}

/**
 * The order of the icon pack's search matches: exact matches first, then those where the term
 * starts earlier, then the closer (shorter) texts, then by the drawable's name.
 */
class MatchComparator : Comparator<SearchMatch> {
    override fun compare(a: SearchMatch, b: SearchMatch): Int {
        if (a.exact != b.exact) return if (a.exact) -1 else 1
        if (a.index != b.index) return a.index.compareTo(b.index)
        if (a.extraLength != b.extraLength) return a.extraLength.compareTo(b.extraLength)
        return a.entry.id.compareTo(b.entry.id)
    }
}
