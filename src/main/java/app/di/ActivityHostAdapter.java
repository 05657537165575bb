/*
 * Base for an activity-backed host: the constructor keeps the given activity as both activity and
 * context, creates a fresh MenuRegistry and a Handler, and leaves routing, teardown, inflater
 * creation and dumping to subclasses.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.PrintWriter;

public abstract class ActivityHostAdapter<E> extends BillingClientBase {
    public final Activity activity;
    public final MenuRegistry menuHost;
    public final Handler handler;
    public final Context context;

    public ActivityHostAdapter(HostActivity activity) {
        this.activity = activity;
        this.menuHost = new MenuRegistry();
        Handler handler = new Handler();
        // A null activity throws here, after the Handler and the other fields are already set.
        if (activity == null) {
            throw new NullPointerException("context == null");
        }
        this.context = activity;
        this.handler = handler;
    }

    public abstract HostActivity getRouter();

    public abstract void onTeardown();

    public abstract LayoutInflater createInflater();

    public abstract void dump(PrintWriter printWriter, String[] args);
}
