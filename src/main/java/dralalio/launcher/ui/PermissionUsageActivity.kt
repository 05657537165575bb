package dralalio.launcher.ui

import android.os.Bundle
import android.view.ViewGroup
import app.di.DialogTarget
import app.di.PlanType
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * What the system opens from its permission manager's "why does this app use it" link
 * (VIEW_PERMISSION_USAGE): a sheet that tells what the launcher uses its runtime permissions for.
 * Closing the sheet closes the screen (FinishActivityLambda).
 */
class PermissionUsageActivity : ImmersiveActivity() {

    lateinit var rootView: ViewGroup

    override fun getRoot(): ViewGroup = rootView

    override fun getPlanType(): PlanType = PlanType.PERMISSION_USAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_activity)
        rootView = findViewById(R.id.root_view)
        dialogManager.loadViewModel(PlanType.PERMISSION_USAGE) {
            setTitle(R.string.permission_usage_title)
            setMessage(R.string.permission_usage_message)
            setPositiveButton(R.string.button_okay)
            @Suppress("UNCHECKED_CAST")
            setOnDialogClosed(FinishActivityLambda(this@PermissionUsageActivity) as (SimpleSheetDialog, DialogTarget) -> Unit)
        }
    }
}
