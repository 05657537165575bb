/*
 * Ignores the scope and calls show on the helper's installSource.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class DelayedActionLambda(
		val helper: ItemHolderHost
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		helper.installSource.show()
	}
}
