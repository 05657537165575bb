/*
 * Runnable that dispatches on an integer task type and casts its payload to the type that branch
 * needs. Type 0 runs a ContextTask on a fresh single-thread executor, type 1 attaches a
 * HostListener to a subscriber host's events, and every other value works on a side sheet tracker
 * payload.
 */
package app.di;

import android.content.Context;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {

    public final int taskType;
    public final Object payload;

    public BackgroundTask(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                Context context = (Context) payload;
                // Core size 0 with an unbounded queue means execute still starts one worker for
                // the queued task, and the zero keep-alive lets that thread end once the queue is
                // empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                                                                0, TimeUnit.MILLISECONDS,
                                                                new LinkedBlockingQueue<Runnable>());
                // The inner task is built with type 1 and the same context, so the work runs off
                // the calling thread.
                executor.execute(new ContextTask(1, context));
                break;
            }
            case 1: {
                SubscriberHost eventBus = (SubscriberHost) payload;
                HostListener listener = new HostListener(eventBus);
                // The listener wraps the same host it is subscribed to.
                eventBus.events.subscribe(listener);

            }
            break;
            default: {
                SideSheetBehavior.DN6ZtmAkkfRECtcZoVRTBwHhcNrch tracker =
                        (SideSheetBehavior.DN6ZtmAkkfRECtcZoVRTBwHhcNrch) payload;
                // The flag is cleared before either branch runs, whatever the branch outcome.
                tracker.UHR4ukliiVgwo99Zfp = false;
                // The first call is made only while the helper object exists and continueSettling
                // returns true; otherwise the second call runs only when the state field equals 2.
                if (tracker.this$0.dQhdjV3Je2aWLYdD8Kki2fE != null &&
                    tracker.this$0.dQhdjV3Je2aWLYdD8Kki2fE.continueSettling()) {
                    tracker.gUNO9DS7SDgtntNwpt47uaEK(
                        tracker.gUNO9DS7SDgtntNwpt47uaEK);
                } else if (tracker.this$0.eOeSz6arctjoH3ytkmYZXB2hm3DJ == 2) {
                    tracker.this$0.uL4FzPpULwjF5Ozifng4ri(
                        tracker.gUNO9DS7SDgtntNwpt47uaEK);
                }
                break;
            }
        }
    }
}
