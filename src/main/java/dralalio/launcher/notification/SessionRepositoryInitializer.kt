package dralalio.launcher.notification

import app.di.Navigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The launcher's item lists (Navigator): the listener follows their changes to switch batching. */
class SessionRepositoryInitializer(private val owner: KoinComponent) : () -> Navigator {
    override fun invoke(): Navigator = owner.get()
}
