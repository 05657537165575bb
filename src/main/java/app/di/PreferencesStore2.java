/*
 * Carries the twelve dependencies that PreferencesDefinition resolves for the preferences store.
 * Each one sits in a public final field that the constructor sets once. There is no logic, so the
 * class only passes references from the definition to whatever reads these fields.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import app.di.TickScheduler.TickListener;

/**
 * The preferences store's dependencies, as PreferencesDefinition resolves them.
 */
public final class PreferencesStore2 {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final AtAGlanceController atAGlanceController;
    /**
     * This is TickScheduler's nested listener type, imported by its simple name.
     */
    public final TickListener tickListener;
    /**
     * Holds an AccountManager, under the name emailVerifier.
     */
    public final AccountManager emailVerifier;
    public final Clock3 clock3;
    /**
     * This is the launcher's DialogHost from dralalio.launcher.dialog, not the DialogHost2 that
     * the survey definition resolves.
     */
    public final DialogHost dialogHost;
    public final ActionRunner actionRunner;
    public final ListAdapter listAdapter;
    public final ListItemFactory listItemFactory;
    public final ListSelection listSelection;
    public final MorningModeController morningModeController;

    /**
     * Arguments are stored exactly as given, with no null checks, so a null resolved by the
     * definition reaches the fields unchanged. The definition must pass them in this parameter
     * order.
     */
    public PreferencesStore2(Context context, SharedPreferences sharedPreferences, AtAGlanceController atAGlanceController, TickListener tickListener, AccountManager emailVerifier, Clock3 clock3, DialogHost dialogHost, ActionRunner actionRunner, ListAdapter listAdapter, ListItemFactory listItemFactory, ListSelection listSelection, MorningModeController morningModeController) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.atAGlanceController = atAGlanceController;
        this.tickListener = tickListener;
        this.emailVerifier = emailVerifier;
        this.clock3 = clock3;
        this.dialogHost = dialogHost;
        this.actionRunner = actionRunner;
        this.listAdapter = listAdapter;
        this.listItemFactory = listItemFactory;
        this.listSelection = listSelection;
        this.morningModeController = morningModeController;
    }
}
