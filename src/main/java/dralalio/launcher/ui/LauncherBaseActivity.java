/*
 * Base activity that lazily resolves its collaborators from Koin through the provider lambdas and
 * routes lifecycle events to them. onCreate runs app setup, installs the font inflater factory,
 * may finish non-home activities after a boot check, then registers with the dialog manager and
 * result handler. Resumed tracked activities sit in the tracker's refreshables list. Back, Escape,
 * activity results and permission results are delegated to those collaborators.
 */
package dralalio.launcher.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ActivityTracker;
import app.di.AbstractCollector;
import app.di.AppLifecycle;
import app.di.DatabaseLog;
import app.di.DialogHostContext;
import app.di.LauncherBootstrap;
import app.di.PageLoader;
import app.di.PermissionChecker;
import app.di.PlanType;
import app.di.Refreshable;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;

import timber.log.Timber;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Base class for Activities.
 *
 * @see HomeActivity
 */
public abstract class LauncherBaseActivity extends AppCompatActivity
        implements DialogHostContext, Refreshable, LauncherPage {

    public final PageLoader getShortcutStore() {
        return (PageLoader) shortcutStore.getValue();
    }

    /**
     * Synchronized lazies run their Koin lookup once, on the first getValue, then cache it for
     * this instance; passing this works because every Activity is a ComponentCallbacks.
     */
    public final Lazy shortcutStore =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ShortcutStoreProvider(this));

    public final Lazy activityTracker =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityTrackerProvider(this));

    public final Lazy dialogManagerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DialogManagerProvider(this));

    public final Lazy preferences =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesProvider(this));

    /** Reference to a current, active dialog. */
    public BaseDialog<? extends AbstractCollector> currentDialog;

    /**
     * Get the current active dialog.
     */
    @Override
    public final BaseDialog<? extends AbstractCollector> getCurrentDialog() {
        return currentDialog;
    }

    @Override
    public final void setCurrentDialog(BaseDialog<? extends AbstractCollector> dialog) {
        this.currentDialog = dialog;
    }

    /**
     * NONE mode takes no lock, so this value is resolved without synchronization on first read.
     */
    public final Lazy inputMethodManager =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new InputMethodManagerProvider());

    public final Lazy resultHandlerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityResultHandlerProvider(this));

    public final Lazy permissionHandlerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionHandlerProvider(this));

    public final Lazy extraService =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ExtraServiceProvider(this));

    public final DialogHost getDialogManager() {
        return (DialogHost) dialogManagerLazy.getValue();
    }

    /**
     * Returns the result handler instance.
     */
    public final AppLifecycle getResultHandler() {
        return (AppLifecycle) resultHandlerLazy.getValue();
    }

    /**
     * Restarts current activity.
     */
    public final void restartActivity() {
        // getClass() rather than a fixed class, so a subclass restarts as itself; the old instance
        // finishes before the new one starts with the fade animations.
        Intent intent = new Intent(this, getClass());

        Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();

        finish();
        startActivity(intent, bundle);
    }

    /**
     * Go to the Home screen of the launcher.
     */
    public final void goHome() {
        // Home intent limited to this app's own package, so it cannot resolve to another launcher;
        // SINGLE_TOP reuses an instance already on top, and the extra marks the launch as
        // internal.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        launcherIntent.setPackage("dralalio.launcher");
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launcherIntent.putExtra("dralalio.launcher.launchedItself", true);

        try {
            startActivity(launcherIntent);
        } catch (ActivityNotFoundException e) {
            DatabaseLog.Companion.getClass();
            // A missing home activity is reported here; any other failure falls to the broader
            // catch, which shows a short error toast and logs the exception.
            DatabaseLog.reportMissingActivity(this);
        } catch (Exception e) {
            DatabaseLog.Companion.getClass();
            String error = getString(R.string.error_something_went_wrong);
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            DatabaseLog.logError(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // The superclass runs first, then the result handler gets this activity with the raw codes
        // and data.
        super.onActivityResult(requestCode, resultCode, resultData);
        getResultHandler().onActivityResult(this, requestCode, resultCode, resultData);
    }

    @Override
    public final void onBackPressed() {
        // The dialog manager gets the first chance to consume Back; consumesBackPress is asked
        // only when it returns false, and default handling runs only if both decline.
        if (getDialogManager().updateItemState(this, false) ||
                consumesBackPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LauncherApplication.Companion.getClass();
        LauncherApplication.Starter.initialize(this);

        // Install our own inflater factory unless the LayoutInflater already has one
        FontStyleInflaterFactory.Companion.getClass();
        // A LayoutInflater accepts one factory and AppCompat installs its own during
        // super.onCreate, so ours goes in before that call; a foreign factory already present only
        // produces a warning.
        LayoutInflater inflater = getLayoutInflater();
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new FontStyleInflaterFactory(this));
        } else if (!(inflater.getFactory2() instanceof FontStyleInflaterFactory)) {
            String msg = "The Activity's LayoutInflater already has a factory installed " +
                    "so we can not install ours";
            Timber.Forest.w(msg);
        }

        super.onCreate(savedInstanceState);

        // Activities other than HomeActivity close right away when the boot state check says so
        if (!(this instanceof HomeActivity)) {
            LauncherBootstrap.Companion.getClass();
            boolean finishActivity = LauncherBootstrap.Companion.checkBootState((SharedPreferences) preferences.getValue());

            if (finishActivity) {
                finish();
                return;
            }
        }

        getDialogManager().removeItem(this);
        getResultHandler().observeActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still referenced at destruction is dismissed; null means none is tracked.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Escape behaves exactly like Back and is reported as handled, so the superclass never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        // Removal on pause and re-adding on resume keep only resumed activities in refreshables; a
        // subclass returning false from isActivityTracked never joins.
        if (isActivityTracked()) {
            getActivityTracker().refreshables.remove(this);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);

        // An empty permissions array ends the call without reaching the permission handler.
        if (permissions.length == 0)
            return;

        // Arrays must pair index by index; two permissions with one result throws
        // IllegalArgumentException.
        if (permissions.length != results.length) {
            String msg = "permissions size (" + permissions.length + " != grantResults size (" + results.length;
            throw new IllegalArgumentException(msg.toString());
        }

        ((PermissionChecker) permissionHandlerLazy.getValue()).onRequestPermissionsResult(this, permissions, results);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isActivityTracked()) {
            getActivityTracker().refreshables.add(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only a non-null view model whose plan type is set and differs from getPlanType leads to
        // toggleSelectionWithDefaults with false; otherwise nothing changes.
        AbstractCollector viewModel = getDialogManager().getViewModel();
        PlanType planType;
        if (viewModel != null) {
            planType = viewModel.planType;
        } else {
            planType = null;
        }

        if (planType != null && planType != getPlanType()) {
            DialogHost.DialogHostKt.toggleSelectionWithDefaults(getDialogManager(), viewModel, false, null, 4);
        }
    }

    @Override
    public final LauncherBaseActivity getActivity() {
        return this;
    }

    public final ActivityTracker getActivityTracker() {
        return (ActivityTracker) activityTracker.getValue();
    }

    /**
     * Always true here; subclasses opt out by overriding isActivityTracked.
     */
    public final boolean activityTracked = true;

    public boolean isActivityTracked() {
        return activityTracked;
    }

    @Override
    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) inputMethodManager.getValue();
    }

    @Override
    public final void refresh() {
        // Untracked activities throw IllegalStateException; tracked ones go to the home screen via
        // goHome.
        if (!isActivityTracked()) {
            String msg = "Check failed.";
            throw new IllegalStateException(msg.toString());
        }

        goHome();
    }

    /**
     * Subclass hook: returning true stops default Back handling once the dialog manager has
     * declined.
     */
    public boolean consumesBackPress() {
        return false;
    }

    /** Looks up the input method service of this activity. */
    private final class InputMethodManagerProvider extends Lambda implements Function0 {

        InputMethodManagerProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this yields the
            // activity's InputMethodManager.
            return (InputMethodManager) LauncherBaseActivity.this.getSystemService("input_method");
        }
    }
}
