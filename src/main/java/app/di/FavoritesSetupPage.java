/*
 * Setup page, built on WidgetSection, where the user picks favorite apps; its only section is an
 * info header. The toolbar subtitle shows how many apps are selected, followed by a short
 * recommendation. The floating button either asks for confirmation when nothing is selected or
 * finishes through markFavoritesAdded. That method marks the page closed and, when a
 * FontPreferenceController host is present, may log an event and write setup preferences. It
 * always sets the host controller's fontsReady flag when a host exists, and it ends by reloading
 * the page host.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ConfirmDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.List;

public final class FavoritesSetupPage extends WidgetSection {
    /**
     * May be null; with no host, markFavoritesAdded skips all host work and isRefreshEnabled falls
     * back to the parent.
     */
    public final FontPreferenceController host;
    public final List<ListItem> items;

    public FavoritesSetupPage(FontPreferenceController fontHost, AppListBase.Dependencies deps, DialogOptions options, Storage store, WallpaperLoader loader) {
        super(deps.getDialogRenderer().favorites(), deps.getDialogRenderer().getGroupedFeed(), true, true, 3, false, true, deps, options, store, loader);
        this.host = fontHost;
        InfoSettingsItem header = new InfoSettingsItem(this.context, R.string.pref_select_favorites, R.string.eight_favorites_recommended_long, null, 24);
        // A one-element list that cannot be changed; getSections returns this same instance on
        // every call.
        this.items = Collections.singletonList(header);
    }

    @Override
    public final ToolbarState headerInfo() {
        int selectedCount = this.selectedItems.size();
        Context context = this.context;
        // Example: with 2 apps selected, the plural text for 2 and the short recommendation text
        // are joined through the concatenation_dot format.
        String baseSubtitle = context.getString(R.string.concatenation_dot, context.getResources().getQuantityString(R.plurals.select_apps, selectedCount, selectedCount), context.getText(R.string.eight_favorites_recommended_short));
        return new ToolbarState(baseSubtitle, false, 1, false, 10);
    }

    public final void markFavoritesAdded() {
        // Set before the host check, so the page is marked closed even when host is null.
        this.closed = true;
        FontPreferenceController fontPreferenceController = this.host;
        if (fontPreferenceController != null) {
            // Only the first completion logs the event and records the setup progress.
            if (!fontPreferenceController.fontsEnabled) {
                // The logged value is the favorites count from the listener state, not the size of
                // this page's selectedItems.
                int count = fontPreferenceController.listener.getState().favorites.size();
                Bundle bundle = new Bundle();
                bundle.putInt("value", count);
                fontPreferenceController.displayHost.logEvent(bundle, "added_to_favorites");
                SharedPreferences sharedPreferences = fontPreferenceController.preferences;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Both keys go through one editor, and apply writes them in the background without
                // waiting.
                edit.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 901);
                edit.putInt("dralalio.launcher.key.BOOT_STATE", 1);
                edit.apply();
            }
            // Runs on every call that has a host, whatever the fontsEnabled check decided.
            fontPreferenceController.controller.fontsReady = true;
        }
        // The reload runs only after all the state above has been updated.
        getPageHost().reload();
    }

    @Override
    public final boolean isRefreshEnabled() {
        // With a host attached, refresh is always off; otherwise the parent class decides.
        return this.host == null ? super.isRefreshEnabled() : false;
    }

    @Override
    public final void onFabClick(FloatingActionButton fab) {
        // An empty selection opens a confirm dialog with FavoritesPromptCallback instead of
        // finishing; any selection finishes at once.
        if (this.selectedItems.size() == 0) {
            ConfirmDialog.show(this.dialogHost, new FavoritesPromptCallback(this));
            return;
        }
        markFavoritesAdded();
    }

    @Override
    public final List<ListItem> getSections() {
        return this.items;
    }
}
