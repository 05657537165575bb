package app.di

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

/**
 * The app's Json format for the parsers that are no Koin components (TakeoutOkResponseParser,
 * TakeoutErrorResponseParser): the one Json that Koin's module builds (JsonPrintConfigFactory).
 */
object AppJson {
    val format: Json
        get() = GlobalContext.get().get()
}
