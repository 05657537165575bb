package app.di;

/**
 * What reports that an operation finished; its listeners are told through {@link CompletionListener#onComplete()}.
 */
public interface CompletionNotifier {
    /** A listener of a completion notifier: one callback when the operation finishes. */
    interface Listener extends CompletionListener {
    }
}
