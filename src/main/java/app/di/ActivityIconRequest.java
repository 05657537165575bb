package app.di;

import android.graphics.drawable.Drawable;

import java.io.File;

public abstract class ActivityIconRequest extends AppIdentity {
    public final String name;

    public ActivityIconRequest(String name) {
        this.name = name;
    }

    public abstract Drawable loadDrawable(CoroutineScopeHolder source);

    /** The package whose resources hold the icon (an icon pack's). */
    public abstract String getPackageName();

    /** With getIconName, the component whose icon the pack's table names, when both are set. */
    public abstract String getIconPackage();

    public abstract String getIconName();
}
