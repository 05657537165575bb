/*
 * Two-argument callback that finishes the activity it was built with and returns Unit; the dialog
 * and target it receives do not change the outcome.
 */
package dralalio.launcher.ui;

import app.di.DialogTarget;
import kotlin.jvm.functions.Function2;
import common.LambdaBase;
import kotlin.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class FinishActivityLambda extends LambdaBase implements Function2 {
    /**
     * Fixed at construction; each invoke finishes this same activity.
     */
    public final PermissionUsageActivity activity;

    public FinishActivityLambda(PermissionUsageActivity permissionUsageActivity) {
        // Arity 2, matching Function2.
        super(2);
        this.activity = permissionUsageActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) p1;
        DialogTarget dialogTarget = (DialogTarget) p2;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
