package app.di;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Once the gesture navigation dialog closes (setOnViewReady: the builder's on-closed callback), its card (MIUI 12 full screen gestures, bit 4096) is done. */
public final class HostViewReadyListener extends Lambda<Unit> implements Function2<SimpleSheetDialog, DialogTarget, Unit> {
    public final OnboardingManager host;

    public HostViewReadyListener(OnboardingManager host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Unit invoke(SimpleSheetDialog dialog, DialogTarget target) {
        this.host.setFlag(true, 4096L);
        return Unit.INSTANCE;
    }
}
