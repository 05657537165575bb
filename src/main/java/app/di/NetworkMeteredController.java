package app.di;

import android.os.Build;

/**
 * A constraint check on NetworkState that accepts a state by its connection and metered flags, and
 * applies only to work specs whose state equals 5.
 */
public final class NetworkMeteredController extends ConstraintController
{
    static {
        LogHelper.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Trackers trackers)
    {
        super(trackers);
    }

    @Override
    public final boolean isSatisfiedBy(Object obj)
    {
        NetworkState state = (NetworkState) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean connected = state.isConnected;

        // Below API level 26 the metered flag is never consulted, so only a disconnected state
        // returns true. From API 26 on, a state that is either disconnected or unmetered returns
        // true.
        if(sdkInt < 26)
        {
            LogHelper.get().getClass();

            if (!connected)
            {
                return true;
            }

        }else if(!connected || !state.isMetered)
        {
            return true;
        }

        return false;
    }

    @Override
    public final boolean isApplicable(WorkInfoCheck workInfoCheck)
    {
        return workInfoCheck.workSpec.state == 5;
    }
}
