package app.di;

public final class EventForwarder implements ResultListener {
    public final RatePromptManager hub;
    public EventForwarder(RatePromptManager notificationHub) {
        hub = notificationHub;
    }

    @Override
    public final void onEvent(TaskResult input) {
        if (input.isSuccessful()) {
            hub.appCallbacks.launch(new ReviewFlow(hub, input, null));
        }
    }
}
