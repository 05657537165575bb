package app.di

/** One web suggestion: the suggested query and the URL that searches it. */
data class RemoteEntry(val query: String, val url: String)
