/*
 * Records the outcome of a Remote Config fetch in its metadata once the fetch task completes.
 * Success stores status -1 together with the fetch time, a throttling exception marks the last
 * fetch as throttled, and any other exception marks it failed. The task itself is returned
 * unchanged, so whatever follows receives the same result.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;

/** Completion listener for config fetch. */
public final class FetchCompletionListener implements ResultHandler {
  public final ConfigFetchHandler fetchHelper;
  public final Date fetchTime;

  public FetchCompletionListener(ConfigFetchHandler fetchHelper, Date fetchTime) {
    this.fetchHelper = fetchHelper;
    this.fetchTime = fetchTime;
  }

  @Override
  public Object handle(ResultPayload task) {
    if (task.isSuccessful()) {
      ConfigMetadataClient metadata = fetchHelper.frcMetadata;
      // Holding frcInfoLock keeps the status and time writes together with respect to other
      // metadata updates that take the same lock.
      synchronized (metadata.frcInfoLock) {
        // -1 records the fetch as successful
        metadata.frcMetadata.edit().putInt("last_fetch_status", -1)
            .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
      }
    } else {
      Exception exception = task.getException();
      // An unsuccessful task that carries no exception leaves the metadata untouched.
      if (exception != null) {
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
          fetchHelper.frcMetadata.updateLastFetchAsThrottled();
        } else {
          fetchHelper.frcMetadata.updateLastFetchAsFailed();
        }
      }
    }
    return task;
  }
}
