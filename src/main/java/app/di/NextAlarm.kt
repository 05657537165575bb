package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The next-alarm source that DiagnosticsReporter's "nextalarminternal" report asks: Koin's PrefsStore. */
typealias AlarmScheduler = PrefsStore

/** The next alarm clock's trigger time in ms, null when none is set: NextAlarmClockLoader on the IO threads. */
suspend fun PrefsStore.nextAlarmMillis(): Long? =
    withContext(Dispatchers.IO, NextAlarmClockLoader(this, null) as suspend CoroutineScope.() -> Long?)
