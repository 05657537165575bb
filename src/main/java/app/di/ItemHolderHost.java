/*
 * Turns a typed text command into an action on the home screen activity. confirmAndRunCommand
 * decides whether a command runs at once or first goes through a confirmation dialog.
 * executeCommand normalizes the text, picks a branch, and reports success with a toast or failure
 * with an error dialog. Dependencies come from lazily resolved fields built in the constructor or
 * from Koin lookups at the point of use, and shared preferences hold the toggled state and the
 * confirmation salt. Many commands hand work to coroutines in the activity's lifecycle scope or to
 * work requests, so executeCommand often returns before that work finishes.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.work.OneTimeWorkRequest;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.notification.NotificationAccessHelper;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.UsageReportUploadWorker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.Dispatcher2;
import dralalio.launcher.firebase.ServiceLocator;
import dralalio.launcher.onboarding.OnboardingController;
import dralalio.launcher.purchase.PurchaseFlow;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

/**
 * Handles secret commands for a single HomeActivity. Each lazy field is built with a provider that
 * receives this instance, and commands read those fields through getValue.
 */
public final class ItemHolderHost implements KoinComponent, SecretCommandHandler {
    public static final Companion Companion = new Companion();
    /**
     * Each LazyValue field is built by LazyFactory.lazy from a provider object that is handed this
     * host; commands read it through getValue, and the constructor itself resolves none of them.
     */
    public final LazyValue demoState;
    public final LazyValue dialogState;
    public final LazyValue debugFlagsState;
    /**
     * Used as the reporter in the diagnostic commands, which take its dialog host, its activity
     * and its Koin scope from it; unlike the LazyValue fields it is created in the constructor.
     */
    public final DiagnosticsReporter commandHelper;
    /**
     * homeActivity and launcherActivity refer to the same activity passed to the constructor;
     * commands use them interchangeably as a Context and for activity-only calls such as
     * restartActivity and getRootLayout.
     */
    public final HomeActivity homeActivity;
    public final LazyValue iconRefresher;
    public final HomeActivity launcherActivity;
    public final LazyValue listItemFactory;
    /**
     * The coroutine-backed commands launch into this scope, which LifecycleScopes.of derives from
     * the activity rather than from this host.
     */
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final LazyValue onboardingState;
    public final LazyValue popupWidgetsState;
    public final LazyValue purchaseState;
    public final LazyValue repositoryState;
    public final LazyValue sharedPrefsState;
    public final LazyValue searchTitle;
    public final LazyValue settingsState;
    public final LazyValue usageState;

    public ItemHolderHost(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        this.launcherActivity = homeActivity;
        this.lifecycleScope = LifecycleScopes.of(homeActivity);
        this.dialogState = LazyFactory.lazy(1, new SecretCommandDialogProvider(this));
        this.onboardingState = LazyFactory.lazy(1, new KoinProvider3(this));
        this.iconRefresher = LazyFactory.lazy(1, new KoinProvider9(this));
        this.searchTitle = LazyFactory.lazy(1, new KoinProvider7(this));
        this.settingsState = LazyFactory.lazy(1, new KoinProvider5(this));
        this.popupWidgetsState = LazyFactory.lazy(1, new KoinProvider8(this));
        this.repositoryState = LazyFactory.lazy(1, new KoinProvider11(this));
        this.sharedPrefsState = LazyFactory.lazy(1, new SharedPreferencesProvider(this));
        this.usageState = LazyFactory.lazy(1, new KoinProvider6(this));
        this.listItemFactory = LazyFactory.lazy(1, new KoinProvider1(this));
        this.purchaseState = LazyFactory.lazy(1, new KoinProvider2(this));
        this.demoState = LazyFactory.lazy(1, new KoinProvider4(this));
        this.debugFlagsState = LazyFactory.lazy(1, new KoinProvider10(this));
        // Built eagerly with the activity, while every other dependency field above waits for a
        // first getValue call.
        this.commandHelper = new DiagnosticsReporter(homeActivity);
    }

    /**
     * Every preference toggle below, and the confirmation salt in confirmAndRunCommand, read and
     * write through the preferences supplied by SharedPreferencesProvider.
     */
    public final SharedPreferences getSharedPrefs() {
        return (SharedPreferences) this.sharedPrefsState.getValue();
    }

    /**
     * Returns true when the text matched a command and its action was started, false otherwise.
     * The flag z only affects the final failure path: when true, an unmatched command opens an
     * error dialog showing the original str. The early returns for the debug flag and the internal
     * gate return false without that dialog, even when z is true.
     */
    public final boolean executeCommand(String str, boolean z) {
        // While the CacheStore reports debug enabled, no command is attempted at all and the
        // method returns false right away.
        if (((CacheStore) this.debugFlagsState.getValue()).isDebugEnabled()) {
            return false;
        }
        // Locale.ROOT keeps the case mapping independent of the device language. Worked example:
        // "Check-Links " lowercases to "check-links " and the next step strips it to "checklinks".
        // Dots are kept, which the argument-taking commands below rely on.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        // Commands are matched with all whitespace and dashes removed
        String lowerCase2 = Pattern.compile("\\s|-").matcher(lowerCase).replaceAll("");
        // The test is a substring match, so it catches fabinternal.* and every other command whose
        // name contains "internal". All of these are refused unless the settings flag is set.
        if (StringUtils2.contains(lowerCase2, "internal", false) && !((AppDispatchers) this.settingsState.getValue()).getSettings().flag) {
            return false;
        }
        // Snapshot of the repository state before dispatch. After a successful command it is
        // compared with the state afterwards, and refreshCurrent is called only when the command
        // left the state unchanged.
        VisibilityState stateBefore = getRepository().getState();
        // Text that contains "shortcut" anywhere skips every branch and ends as a failure.
        boolean contains = StringUtils2.contains(lowerCase2, "shortcut", false);
        LifecycleCoroutineScopeImpl scope = this.lifecycleScope;
        DiagnosticsReporter reporter = this.commandHelper;
        boolean z3;
        // Outcome is decided by labeled blocks rather than returns. break unknownCommand leads to
        // z3 = false, and break commandRun leads to z3 = true. A plain break out of the inner
        // switch falls into the widget stack code and then also reaches z3 = true. When contains
        // is true, the if block is skipped and execution goes through the shortcut line to z3 =
        // false.
        result:
        {
            unknownCommand:
            {
                if (!contains) {
                    commandRun:
                    {
                        // The link test comes before the dotted and plain branches. So any text
                        // containing "link" lands here, even text that also has dots, except the
                        // exact commands applink and checklinks, which fall through to the plain
                        // switch.
                        if (StringUtils2.contains(lowerCase2, "link", false) && !Intrinsics.areEqual(lowerCase2, "applink") && !Intrinsics.areEqual(lowerCase2, "checklinks")) {
                            String removePrefix = StringMatcher.removePrefix("link", lowerCase2);
                            // If removePrefix leaves nothing, there is no command to share and the
                            // input counts as unknown.
                            if (removePrefix.length() == 0) {
                                break unknownCommand;
                            }
                            // Builds a shareable app link that carries the remaining text as its
                            // cmd query value, plus a slash-prefixed copy, and passes both to
                            // AppRestarter.shareText with the activity. Example: "link debugmedia"
                            // normalizes to "linkdebugmedia". If removePrefix leaves "debugmedia",
                            // the first string ends in cmd=debugmedia and the second is
                            // "/debugmedia".
                            String concat = "https://app.example/app-link/".concat("secret-command?cmd=".concat(removePrefix));
                            String concat2 = "/".concat(removePrefix);
                            AppRestarter.shareText(launcherActivity, concat, concat2);
                        } else if (StringMatcher.contains(lowerCase2, ".", false)) {
                            List<String> split = StringMatcher.split(lowerCase2, new char[]{'.'});
                            String str2 = (String) split.get(0);
                            // The switch compares String.hashCode of the first segment and then
                            // confirms with equals. A different string with the same hash still
                            // ends at break unknownCommand.
                            switch (str2.hashCode()) {
                                case -953853244: {
                                    // fabinternal needs exactly one argument. That argument,
                                    // already lowercased and stripped of spaces and dashes, is
                                    // stored as the custom FAB characters, and the icon type is
                                    // set to 3 in the same editor before one apply. Its name
                                    // contains "internal", so it only gets this far when the
                                    // settings flag is set.
                                    if (!str2.equals("fabinternal") || split.size() != 2) {
                                        break unknownCommand;
                                    }
                                    String str3 = (String) split.get(1);
                                    SharedPreferences.Editor edit = getSharedPrefs().edit();
                                    edit.putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", str3);
                                    edit.putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3);
                                    edit.apply();
                                    break;
                                }
                                case -934437708: {
                                    // resize needs exactly two integer arguments, and a
                                    // non-numeric one makes parseInt return null and the command
                                    // unknown. Example: "resize.4.5" sets the presenter value to 4
                                    // and launches ForEachWidgetLambda with the options and 5.
                                    // "resize.4" and "resize.4.x" both fail.
                                    if (!str2.equals("resize") || split.size() != 3) {
                                        break unknownCommand;
                                    }
                                    Integer parseInt = NumberParser.parseInt((String) split.get(1));
                                    if (parseInt == null) {
                                        break unknownCommand;
                                    }
                                    int intValue = parseInt.intValue();
                                    Integer parseInt2 = NumberParser.parseInt((String) split.get(2));
                                    if (parseInt2 == null) {
                                        break unknownCommand;
                                    }
                                    int intValue2 = parseInt2.intValue();
                                    // This Koin lookup and the ones below use this object's own
                                    // scope when it is a KoinScopeComponent, and otherwise the
                                    // root scope of the Koin from getKoin. They pass no qualifier
                                    // and no parameters.
                                    boolean hasScope = (Object) this instanceof KoinScopeComponent;
                                    DialogPresenter presenter = (DialogPresenter) (hasScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(DialogPresenter.class), null, null);
                                    DialogOptions options = (DialogOptions) (hasScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null);
                                    presenter.setValue(intValue);
                                    // setValue runs synchronously before the coroutine is
                                    // launched, so the launched work starts after the presenter
                                    // already holds the first number.
                                    CoroutineBuilders.launch(scope, null, new ForEachWidgetLambda(this, options, intValue2, null), 3);
                                    break;
                                }
                                case 1097202244: {
                                    if (!str2.equals("resizex")) {
                                        break unknownCommand;
                                    }
                                    int size = split.size();
                                    // resizex accepts one or two arguments. The first must be an
                                    // integer, and an optional second equal to "l" sets hasLFlag.
                                    // Example: "resizex.3" gives 3 and false, and "resizex.3.l"
                                    // gives 3 and true. "resizex.3.x" still runs with false,
                                    // because any other second argument is ignored.
                                    if (!(2 <= size && size < 4)) {
                                        break unknownCommand;
                                    }
                                    boolean hasLFlag = split.size() == 3 && Intrinsics.areEqual(split.get(2), "l");
                                    Integer parseInt3 = NumberParser.parseInt((String) split.get(1));
                                    if (parseInt3 == null) {
                                        break unknownCommand;
                                    }
                                    int intValue3 = parseInt3.intValue();
                                    CoroutineBuilders.launch(scope, null, new ResizeXCoroutine(this, hasLFlag, intValue3, null), 3);
                                    break;
                                }
                                default:
                                    break unknownCommand;
                            }
                        } else {
                            // Plain commands are whole normalized strings, dispatched with the
                            // same hashCode-then-equals pattern. A failed equals check jumps to
                            // unknownCommand. break commandRun records success without running the
                            // widget stack code after the switch.
                            switch (lowerCase2.hashCode()) {
                                case -2056114370:
                                    if (!lowerCase2.equals("snoozed")) {
                                        break unknownCommand;
                                    }
                                    // Coroutine-backed commands like this one count as successful
                                    // as soon as the coroutine is launched, whatever the coroutine
                                    // later does.
                                    CoroutineBuilders.launch(scope, null, new NotificationObserverCoroutine(this, null), 3);
                                    break commandRun;
                                case -2025114808: {
                                    if (!lowerCase2.equals("togglesearchfabinternal")) {
                                        break unknownCommand;
                                    }
                                    // Flips the overlay's toolbar flag. The search icon drawable
                                    // is created only when the toolbar is now hidden and set to
                                    // null when it is shown. The flag is then persisted under
                                    // KEY_TOOLBAR, and the overlay's refreshables are asked to
                                    // refresh it.
                                    SearchAppsController t = getRepository().getOverlay();
                                    t.hasToolbar = !t.hasToolbar;
                                    IconDrawable toolbarIcon = null;
                                    if (!t.hasToolbar) {
                                        toolbarIcon = new IconDrawable(t.context, R.drawable.ic_search_24dp);
                                    }
                                    t.toolbarIcon = toolbarIcon;
                                    SharedPreferences.Editor edit2 = t.preferences.edit();
                                    edit2.putBoolean("KEY_TOOLBAR", t.hasToolbar);
                                    edit2.apply();
                                    t.refreshables.refresh(t);
                                    break commandRun;
                                }
                                case -1974286912:
                                    if (!lowerCase2.equals("iconpackinfo")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new DelayedStartLambda(this, null), 3);
                                    break commandRun;
                                case -1857640538:
                                    if (!lowerCase2.equals("summary")) {
                                        break unknownCommand;
                                    }
                                    // Opens BatchedNotificationsActivity from the home activity
                                    // with a plain intent and no extras.
                                    ActivityLauncher.launch(launcherActivity, new Intent(launcherActivity, BatchedNotificationsActivity.class), null);
                                    break commandRun;
                                case -1827744399: {
                                    if (!lowerCase2.equals("debugmedia")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    // The listener instance can be null. In that case, or when it
                                    // has no summary manager, the dialog body is the text "null",
                                    // because String.valueOf renders a null reference that way.
                                    NotificationListener listener = NotificationListener.Companion.getInstance();
                                    Object summary = listener != null ? listener.getSummaryManager() : null;
                                    DialogHost dialogs = reporter.getDialogs();
                                    DialogHost.DialogHostKt.createViewModelFor(dialogs, new TextDialogContent("Media Debug Data", String.valueOf(summary)));
                                    break commandRun;
                                }
                                case -1797522515:
                                    if (!lowerCase2.equals("mydeviceisrooted")) {
                                        break unknownCommand;
                                    }
                                    ((ActionRouter) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(ActionRouter.class), null, null)).toggleWorkaround();
                                    break commandRun;
                                case -1578970781:
                                    if (!lowerCase2.equals("refreshremoteconfig")) {
                                        break unknownCommand;
                                    }
                                    ((SettingsReader) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null)).setBoolean(true);
                                    break commandRun;
                                case -1521920421: {
                                    if (!lowerCase2.equals("fontscale")) {
                                        break unknownCommand;
                                    }
                                    // Shows both font scales rounded to two decimals, using 1.0
                                    // for each when the font set has no internal resolver.
                                    // String.format uses the default locale, so 1.0 appears as
                                    // "1.00" or with a decimal comma depending on the device.
                                    TypefaceSet fontSet = ((ClockSource2) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null)).getFontSet();
                                    FontResolver resolver = fontSet.internalResolver;
                                    Toast.makeText(launcherActivity, "primary: " + String.format("%.2f", resolver != null ? resolver.primaryScale : 1.0F) + ", uppercase: " + String.format("%.2f", resolver != null ? resolver.uppercaseScale : 1.0F), 0).show();
                                    break commandRun;
                                }
                                case -1481055421:
                                    if (!lowerCase2.equals("showbackendsimilariconsinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new SimilarIconsCoroutine(this, null), 3);
                                    break commandRun;
                                case -1461887441: {
                                    if (!lowerCase2.equals("togglepreferexternal")) {
                                        break unknownCommand;
                                    }
                                    // Flips the prefer-external-purchase preference, which
                                    // defaults to false, and confirms the new state with a toast.
                                    // Then it launches the purchase flow with a null first
                                    // argument and an unknown origin.
                                    SharedPreferences preferences = getSharedPrefs();
                                    boolean z6 = !preferences.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false);
                                    PreferencesExt.putBoolean(preferences, "dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", z6);
                                    Toast.makeText(launcherActivity, z6 ? R.string.state_enabled : R.string.state_disabled, 0).show();
                                    ((PurchaseFlow) this.purchaseState.getValue()).launchPurchase(null, PurchaseOrigin.UNKNOWN);
                                    break commandRun;
                                }
                                case -1398058799:
                                    if (!lowerCase2.equals("resetsimilarappscacheinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new SimilarAppsCacheCoroutine(this, null), 3);
                                    break commandRun;
                                case -1396403247: {
                                    if (!lowerCase2.equals("suppresssetlauncherprompt")) {
                                        break unknownCommand;
                                    }
                                    // Flips the suppress-launcher-prompt flag on the CacheStore
                                    // resolved from Koin, reading and writing through the same
                                    // instance.
                                    CacheStore cl = (CacheStore) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null);
                                    cl.setSuppressLauncherPrompt(!cl.isSuppressLauncherPrompt());
                                    break commandRun;
                                }
                                case -1322221557:
                                    if (!lowerCase2.equals("refreshcolors")) {
                                        break unknownCommand;
                                    }
                                    ((PageLoader) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null)).onWallpaperColorsChanged(true, false, null);
                                    break commandRun;
                                case -1217487446:
                                    if (!lowerCase2.equals("hidden")) {
                                        break unknownCommand;
                                    }
                                    getRepository().openHiddenApps(false);
                                    break commandRun;
                                case -1053093346:
                                    if (!lowerCase2.equals("restartactivity")) {
                                        break unknownCommand;
                                    }
                                    homeActivity.restartActivity();
                                    break commandRun;
                                case -1008770331:
                                    if (!lowerCase2.equals("orders")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new StateCollector(this, null), 3);
                                    break commandRun;
                                case -909874811: {
                                    if (!lowerCase2.equals("presshometosearch")) {
                                        break unknownCommand;
                                    }
                                    // Press-home-to-search defaults to false, so the first use on
                                    // a fresh install turns it on.
                                    SharedPreferences preferences2 = getSharedPrefs();
                                    PreferencesExt.putBoolean(preferences2, "dralalio.launcher.key.PRESS_HOME_TO_SEARCH", !preferences2.getBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", false));
                                    break commandRun;
                                }
                                case -904580412:
                                    // widgetstack and the other two cases ending in a plain break
                                    // leave the switch normally instead of breaking a label. That
                                    // is how they reach the widget stack block after the switch.
                                    if (!lowerCase2.equals("widgetstack")) {
                                        break unknownCommand;
                                    }
                                    break;
                                case -902467678:
                                    if (!lowerCase2.equals("signin")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new WidgetRefreshContinuation(this, null), 3);
                                    break commandRun;
                                case -793235045:
                                    if (!lowerCase2.equals("applink")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    // applink shows its dialog through the lazily resolved host in
                                    // dialogState, not through the reporter's dialog host used by
                                    // most diagnostic commands.
                                    DialogHost.DialogHostKt.createViewModelFor((DialogHost) this.dialogState.getValue(), new AppLinkDialogContent(this));
                                    break commandRun;
                                case -769021061:
                                    if (!lowerCase2.equals("upupdowndownleftrightleftrightab")) {
                                        break unknownCommand;
                                    }
                                    break;
                                case -759911050:
                                    if (!lowerCase2.equals("installsource")) {
                                        break unknownCommand;
                                    }
                                    // Internal builds launch a coroutine here, and other builds
                                    // call DatabaseLog.report on the activity instead. Both paths
                                    // count as success.
                                    if (BuildFlags.isInternal) {
                                        CoroutineBuilders.launch(scope, null, new InstallSourceCoroutine(this, null), 3);
                                    } else {
                                        DatabaseLog.report(launcherActivity);
                                    }
                                    break commandRun;
                                case -721534564:
                                    if (!lowerCase2.equals("refreshaccountdata")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new AccountRefreshCoroutine(this, null), 3);
                                    break commandRun;
                                case -669312947:
                                    if (!lowerCase2.equals("showprotipbundle")) {
                                        break unknownCommand;
                                    }
                                    ((Dispatcher2) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null)).setFlag(false, 16384L);
                                    break commandRun;
                                case -506638415: {
                                    if (!lowerCase2.equals("checklinks")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    // Without domain verification support a fixed dialog is shown.
                                    // Otherwise the platform DomainVerificationManager is asked
                                    // for this package's user state.
                                    if (!BuildFlags.supportsDomainVerification) {
                                        DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), LinksUnsupportedDialog.INSTANCE);
                                    } else {
                                        Context context = reporter.activity;
                                        DomainVerificationUserState domainVerificationUserState;
                                        try {
                                            domainVerificationUserState = context.getSystemService(DomainVerificationManager.class).getDomainVerificationUserState(context.getPackageName());
                                        } catch (PackageManager.NameNotFoundException e) {
                                            // getDomainVerificationUserState declares the checked
                                            // NameNotFoundException. sneakyThrow rethrows it
                                            // unchanged without wrapping, and the throw keyword
                                            // tells the compiler this path ends here.
                                            throw sneakyThrow(e);
                                        }
                                        if (domainVerificationUserState == null) {
                                            DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), NoDomainStateDialog.INSTANCE);
                                        } else {
                                            Map<String, Integer> hostToStateMap = domainVerificationUserState.getHostToStateMap();
                                            // A LinkedHashMap keeps the host order of the platform
                                            // map in the dialog. Its initial capacity comes from
                                            // CornerSizeFactory.create with the host count.
                                            Map linkedHashMap = new LinkedHashMap(CornerSizeFactory.create(hostToStateMap.size()));
                                            for (Map.Entry<String, Integer> next : hostToStateMap.entrySet()) {
                                                Object key = next.getKey();
                                                Integer value = next.getValue();
                                                String stateText;
                                                // Maps each numeric state to a label: 2 is verified,
                                                // 1 is selected but unapproved, and 0 is unapproved.
                                                // Any other value, including null, falls to its
                                                // String.valueOf text. Example: a host with 2 shows
                                                // "verified", one with 5 shows "5", and a null one
                                                // shows "null".
                                                if (value != null && value.intValue() == 2) {
                                                    stateText = "verified";
                                                } else if (value != null && value.intValue() == 1) {
                                                    stateText = "selected but unapproved";
                                                } else if (value == null || value.intValue() != 0) {
                                                    stateText = String.valueOf(next.getValue());
                                                } else {
                                                    stateText = "unapproved";
                                                }
                                                linkedHashMap.put(key, stateText);
                                            }
                                            DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), new MapDialogContent(linkedHashMap));
                                        }
                                    }
                                    break commandRun;
                                }
                                case -438831353:
                                    if (!lowerCase2.equals("removepopupwidgets")) {
                                        break unknownCommand;
                                    }
                                    ((DialogRenderer) this.popupWidgetsState.getValue()).clear();
                                    break commandRun;
                                case -437885235: {
                                    if (!lowerCase2.equals("internalniagaraid")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    CharSequence text = reporter.activity.getText(R.string.dialog_get_niagarald_uuid);
                                    // AppDispatchers is looked up in the reporter's Koin scope,
                                    // not this host's. The dialog shows "none" when there is no
                                    // account or the account id is null.
                                    UserAccount account = ((AppDispatchers) ((Object) reporter instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) reporter).getScope() : reporter.getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null)).getAccount();
                                    String accountText = "none";
                                    if (account != null && account.id != null) {
                                        accountText = account.id.toString();
                                    }
                                    DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), new TextDialogContent(text, accountText));
                                    break commandRun;
                                }
                                case -416447130:
                                    if (!lowerCase2.equals("screenshot")) {
                                        break unknownCommand;
                                    }
                                    // No reference is kept to the ScreenshotCommand, and the
                                    // command counts as successful as soon as the constructor
                                    // returns.
                                    new ScreenshotCommand(homeActivity, (HapticFeedback2) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null));
                                    break commandRun;
                                case -256474311:
                                    if (!lowerCase2.equals("toggleiaautoreplace")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new ToggleAutoReplaceCoroutine(this, null), 3);
                                    break commandRun;
                                case -245877110: {
                                    if (!lowerCase2.equals("checkvibration")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    ViewGroup rootLayout = homeActivity.getRootLayout();
                                    VibrationChecker checker = (VibrationChecker) ((Object) reporter instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) reporter).getScope() : reporter.getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(VibrationChecker.class), null, null);
                                    Boolean isSupported;
                                    // Support is tracked as a Boolean where null means unknown.
                                    // Non-debug builds answer false outright. Debug internal
                                    // builds ask the Vibrator: a single result of 1 means yes, 2
                                    // means no, and anything else, or no vibrator, stays unknown.
                                    // Other debug builds start as unknown.
                                    if (!BuildFlags.isDebug) {
                                        isSupported = Boolean.FALSE;
                                    } else if (BuildFlags.isInternal) {
                                        Vibrator vibrator = checker.vibrator;
                                        isSupported = null;
                                        if (vibrator != null) {
                                            int[] results = vibrator.areEffectsSupported(2);
                                            if (results.length == 1) {
                                                if (results[0] == 1) {
                                                    isSupported = Boolean.TRUE;
                                                } else if (results[0] == 2) {
                                                    isSupported = Boolean.FALSE;
                                                }
                                            }
                                        }
                                    } else {
                                        isSupported = null;
                                    }
                                    // Fall back to the view's haptic check, which only confirms support
                                    if (isSupported == null) {
                                        // Only an unknown answer can change here, and only to
                                        // true. A false answer, including the non-debug one, stays
                                        // false, and a failed view check leaves the answer null.
                                        if (checker.isSupported(rootLayout)) {
                                            isSupported = Boolean.TRUE;
                                        }
                                    }
                                    int message;
                                    // true, false and null map to the yes, no and unknown strings.
                                    // areEqual compares with equals, so every non-null Boolean
                                    // matches one of the first two branches.
                                    if (Intrinsics.areEqual(isSupported, Boolean.TRUE)) {
                                        message = R.string.vibration_supported_yes;
                                    } else if (Intrinsics.areEqual(isSupported, Boolean.FALSE)) {
                                        message = R.string.vibration_supported_no;
                                    } else {
                                        if (isSupported != null) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        message = R.string.vibration_supported_unknown;
                                    }
                                    DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), new VibrationDialogContent(message));
                                    break commandRun;
                                }
                                case -238853636: {
                                    if (!lowerCase2.equals("websearch")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    // Each run creates a new WebSearchListener for the controller
                                    // and adds it to the controller's repository.
                                    WebSearchController controller = (WebSearchController) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(WebSearchController.class), null, null);
                                    WebSearchListener ksm = new WebSearchListener(controller);
                                    controller.repository.addListener(ksm);
                                    break commandRun;
                                }
                                case -151148932:
                                    if (!lowerCase2.equals("usageid")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), new UsageIdDialogContent(reporter));
                                    break commandRun;
                                case -37465825:
                                    if (!lowerCase2.equals("refreshicons")) {
                                        break unknownCommand;
                                    }
                                    ((IconRefresher) this.iconRefresher.getValue()).refresh(AppDataRefresh.Scope.ALL_ICONS);
                                    break commandRun;
                                case -514019:
                                    if (!lowerCase2.equals("externalcheck")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new ExternalCheckCoroutine(this, null), 3);
                                    break commandRun;
                                case 3135:
                                    if (!lowerCase2.equals("ba")) {
                                        break unknownCommand;
                                    }
                                    ((IconRefresher) this.iconRefresher.getValue()).refresh(AppDataRefresh.Scope.APP_ALL_PROPERTIES);
                                    break commandRun;
                                case 3079651:
                                    if (!lowerCase2.equals("demo")) {
                                        break unknownCommand;
                                    }
                                    ((DemoModeController) this.demoState.getValue()).clearSelection();
                                    break commandRun;
                                case 21116443:
                                    if (!lowerCase2.equals("onboarding")) {
                                        break unknownCommand;
                                    }
                                    ((OnboardingController) this.onboardingState.getValue()).show(true);
                                    break commandRun;
                                case 36854268: {
                                    if (!lowerCase2.equals("googlequicksearch")) {
                                        break unknownCommand;
                                    }
                                    // Asks the FAB controller's item source for item type 4 and
                                    // appends it to the launcher source's model.
                                    FabController fabController = getRepository().getModel().fabController;
                                    SettingsItem item = fabController.itemSource.createItem(4);
                                    fabController.launcherSource.getModel().add(item);
                                    break commandRun;
                                }
                                case 127758529:
                                    if (!lowerCase2.equals("weathertime")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), new WeatherTimeDialogContent(reporter));
                                    break commandRun;
                                case 177588420:
                                    if (!lowerCase2.equals("restorepurchases")) {
                                        break unknownCommand;
                                    }
                                    ((PurchaseFlow) this.purchaseState.getValue()).restore();
                                    break commandRun;
                                case 509309975: {
                                    if (!lowerCase2.equals("surveyinternal")) {
                                        break unknownCommand;
                                    }
                                    // The list item factory builds a DialogHost2 from the activity
                                    // scope. The survey task is launched in that host's own scope
                                    // rather than directly in lifecycleScope.
                                    DialogHost2 yearInReview = ((ListItemFactory) this.listItemFactory.getValue()).create(scope);
                                    SurveyPhoneOveruseTask surveyTask = new SurveyPhoneOveruseTask(yearInReview, null);
                                    CoroutineBuilders.launch(yearInReview.scope, null, surveyTask, 3);
                                    break commandRun;
                                }
                                case 608476939:
                                    if (!lowerCase2.equals("dumpusageoflastweekinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new PromoFetchCoroutine(this, null), 3);
                                    break commandRun;
                                case 803069729:
                                    if (!lowerCase2.equals("analyticsid")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new StartupDelayTask(this, null), 3);
                                    break commandRun;
                                case 811937140: {
                                    if (!lowerCase2.equals("uploadusagereport")) {
                                        break unknownCommand;
                                    }
                                    UsageAnalyticsController usageAnalyticsController = (UsageAnalyticsController) this.usageState.getValue();
                                    // Moves the next report time a week back so the report is due now
                                    long nextReportTime = System.currentTimeMillis() - 604800000L;
                                    // The value from the line above is 604800000 ms, which is 7 ×
                                    // 24 × 60 × 60 × 1000, one week. It is written with apply
                                    // before the upload request is enqueued in the same call.
                                    SharedPreferences.Editor edit3 = usageAnalyticsController.preferences.edit();
                                    edit3.putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", nextReportTime);
                                    edit3.apply();
                                    // A one-time UsageReportUploadWorker request is handed to
                                    // WorkScheduler under a fixed name as a one-element list. The
                                    // upload itself runs outside this call.
                                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UsageReportUploadWorker.class).build();
                                    WorkScheduler t3 = WorkScheduler.getInstance(homeActivity);
                                    t3.enqueue("UsageReportUploadWork.OneTime", Collections.singletonList(request));
                                    break commandRun;
                                }
                                case 869085183: {
                                    if (!lowerCase2.equals("installationtoken")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    // ensureInitialized runs before the registry lookup. The token
                                    // request is asynchronous, and its result reaches
                                    // InstallationTokenCallback with the reporter after
                                    // executeCommand has returned.
                                    ServiceLocator locator = ServiceLocator.init();
                                    locator.ensureInitialized();
                                    ((AccountService) locator.registry.get(AccountServiceKey.class)).requestToken(true).await(new InstallationTokenCallback(reporter));
                                    break commandRun;
                                }
                                case 871987195:
                                    if (!lowerCase2.equals("nextalarminternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new NextAlarmCoroutine(this, null), 3);
                                    break commandRun;
                                case 926043610:
                                    if (!lowerCase2.equals("showapptagsinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new LauncherCheckContinuation(this, null), 3);
                                    break commandRun;
                                case 1025385218: {
                                    if (!lowerCase2.equals("crashid")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    String id = ((AnalyticsTracker2) ((Object) reporter instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) reporter).getScope() : reporter.getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null)).getUserId();
                                    DialogHost.DialogHostKt.createViewModelFor(reporter.getDialogs(), new TextDialogContent("My User ID for Crashes", id));
                                    break commandRun;
                                }
                                case 1069844072:
                                    if (!lowerCase2.equals("dumpneinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new NotificationSetupCoroutine(this, null), 3);
                                    break commandRun;
                                case 1073733049: {
                                    if (!lowerCase2.equals("uploadicons")) {
                                        break unknownCommand;
                                    }
                                    // Same scheduling pattern as uploadusagereport, with its own
                                    // worker and name and no preference change beforehand.
                                    OneTimeWorkRequest request2 = new OneTimeWorkRequest.Builder(CustomIconUploadWorker.class).build();
                                    WorkScheduler t4 = WorkScheduler.getInstance(homeActivity);
                                    t4.enqueue("CustomIconUploadWork.OneTime", Collections.singletonList(request2));
                                    break commandRun;
                                }
                                case 1098168578:
                                    if (!lowerCase2.equals("clearlocation")) {
                                        break unknownCommand;
                                    }
                                    ((ProcessSession) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(ProcessSession.class), null, null)).flush();
                                    break commandRun;
                                case 1152977669:
                                    if (!lowerCase2.equals("showonboardingtipbundle")) {
                                        break unknownCommand;
                                    }
                                    ((Dispatcher2) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null)).setFlag(false, 64L);
                                    break commandRun;
                                case 1253778200:
                                    lowerCase2.equals("showtodaysagendainternal");
                                    break unknownCommand;
                                case 1272354024: {
                                    if (!lowerCase2.equals("notifications")) {
                                        break unknownCommand;
                                    }
                                    // Reads the last entry from the notification helper's log
                                    // store. With no entry it calls DatabaseLog.report on the
                                    // helper's context. Otherwise it shows the entry text under a
                                    // resource title through the helper's own dialog host.
                                    NotificationAccessHelper helper = ((NotificationOnboardingPresenter) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class), null, null)).notificationQueue;
                                    NotificationLogEntry lastEntry = helper.logStore.getLastEntry();
                                    Context context = helper.context;
                                    if (lastEntry == null) {
                                        DatabaseLog.report(context);
                                    } else {
                                        CharSequence title = context.getText(R.string.dialog_notif_log_title);
                                        TextDialogContent content = new TextDialogContent(title, lastEntry.text);
                                        DialogHost.DialogHostKt.createViewModelFor(helper.dialogs, content);
                                    }
                                    break commandRun;
                                }
                                case 1309909765:
                                    if (!lowerCase2.equals("showmostusedappstagsinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new TopAppTagsCoroutine(this, null), 3);
                                    break commandRun;
                                case 1483635818:
                                    if (!lowerCase2.equals("prointernal")) {
                                        break unknownCommand;
                                    }
                                    ((PurchaseFlow) this.purchaseState.getValue()).reset();
                                    ((PurchaseFlow) this.purchaseState.getValue()).launchPurchase(null, PurchaseOrigin.UNKNOWN);
                                    break commandRun;
                                case 1702938061:
                                    if (!lowerCase2.equals("uuddlrlrab")) {
                                        break unknownCommand;
                                    }
                                    break;
                                case 1753355783: {
                                    if (!lowerCase2.equals("legacycalendar")) {
                                        break unknownCommand;
                                    }
                                    // Flips the open-calendar-directly preference, which defaults
                                    // to false, through an explicit editor and apply.
                                    SharedPreferences preferences3 = getSharedPrefs();
                                    boolean z8 = preferences3.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
                                    SharedPreferences.Editor edit4 = preferences3.edit();
                                    edit4.putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", !z8);
                                    edit4.apply();
                                    break commandRun;
                                }
                                case 1846305245:
                                    if (!lowerCase2.equals("newyear")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new NewYearCoroutine(this, null), 3);
                                    break commandRun;
                                case 1853157223:
                                    if (!lowerCase2.equals("morningmode")) {
                                        break unknownCommand;
                                    }
                                    getRepository().refreshCurrent();
                                    ((MorningModeController) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(MorningModeController.class), null, null)).showMorningModeIntro(scope);
                                    break commandRun;
                                case 1919070660: {
                                    if (!lowerCase2.equals("togglematerialyou")) {
                                        break unknownCommand;
                                    }
                                    SharedPreferences preferences4 = getSharedPrefs();
                                    // The USE_MATERIAL_YOU_COLORS preference defaults to true, so
                                    // the first use turns it off. commit writes synchronously, so
                                    // the new value is stored before restartApp runs, which apply
                                    // would not guarantee.
                                    boolean z9 = !preferences4.getBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", true);
                                    SharedPreferences.Editor edit6 = preferences4.edit();
                                    edit6.putBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", z9);
                                    edit6.commit();
                                    AppRestarter.restartApp(homeActivity);
                                    break commandRun;
                                }
                                case 1978240046:
                                    lowerCase2.equals("shownldiconsinternal");
                                    break unknownCommand;
                                case 2036114922:
                                    if (!lowerCase2.equals("dumpusageinternal")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new RefreshJob(this, null), 3);
                                    break commandRun;
                                case 2088279153:
                                    if (!lowerCase2.equals("signout")) {
                                        break unknownCommand;
                                    }
                                    CoroutineBuilders.launch(scope, null, new SignOutCoroutine(this, null), 3);
                                    break commandRun;
                                default:
                                    break unknownCommand;
                            }
                            // The widget stack commands unlock widget stacks for pro users
                            if (!((AppRegistry) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null)).isFontSelected()) {
                                Toast.makeText(launcherActivity, R.string.purchase_pro_required, 0).show();
                            } else {
                                getRepository().refreshCurrent();
                                SharedPreferences.Editor edit5 = getSharedPrefs().edit();
                                edit5.putBoolean("dralalio.launcher.key.ALLOW_WIDGET_STACK", true);
                                edit5.apply();
                                DialogHost.DialogHostKt.createViewModelFor((DialogHost) this.dialogState.getValue(), WidgetStackDialog.DEFAULT);
                            }
                        }
                    }
                    // Every path that leaves commandRun, by a labeled break or by falling out of
                    // the switch and widget stack code, sets z3 to true and jumps past the failure
                    // assignment.
                    z3 = true;
                    break result;
                }
                StringMatcher.removePrefix("shortcut", lowerCase2);
            }
            z3 = false;
        }
        // On success, the view is refreshed only if the repository state equals the snapshot taken
        // before dispatch, and a short toast with a single emoji confirms. On failure, the error
        // dialog appears only when z is true, and it receives the original str rather than the
        // normalized text.
        if (z3) {
            if (Intrinsics.areEqual(stateBefore, getRepository().getState())) {
                getRepository().refreshCurrent();
            }
            Toast.makeText(homeActivity, "💡", 0).show();
        } else if (z) {
            DialogHost.DialogHostKt.createViewModelFor((DialogHost) this.dialogState.getValue(), new SecretCommandErrorHandler(str));
        }
        return z3;
    }

    /**
     * Reads repositoryState on every call. Commands that call getRepository more than once, as
     * executeCommand does before and after dispatch, each go back through getValue.
     */
    public final HomeRepository getRepository() {
        return (HomeRepository) this.repositoryState.getValue();
    }

    /**
     * Returns the Koin held by the global context, so root-scope lookups in this class use that
     * container.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Replaces each run of whitespace or dashes with one space, for display in the confirmation
     * dialog. executeCommand later removes those spaces. Example: "Check--Links" becomes "check
     * links" here and "checklinks" there.
     */
    public final void confirmAndRunCommand(String command, Integer num) {
        String lowerCase = command.toLowerCase(Locale.ROOT);
        String replaceAll = Pattern.compile("(\\s|-)+").matcher(lowerCase).replaceAll(" ");
        boolean z = false;
        // With a token num, the command skips confirmation only if num equals
        // Objects.hash(command, salt). That is 31 × (31 + command.hashCode()) + salt.hashCode() in
        // wrapping int arithmetic. The hash uses the original command, so its case, spaces and
        // dashes must match the text the token was computed from.
        if (num != null) {
            // A hash of the command and a per-install salt lets the command skip the confirmation
            String salt = getSharedPrefs().getString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", null);
            // The salt is created once per install as a random UUID string and persisted with
            // apply. A token made before the salt existed can only match by a hash collision.
            if (salt == null) {
                salt = UUID.randomUUID().toString();
                SharedPreferences.Editor edit = getSharedPrefs().edit();
                edit.putString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", salt);
                edit.apply();
            }
            if (Objects.hash(command, salt) == num.intValue()) {
                z = true;
            }
        }
        // A confirmed or token-approved command runs with z set to true, so an unknown command
        // still shows the error dialog. Otherwise ConfirmCommandContent receives the spaced form
        // and this host.
        if (z) {
            executeCommand(replaceAll, true);
        } else {
            DialogHost.DialogHostKt.createViewModelFor((DialogHost) this.dialogState.getValue(), new ConfirmCommandContent(replaceAll, this));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has no members. The static Companion field holds the only instance created in this class.
     */
    public static final class Companion {
    }
}
