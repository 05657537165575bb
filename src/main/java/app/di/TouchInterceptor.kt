package app.di

import app.di.AppLifecycle.OnboardingEvent

import kotlinx.coroutines.flow.FlowCollector

internal class TouchInterceptor<T>(private val dialog: QuickReplyDialog) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Ordinal 5 stops the list from intercepting touches, ordinal 6 allows it again
        when ((value as OnboardingEvent).ordinal) {
            5 -> dialog.recyclerView.requestDisallowInterceptTouchEvent(true)
            6 -> dialog.recyclerView.requestDisallowInterceptTouchEvent(false)
            else -> {}
        }
    }
}
