package app.di

import android.content.Context

/**
 * The services the icon assistant's lookups hand to FavoritesManager: the app tags of the
 * backend ([store]), the search-key normaliser ([host]), the context and the icon table
 * ([folders]). Built by ContextServiceDefinition.
 */
class AssistantHooks(
    val store: AppSearchRepository,
    val host: Serializer,
    val context: Context,
    val folders: ThumbnailCache
)
