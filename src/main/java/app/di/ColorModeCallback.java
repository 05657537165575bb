/*
 * A two-argument callback that applies a dark-text mode picked in a selection sheet. invoke
 * receives the sheet and a collection holding the picked value. When that value differs from the
 * mode the callback was built with, it updates the controller and stores the value under the
 * dark-text preference key. It then refreshes the launcher only if the controller's effective
 * dark-text flag changed.
 */
package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ColorModeCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final WallpaperThemeController settings;
    public final int mode;

    public ColorModeCallback(int mode, WallpaperThemeController settings) {
        super(2);

        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public final Unit invoke(Object p1, Object p2)
    {
        SurveyDialogs selectionSheet = (SurveyDialogs) p1;
        Collection collection = (Collection) p2;
        // Exactly one pick is required, so an empty selection or several picks throw.
        if (collection.size() != 1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Object boxedValue = CollectionsKt.single((Iterable) collection);
        WallpaperThemeController settings = this.settings;
        boolean darkText = settings.getDarkText();
        int value = ((Number) boxedValue).intValue();
        if (mode != value) {
            settings.updateDarkTextMode(value);
            SharedPreferences.Editor editor = settings.getPreferences().edit();
            editor.putInt("dralalio.launcher.key.DARK_TEXT_MODE", value);
            editor.apply();

            // darkText was read before the update, so a mode change that leaves the flag the same
            // skips the refresh.
            if (darkText != settings.getDarkText()) {
                settings.refreshLauncher();
            }
        }
        return Unit.INSTANCE;
    }
}
