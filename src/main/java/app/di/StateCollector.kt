package app.di

class StateCollector(
    private val holder: SystemProvider
) {
    suspend fun collect() {
        // Pushes the current dialog state into the search title's current value.
        holder.searchTitle
            .value
            .update(
                holder.dialogState
                    .value
            )
    }
}
