/*
 * Handles a shortcut or widget pin request delivered in the launching intent. onCreate reads the
 * LauncherApps.PinItemRequest, and if it is missing or of another type it reports an error and
 * finishes. Otherwise it applies the theme, inflates an empty layout and hands the dialog manager
 * a builder callback for an add-to-home-screen dialog whose preview depends on the request type.
 * Dependencies come from Koin through synchronized Lazy fields. completeWidgetPin stores the bound
 * widget id, completes the request, goes home and sets shouldFinish so the next onPause closes the
 * activity.
 */
package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import app.di.HapticFeedback2;
import app.di.PinRequestHelper;
import app.di.PlanType;
import app.di.ScreenContract;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.ui.ImmersiveActivity;
import dralalio.launcher.util.SwitchCaseException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddItemActivity extends ImmersiveActivity implements ScreenContract.ShortcutScreen {
    public static final int DEFAULT_ID;
    /**
     * Passed to PinRequestHelper.complete; when null, the widget id is not stored and null is
     * passed on.
     */
    public Bundle extras;
    public LauncherApps.PinItemRequest pinItemRequest;
    /**
     * Set only by completeWidgetPin; onPause finishes the activity while it is true.
     */
    public boolean shouldFinish;
    public ViewGroup rootView;
    /**
     * Each Lazy below runs its provider at most once under a lock, on first getValue, so no Koin
     * lookup happens until a dependency is used.
     */
    public final Lazy lazyProvider1 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DependencyProvider1(this));
    public final Lazy lazyProvider3 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DependencyProvider3(this));
    public final Lazy lazyProvider4 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivityServiceLookupB(this));
    public final Lazy lazyProvider5 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivityServiceLookupC(this));
    public final Lazy lazyProvider2 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DependencyProvider2(this));
    public final Lazy lazyProvider8 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivityServiceLookupA(this));
    public final Lazy lazyProvider9 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DialogPresenterProvider(this));
    public final Lazy lazyProvider10 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DependencyProvider4(this));
    public final Lazy lazyProvider11 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DependencyProvider7(this));
    public final Lazy lazyProvider12 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$DependencyProvider6(this));
    /**
     * Used on both rejection paths, in onCreate and isRequestValid, to report an
     * IllegalStateException.
     */
    public final Lazy<HapticFeedback2> errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AddItemActivity$ErrorReporterProvider(this));
    public boolean isFirstLaunch = true;

    static {
        DEFAULT_ID = 0;
    }

    /** Stores the bound widget id, completes the pin request and returns home. */
    public static final void completeWidgetPin(AddItemActivity addItemActivity, int appWidgetId) {
        // Set before goHome so that the pause which follows leaving the screen finishes this
        // activity.
        addItemActivity.shouldFinish = true;
        Bundle extras = addItemActivity.extras;
        if (extras != null) {
            extras.putInt("appWidgetId", appWidgetId);
        }
        LauncherApps.PinItemRequest pinRequest = addItemActivity.pinItemRequest;
        // The request is completed with the extras after the widget id has been written into them.
        PinRequestHelper.complete(pinRequest, addItemActivity.extras);
        addItemActivity.goHome();
    }

    @Override
    public final ViewGroup getRootView() {
        // Null until onCreate accepts a request and inflates the layout; it stays null on the
        // rejection path.
        ViewGroup viewGroup = this.rootView;
        if (viewGroup == null) {
            return null;
        } else {
            return viewGroup;
        }
    }

    @Override
    public final boolean isRequestValid() {
        LauncherApps.PinItemRequest pinRequest = this.pinItemRequest;
        // A request can stop being valid after onCreate stored it, so it is checked again here; on
        // failure the error is reported, the activity finishes and false tells the caller to stop.
        if (pinRequest.isValid()) {
            return true;
        } else {
            this.errorReporter.getValue().onError(new IllegalStateException("Pin request invalid"), null);
            finish();
            return false;
        }
    }

    @Override
    public final int getExtraSystemUiFlags() {
        return 512;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instanceof check turns both a missing extra and a value of another type into null,
        // which then takes the rejection branch.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST");
        LauncherApps.PinItemRequest pinItemRequest = parcelableExtra instanceof LauncherApps.PinItemRequest
                ? (LauncherApps.PinItemRequest) parcelableExtra : null;
        // Only shortcut (1) and widget (2) pin requests are handled
        if (pinItemRequest != null ? CollectionsKt.listOf(new Integer[]{1, 2}).contains(pinItemRequest.getRequestType()) : false) {
            this.pinItemRequest = pinItemRequest;
            // The theme is set before setContentView so the inflated layout picks it up.
            setTheme(getShortcutStore().getThemeRes());
            setContentView(R.layout.empty_activity);
            this.rootView = (ViewGroup) findViewById(R.id.root_view);
            // Builder callback passed to the dialog manager: it receives a DialogBuilder, sets the
            // title, an OK button, a dismiss listener and a type-specific preview, and returns
            // Unit.
            final class AddItemDialogContent extends Lambda implements Function1 {
                public AddItemDialogContent() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    DialogBuilder builder = (DialogBuilder) o;
                    builder.setTitle(R.string.app_options_add_to_home_screen);
                    AddItemActivity activity = AddItemActivity.this;
                    DialogBuilder.ExplanationDialogHelper.setPositiveButton$default(builder, R.string.button_okay, false, false, false,
                            new AddItemActivityRequestHandler(activity, null), 30);
                    builder.setDescription(null);
                    builder.setOnDismissListener(new AddItemActivityFinishHandler(activity));
                    int requestType = activity.pinItemRequest.getRequestType();
                    // onCreate stores only requests of type 1 or 2, so the SwitchCaseException
                    // guards any other value of the field.
                    if (requestType != 1) {
                        if (requestType != 2) {
                            throw new SwitchCaseException(activity.pinItemRequest.getRequestType());
                        }
                        // A widget request (type 2) gets the widget preview layout, bound by
                        // ShortcutWidgetBinder; a shortcut request (type 1) gets the shortcut
                        // preview with ShortcutItemBinder.
                        builder.setContent(R.layout.dialog_content_widget_preview,
                                new ShortcutWidgetBinder(activity));
                    } else {
                        builder.setContent(R.layout.dialog_content_shortcut_preview,
                                new ShortcutItemBinder(activity));
                    }
                    return Unit.INSTANCE;
                }
            }
            // Uses the same PlanType that getPlanType reports.
            getDialogManager().loadViewModel(PlanType.ADD_ITEM, new AddItemDialogContent());
        } else {
            this.errorReporter.getValue().onError(new IllegalStateException("Pin item request null"), null);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogHost.DialogHostKt.toggleSelectionWithDefaults(getDialogManager(), null, false, null, 5);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Finishes only after completeWidgetPin has run; an ordinary pause leaves the dialog open.
        if (this.shouldFinish) {
            finish();
        }
    }

    @Override
    public final PlanType getPlanType() {
        return PlanType.ADD_ITEM;
    }
}
