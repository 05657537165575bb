package app.di

/** 在协程中把 dialog 交给 stateValue 处理。 */
suspend fun LoadController.collectOnce() {
    // Suspends until the collection of stateValue ends.
    stateValue.collect(dialog)
}
