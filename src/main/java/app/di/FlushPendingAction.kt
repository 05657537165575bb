/*
 * A stateless function object that flushes whatever pending event it receives.
 */
package app.di

import kotlin.jvm.functions.Function1

object FlushPendingAction : Function1<HostCallback.PendingEvent, Unit> {
    override operator fun invoke(pe: HostCallback.PendingEvent) {
        pe.flush()
    }
}
