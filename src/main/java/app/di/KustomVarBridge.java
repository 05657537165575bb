/*
 * Publishes launcher state to Kustom as SEND_VAR broadcasts: current page, text, accent, palette
 * and theme colours, calendar-event and media-player flags. Two pending requests registered with
 * the shortcut store act as gates, and every broadcast is skipped while both are disabled.
 * Enabling either one pushes the full current state at once. Page changes arrive through a forever
 * observer on the presenter's items LiveData, and theme changes through the theme host listener.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.lifecycle.LiveData;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * One object serves as theme listener, boolean callback and launcher page, so each source of state
 * calls straight into the matching sender.
 */
public final class KustomVarBridge implements PageLoader.ThemeListener, BooleanCallback, LauncherPage {
    public static final Companion Companion = new Companion();
    public final Context context;
    public final AppLifecycle executor;
    public final app.HomePresenter repository;
    public final PageLoader themeProvider;
    /**
     * Gate for the Kustom wallpaper package, and widgetState is the gate for the widget package;
     * every sender reads both enabled flags.
     */
    public final ShortcutStore.PendingRequest wallpaperState;
    public final ShortcutStore.PendingRequest widgetState;

    public KustomVarBridge(ShortcutStore appManager, Context context, AppLifecycle executor, app.HomePresenter repository, PageLoader themeProvider) {
        this.context = context;
        this.executor = executor;
        this.repository = repository;
        this.themeProvider = themeProvider;
        // enable() sets the flag before sending because the senders check it and would otherwise
        // drop these first broadcasts. It then sends the page, runs a LauncherSuspendAction on the
        // executor, and sends text and accent colours.
        this.wallpaperState = new ShortcutStore.PendingRequest("org.kustom.wallpaper") {
            @Override
            public final void enable() {
                enabled = true;
                sendScreenState(repository.getCurrentPage());
                executor.execute(new LauncherSuspendAction(KustomVarBridge.this, null));
                sendTextColor();
                sendAccentColors();
            }
        };
        // Same sequence as the wallpaper request, so whichever of the two is enabled first
        // triggers the full state push.
        this.widgetState = new ShortcutStore.PendingRequest("org.kustom.widget") {
            @Override
            public final void enable() {
                enabled = true;
                sendScreenState(repository.getCurrentPage());
                executor.execute(new LauncherSuspendAction(KustomVarBridge.this, null));
                sendTextColor();
                sendAccentColors();
            }
        };
        appManager.addPendingRequest(wallpaperState);
        appManager.addPendingRequest(widgetState);
        // Each value from the items source goes through ScreenStateHandler, which casts it to
        // PageType and calls sendScreenState. observeForever needs no lifecycle owner, so updates
        // keep arriving regardless of lifecycle state.
        LiveData itemsData = repository.itemsSource;
        ScreenStateHandler listener = new ScreenStateHandler(this);
        itemsData.observeForever(new ObserverAdapter(listener));
        // Registers for theme callbacks; onThemeChanged then re-sends only the text colour.
        this.themeProvider.getThemeHost().setListener(this);
    }

    /**
     * Resolves onWallpaperColor on a fresh theme built from the provider's current style, so the
     * result follows that style rather than the context's own theme.
     */
    public final void sendTextColor() {
        TypedValue typedValue = new TypedValue();
        Resources res = this.context.getResources();
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(this.themeProvider.getThemeStyle(), true);
        theme.resolveAttribute(R.attr.onWallpaperColor, typedValue, true);
        int intValue = Integer.valueOf(typedValue.data).intValue();
        sendColor("text-color", intValue);
    }

    @Override
    public final void bindSession() {
        // Routes the home screen's media player state into onToggled, which forwards it as the
        // media-player variable.
        HomeScreen model = this.repository.getModel();
        (model != null ? model : null).setMediaPlayerListener(this::onToggled);
    }

    // Sends the current page to Kustom as the "screen" variable; -1 when there is none.
    @Override
    public final void sendScreenState(PageType pageType) {
        if (this.wallpaperState.enabled || this.widgetState.enabled) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "screen");
            // The value stays -1 when pageType is null. Otherwise ordinal 1 sends 0 and ordinal 2
            // sends 1, and any other ordinal, including 0, sends 2; for example, ordinal 3 sends
            // 2.
            int i = -1;
            if (pageType != null) {
                switch (pageType.ordinal()) {
                    case 1:
                        i = 0;
                        break;
                    case 2:
                        i = 1;
                        break;
                    default:
                        i = 2;
                        break;
                }
            }
            intent.putExtra("org.kustom.action.VAR_VALUE", i);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * Colours travel as strings: '#' plus upper-case hex, zero-padded to at least six digits, so
     * 0x00112233 becomes #112233.
     */
    public final void sendColor(String name, int color) {
        if (this.wallpaperState.enabled || this.widgetState.enabled) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", name);
            int i = color & (-1);
            String format = String.format(Locale.ROOT, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            intent.putExtra("org.kustom.action.VAR_VALUE", format);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * The calendar flag travels as a boolean extra, unlike colours, which are sent as strings.
     */
    @Override
    public final void sendCalendarEvent(boolean hasEvent) {
        if (this.wallpaperState.enabled || this.widgetState.enabled) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "calendar-event");
            intent.putExtra("org.kustom.action.VAR_VALUE", hasEvent);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * Sends up to three broadcasts in order: the accent colour resolved from a fresh theme of the
     * provider's style, then the palette's wallpaper colour, then its on-wallpaper colour.
     */
    @Override
    public final void sendAccentColors() {
        TypedValue typedValue = new TypedValue();
        Resources res = this.context.getResources();
        Resources.Theme theme = res.newTheme();
        PageLoader themeProvider = this.themeProvider;
        theme.applyStyle(themeProvider.getThemeStyle(), true);
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        int intValue = Integer.valueOf(typedValue.data).intValue();
        sendColor("accent-color", intValue);
        TintSpec colorPalette = themeProvider.getColorPalette();
        sendColor("wallpaper-color", colorPalette.wallpaperColor);
        sendColor("on-wallpaper-color", colorPalette.onWallpaperColor);
    }

    @Override
    public final void onIdle() {
    }

    /**
     * Receives the media player flag hooked up in bindSession.
     */
    @Override
    public final void onToggled(boolean value) {
        if (this.wallpaperState.enabled || this.widgetState.enabled) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "media-player");
            intent.putExtra("org.kustom.action.VAR_VALUE", value);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * The background colour is sent twice, as theme-color and surface-color. It is resolved from
     * the passed context, not from the provider's style.
     */
    @Override
    public final void sendThemeColors(Context context) {
        int resolveColor = ThemeUtils.resolveColor(context, R.attr.backgroundColor);
        sendColor("theme-color", resolveColor);
        sendColor("surface-color", resolveColor);
        sendColor("on-surface-color", ThemeUtils.resolveColor(context, R.attr.onBackgroundColor));
    }

    @Override
    public final void onThemeChanged() {
        sendTextColor();
    }

    public static final class Companion {
    }
}
