package app.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// The names CustomIconUploadWorker (J83) gives to Koin, kotlinx and the app's classes it reads.

/** A class that looks its services up in Koin: Koin's KoinComponent. */
typealias KoinAware = KoinComponent

/** The app's one Json (JsonPrintConfigFactory). */
typealias LayoutInflaterHolder = kotlinx.serialization.json.Json

/** The icon assistant (its enabled state and preferences): AppRepository2, what AppRepositoryProvider resolves. */
typealias AssistantIconController = AppRepository2

/** The current icon pack: CoroutineScopeHolder, what IconPackSourceProvider resolves. */
typealias IconPackSource = CoroutineScopeHolder

/** The serializer of a list of [element]s: kotlinx's ListSerializer (an ArrayList, as the project's copy builds it). */
fun <E> SerializerWrapper(element: kotlinx.serialization.KSerializer<E>): kotlinx.serialization.KSerializer<List<E>> =
    kotlinx.serialization.builtins.ListSerializer(element)

/** Koin's lazy `inject` under the worker's name. */
inline fun <reified T : Any> KoinComponent.di(): Lazy<T> = inject()
