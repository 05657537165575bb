/*
 * Screen that takes its theme from the shortcut store and inflates the morning mode layout, then
 * finishes at once. It reports no plan type.
 */
package dralalio.launcher.morning_mode;

import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;
import app.di.PlanType;
import app.di.PurchaseScreenAliasesKt;

public final class MorningModeNotificationActivity extends LauncherBaseActivity {

    @Override
    public final PlanType getPlanType() {
        return PlanType.NONE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated views pick it up.
        setTheme(PurchaseScreenAliasesKt.themeResId(getShortcutStore()));
        setContentView(R.layout.morning_mode_layout);
        finish();
    }

    @Override
    public final ViewGroup getRoot() {
        return (ViewGroup) findViewById(R.id.root_view);
    }
}
