package app.di;

import android.graphics.drawable.Drawable;

import java.io.File;

public abstract class ActivityIconRequest extends AppIdentity {
    public final String name;

    public ActivityIconRequest(String name) {
        this.name = name;
    }

    public abstract Drawable loadDrawable(File file);
}
