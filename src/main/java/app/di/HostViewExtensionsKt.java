package app.di;

import kotlin.jvm.functions.Function0;

/**
 * The first lazy of the option entry builder (tAaenUifFYretAk.clipboardBridgeProvider, ItemOptionsDialog's
 * proOffer): the Pro offer that the sheet's last entry shows (its title and subtitle), as the Pro offers
 * make it for the home item's sheet. Declared nowhere in the first commit.
 */
public final class HostViewExtensionsKt implements Function0<ActionRunner.PurchaseButtonData> {
    public final tAaenUifFYretAk helper;

    public HostViewExtensionsKt(tAaenUifFYretAk helper) {
        this.helper = helper;
    }

    @Override
    public final ActionRunner.PurchaseButtonData invoke() {
        return helper.logAnalyticsEventUseCase.createButtonData(true, ProSource.BOTTOM_HSI);
    }
}
