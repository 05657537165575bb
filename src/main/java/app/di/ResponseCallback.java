/*
 * Callback for a request's outcome: either a failure with an IOException or a received response.
 */
package app.di;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(final PendingRequest request, final IOException e);

    void onResponse(final ResponseWrapper response);
}
