package app.di;

import android.content.Context;

import kotlin.Lazy;

/**
 * The context services the launcher components hold (ProfileRepository), as ContextServicesFactory2
 * resolves them: the context, the colour palette, the time formatter, the At a Glance controller,
 * the lazy scope lookup and the session manager.
 */
public final class ContextServices {
    public final Context context;
    public final ColorPalette2 colorPalette;
    public final TimeTextFormatter timeTextFormatter;
    public final AtAGlanceController atAGlanceController;
    public final Lazy scopeLookup;
    public final SessionManager sessionManager;

    public ContextServices(Context context, ColorPalette2 colorPalette, TimeTextFormatter timeTextFormatter,
            AtAGlanceController atAGlanceController, Lazy scopeLookup, SessionManager sessionManager) {
        this.context = context;
        this.colorPalette = colorPalette;
        this.timeTextFormatter = timeTextFormatter;
        this.atAGlanceController = atAGlanceController;
        this.scopeLookup = scopeLookup;
        this.sessionManager = sessionManager;
    }
}
