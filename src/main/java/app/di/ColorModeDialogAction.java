/*
 * Fills a selection sheet builder for the background color mode setting. It adds radio items in
 * the order 0, optional 3, 2, 1, marks the caller's selected mode, and then adds a
 * black-as-dark-theme switch.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorModeDialogAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final WallpaperThemeController items;
    public final int selectedMode;

    public ColorModeDialogAction(int selectedMode, WallpaperThemeController items) {
        super(1);
        this.items = items;
        this.selectedMode = selectedMode;
    }

    @Override
    public final Unit invoke(Object obj) {
        SelectionSheet.Builder builder = (SelectionSheet.Builder) obj;
        builder.setTitleRes(R.string.pref_background_color_mode);
        WallpaperThemeController wallpaperThemeController = this.items;
        // Modes 0, 2 and 1 take their labels from the controller, so their text follows the
        // controller's wording rather than a fixed resource.
        CharSequence backgroundModeLabel = wallpaperThemeController.backgroundModeLabel(0);
        SurveyDialogs.Builder.addRadioItem$default(builder, 0, 0, backgroundModeLabel, 0, null, null, false, 250);
        // The hybrid option, id 3, appears only when the build flag is set, and it uses a string
        // resource instead of a controller label.
        if (BuildFlags.hybridColorMode) {
            SurveyDialogs.Builder.addRadioItem$default(builder, 3, R.string.background_color_hybrid, null, 0, null, null, false, 252);
        }
        CharSequence backgroundModeLabel2 = wallpaperThemeController.backgroundModeLabel(2);
        SurveyDialogs.Builder.addRadioItem$default(builder, 2, 0, backgroundModeLabel2, 0, null, null, false, 250);
        CharSequence backgroundModeLabel3 = wallpaperThemeController.backgroundModeLabel(1);
        SurveyDialogs.Builder.addRadioItem$default(builder, 1, 0, backgroundModeLabel3, 0, null, null, false, 250);
        // Runs after every radio item exists, so selectedMode can match any of ids 0, 1, 2 or 3.
        builder.replaceMatchingItem(this.selectedMode);
        // The switch has id -1, apart from all radio ids, and starts from the controller's current
        // use-black-as-dark-theme value.
        SurveyDialogs.Builder.addSwitchItem$default(builder, -1, R.string.pref_use_black_as_dark_theme, R.string.pref_use_black_as_dark_theme_summary, null, null, null, wallpaperThemeController.getUseBlackAsDarkTheme(), 116);
        return Unit.INSTANCE;
    }
}
