/*
 * An activity with no screen of its own. After the base setup in onCreate it calls goHome and
 * finishes immediately, so the user lands back home, and it asks for no transition animation.
 * createContentView throws if it is ever called.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.di.PlanType;
import dralalio.launcher.ui.LauncherBaseActivity;

public final class SesameConfigActivity extends LauncherBaseActivity {
    @Override
    public final ViewGroup getRoot() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goHome();
        finish();
    }

    @Override
    public final PlanType getPlanType() {
        return PlanType.NONE;
    }
}
