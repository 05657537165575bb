package app.di;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function0;

/**
 * The second lazy of the option entry builder (tAaenUifFYretAk.dynamicLabelAppUpdaterProvider,
 * ItemOptionsDialog's gestureOptionsItem and ExpandListRef's lazyItem): the "More" entry that stands in
 * the sheet for the options kept aside until it is tapped. Declared nowhere in the first commit.
 */
public final class HostViewExtensionsKt$dynamicLabelAppUpdaterProvider$1 implements Function0<ActionItem> {
    public final tAaenUifFYretAk helper;

    public HostViewExtensionsKt$dynamicLabelAppUpdaterProvider$1(tAaenUifFYretAk helper) {
        this.helper = helper;
    }

    @Override
    public final ActionItem invoke() {
        return NotificationFactory.buildNotification$default(helper.widgetManager, ActionType.MORE,
                R.drawable.ic_expand_more_24dp, R.string.button_more, null, 0, null, 0, 1012);
    }
}
