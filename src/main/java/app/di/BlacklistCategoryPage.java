/*
 * Builds the blacklist page, which lists the feed repository's blacklisted items in sorted order.
 * A toolbar spacer and an info header sit above the rows, and padding sits below them. A back
 * press either opens settings or refreshes the current screen. The floating button navigates to
 * the hidden-apps screen for the host's entry.
 */
package app.di;

import kotlin.coroutines.Continuation;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import kotlin.collections.CollectionsKt;
import dralalio.launcher.usage.CacheProvider;
import app.ItemInfo;

public final class BlacklistCategoryPage extends RefreshableController {
    public final boolean openSettings;
    public final HostEntry host;
    public final TintedDrawable2 icon;
    public final ToolbarState item;

    public BlacklistCategoryPage(boolean openSettings, AppModule.Dependencies deps, HostEntry host) {
        super(deps, PageType.BLACKLIST, new int[]{9}, false, deps.screenManagerLazy.getValue().getState());
        this.openSettings = openSettings;
        this.host = host;
        this.icon = new TintedDrawable2(context, R.drawable.ic_edit_24dp);
        this.item = new ToolbarState(context.getText(R.string.category_blacklist), false, 3, false, 10);
    }

    @Override
    public final ToolbarState getToolbarState() {
        return item;
    }

    @Override
    public final Object loadItems(Continuation<? super LoadResult> callback) {
        // The SMART_SORT preference defaults to true when unset, and then picks ItemInfo.grouping
        // as the comparator; when false, ItemInfo.order is used.
        List sorted = CollectionsKt.sortedWith(
                (Iterable) feedRepository.blacklist().items,
                sharedPreferences.getBoolean("dralalio.launcher.key.SMART_SORT", true)
                        ? ItemInfo.grouping : ItemInfo.order);

        // Receives the sorted count; the spacer and header are added before the rows so they stay
        // at the top of the list.
        ScrollbarSection builder = new ScrollbarSection(sorted.size());
        builder.add(new FixedHeightItem(((ColorPalette2) dimensionsManager).getToolbarSpace()));
        builder.add(new InfoSettingsItem(context, R.string.category_blacklist, 0, null, 28));
        for (Object it : sorted) {
            builder.add(new TextItem2(0, (ItemInfo) it, 0L, null, 12));
        }

        // Bottom padding is the sum of the two material dimensions and is appended straight to the
        // built item list, after every row.
        int padding = ThemeUtils.resolveDimen(context, R.dimen.material36)
                + ThemeUtils.resolveDimen(context, R.dimen.material56);
        List<ListItem> items = builder.getItems();
        items.add(new FixedHeightItem(padding));

        return new LoadResult(items, builder.build());
    }

    @Override
    public final boolean consumesBackPress() {
        // Returns true on both paths; with openSettings set it starts the settings activity
        // instead of refreshing the current screen.
        if (openSettings) {
            SettingsActivity.Companion.start(context, null);
        } else {
            getScreenManager().refreshCurrent();
        }
        return true;
    }

    @Override
    public final void onFabClick(FloatingActionButton fab) {
        getScreenManager().navigateTo(new HiddenAppsController(host.entry));
    }

    @Override
    public final Drawable getDrawable() {
        return icon;
    }

    @Override
    public final void refreshAll() {
        // Runs the base refresh first, then has the decorations manager update from this page's
        // state.
        super.refreshAll();
        screenDecorationsManager.update(this);
    }
}
