package app.di

/**
 * What a screen's loadItems returns to RefreshableController: the list's rows and the alphabet
 * scrollbar's sections over them (built together by [ScrollbarSection]).
 */
class LoadResult(val items: List<ListItem>, val sections: List<ScrollbarSection.Entry>)
