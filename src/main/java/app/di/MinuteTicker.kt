package app.di

import kotlinx.coroutines.delay

internal suspend fun TickOwner.tickMinutes() {
    var targetMillis = clock.awaitOffset(
        startTime = startTime,
        abortAt = System.currentTimeMillis()
    )
    // Current time corrected by the reported offset
    var nowMillis = System.currentTimeMillis() - serverApi.offsetMillis() + targetMillis
    while (true) {
        elapsed.value = nowMillis
        // Align to the next full minute
        val delayMillis = 60000L - (nowMillis % 60000L)
        delay(delayMillis)
        nowMillis += delayMillis
    }
}
