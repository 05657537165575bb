/*
 * Reacts to managed-profile broadcasts by starting a ProfileUpdateTask for the affected user. The
 * constructor registers the instance with the given ImageLoader, so onReceive is delivered through
 * that helper. profileParams supplies the context, listener, tag, size and options for each task.
 */
package app.di;

import android.content.Intent;
import android.os.UserHandle;

public final class ManagedProfileReceiver implements ImageLoader.Listener {
    public final ProfileParams profileParams;

    public ManagedProfileReceiver(ImageLoader helper, ProfileParams profileParams) {
        this.profileParams = profileParams;

        helper.register(this);
    }

    @Override
    public void onReceive(Intent intent, String action) {
        switch (action) {
            case Intent.ACTION_MANAGED_PROFILE_UNLOCKED:
            case Intent.ACTION_MANAGED_PROFILE_AVAILABLE:
            // UNLOCKED shares this branch only for the user check and then does nothing else.
            case Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE: {
                UserHandle userHandle = intent.getParcelableExtra(Intent.EXTRA_USER);
                // A broadcast without a user handle is ignored, since the task needs a specific
                // user.
                if (userHandle == null) break;

                // Only availability changes start an update
                if (Equality.areEqual(Intent.ACTION_MANAGED_PROFILE_AVAILABLE, action)
                        || Equality.areEqual(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE, action)) {
                    ProfileParams p = profileParams;
                    // The task is only constructed here, and no reference to it is kept.
                    new ProfileUpdateTask(p.context, p.listener, p.tag, p.size, p.options, userHandle);
                }

                break;
            }
        }
    }
}
