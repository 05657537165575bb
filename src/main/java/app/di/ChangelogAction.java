package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

/**
 * The changelog's card on the home list (channel CHANGELOG): a release newer than the one the user last saw, which
 * ChangelogManager posts. The card is due while the stored CHANGELOG_VERSION_CODE is older than the release; its
 * button hands the action to the manager's callback, which opens the release's dialog. Once the release is seen
 * (ChangelogManager.onChangelogSeen stores its version code and posts the action again) the card goes.
 */
public final class ChangelogAction implements LauncherModelCallbacks {
    public final ChangelogManager manager;
    public final ChangelogEntry entry;
    public final Function1<ChangelogAction, Unit> onShow;

    public ChangelogAction(ChangelogManager manager, ChangelogEntry entry, Function1 onShow) {
        this.manager = manager;
        this.entry = entry;
        this.onShow = (Function1<ChangelogAction, Unit>) onShow;
    }

    @Override
    public final boolean isEnabled(ChannelType type) {
        return manager.prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", ChangelogUtil.CURRENT_VERSION_CODE) < entry.versionCode;
    }

    @Override
    public final DialogConfig createPrompt(ChannelType type, DialogConfig.Builder builder) {
        if (type != ChannelType.CHANGELOG) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        final ChangelogAction action = this;
        // The card's button opens the release's dialog
        final class ShowChangelogClick extends Lambda implements Function2 {
            ShowChangelogClick() {
                super(2);
            }

            @Override
            public final Object invoke(Object card, Object view) {
                action.onShow.invoke(action);
                return Unit.INSTANCE;
            }
        }
        // Bits 4, 16 and 64: no text, no button text and no view type given (128: the tap action, kept)
        return ClockTicker.create(builder.clockTicker, builder, entry.titleRes, null, dralalio.launcher.R.string.button_show, null, entry.iconRes, 0, new ShowChangelogClick(), 4 | 16 | 64 | 128);
    }
}
