/*
 * A predicate that tells whether a weak reference's current referent matches the given host, using
 * ObjectsUtils.matches.
 */
package app.di

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

class HostLookup(
    private val host: HostCallback
) : Function1<WeakReference<*>, Boolean> {
    override operator fun invoke(r: WeakReference<*>) =
            ObjectsUtils.matches(r.get(), host)
}
