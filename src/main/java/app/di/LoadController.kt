package app.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A loading screen's controller (ControllerCollectCoroutine's `collectOnce`): the states it loads
 * and the dialog that shows each of them. Declared nowhere in the first commit.
 */
class LoadController(val stateValue: Flow<Any?>, val dialog: FlowCollector<Any?>)
