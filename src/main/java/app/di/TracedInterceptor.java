/*
 * Runs a delegate's transformer inside an Android trace section named by sectionName and returns
 * its result unchanged.
 */
package app.di;

import android.os.Trace;

public final class TracedInterceptor implements Transformer {
    public final String sectionName;
    public final TracedDelegate delegate;

    public TracedInterceptor(String sectionName, TracedDelegate delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public Object transform(TransformInput transformInput) {
        String sectionName = this.sectionName;
        TracedDelegate delegate = this.delegate;

        // The finally block closes the section even when transform throws, so begin and end stay
        // paired on this thread.
        try {
            Trace.beginSection(sectionName);
            // delegate.transformer is read on every call, so replacing it on the delegate takes
            // effect at the next transform.
            return delegate.transformer.transform(transformInput);
        } finally {
            Trace.endSection();
        }
    }
}
