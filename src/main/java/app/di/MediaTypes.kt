package app.di

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    val json: MediaType = "application/json; charset=utf-8".toMediaType()

    /** The same JSON type under the name CustomIconUploadWorker reads. */
    val JSON: MediaType get() = json
}
