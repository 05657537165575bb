/*
 * Imports the icon pack named by the launching intent's "packageName" extra, then closes. Without
 * that extra it reports and finishes at once; otherwise it sets up the theme and layout and starts
 * a lifecycle-bound coroutine that calls importIconPack, going home only on a true result and
 * finishing either way.
 */
package dralalio.launcher.icon.icon_pack

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.di.DatabaseLog
import app.DataRepository
import app.HomePresenter
import app.di.PlanType
import dralalio.launcher.R
import dralalio.launcher.ui.ImmersiveActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class ApplyIconPackActivity : ImmersiveActivity() {
    override fun getExtraSystemUiFlags(): Int {
        return 512;
    }

    private val iconPackService by lazy { get<DataRepository>(); };

    var rootView: ViewGroup? = null;

    /**
     * Throws if called before onCreate assigns rootView, including after the early finish for a
     * missing extra.
     */
    override fun getRoot(): ViewGroup = rootView!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        val packageName = intent.getStringExtra("packageName");
        if(packageName == null) {
            DatabaseLog.reportMissingActivity(this);
            finish();
            return;
        }

        setTheme(getShortcutStore().getDetailsThemeRes());
        setContentView(R.layout.empty_activity);
        // Must be assigned before anything calls getRoot.
        rootView = findViewById(R.id.root_view);

        lifecycleScope.launch {
            if(iconPackService.importIconPack(get<HomePresenter>(), packageName, this@ApplyIconPackActivity))
                goHome();
            finish();
        }
    }

    override fun getPlanType() = PlanType.ADD_ITEM;
}
