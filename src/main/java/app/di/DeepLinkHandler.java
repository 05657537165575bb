/*
 * Turns incoming URIs into app navigation or actions. handleUri accepts three forms. The first is
 * the niagara scheme, where the host is the route name. The second is an https link on
 * app-home.example whose path starts with /app-link/, where the rest of the path is the route. The
 * third is the short-link.example host, where a first path segment of c runs a command and
 * anything else opens the default dialog. Routes from the first two forms go through
 * routeDeepLink, which stops early on a boot-state check and otherwise hands each known route name
 * to one collaborator. Unknown or missing routes open the default dialog.
 */
package app.di;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.Iterator;

public final class DeepLinkHandler {
    public static final Companion Companion = new Companion();
    public final AgendaController agendaNavigator;
    public final CoroutineScope scope;
    public final SearchNavigator searchNavigator;
    /**
     * Both the short-link command path and the secret-command route reach the command handler
     * through getValue, at the moment the command runs.
     */
    public final Lazy<SecretCommandHandler> commandHandler;
    public final InitiativeManager initiativeManager;
    public final AuthManager authManager;
    public final MorningModeController morningModeController;
    public final dralalio.launcher.dialog.DialogHost dialogManager;
    public final ActionRunner purchaseManager;
    public final SharedPreferences prefs;
    public final Context context;
    public final Clock3 nextActionProvider;
    public final ListItemFactory itemFactory;
    public final ListSelection featureFlags;

    public static final class Companion {
    }

    public DeepLinkHandler(Lazy<SecretCommandHandler> commandHandler, CoroutineScope util, Context context,
                           SharedPreferences prefs, AgendaController agendaController,
                           SearchNavigator searchNavigator, AuthManager authManager,
                           Clock3 nextActionProvider, dralalio.launcher.dialog.DialogHost dialogManager,
                           ActionRunner purchaseManager, InitiativeManager initiativeManager,
                           ListItemFactory itemFactory, ListSelection featureFlags,
                           MorningModeController morningModeController) {
        this.commandHandler = commandHandler;
        // The lifecycle scope is the one used for every coroutine launch below and for enabling
        // morning mode.
        this.scope = util;
        this.context = context;
        this.prefs = prefs;
        this.agendaNavigator = agendaController;
        this.searchNavigator = searchNavigator;
        this.authManager = authManager;
        this.nextActionProvider = nextActionProvider;
        this.dialogManager = dialogManager;
        this.purchaseManager = purchaseManager;
        this.initiativeManager = initiativeManager;
        this.itemFactory = itemFactory;
        this.featureFlags = featureFlags;
        this.morningModeController = morningModeController;
    }

    /**
     * Returns false only when the URI matches none of the three forms. Every recognized form
     * returns true, even when it ends in the default dialog or is stopped by the boot check.
     */
    public final boolean handleUri(Uri uri) {
        if (!Intrinsics.areEqual(uri.getScheme(), "niagara")) {
            if (Intrinsics.areEqual(uri.getScheme(), "https") && Intrinsics.areEqual(uri.getHost(), "app-home.example")
                    && uri.getPath() != null && StringsKt.startsWith(uri.getPath(), "/app-link/", false)) {
                String path = uri.getPath();
                routeDeepLink(uri, path != null ? StringsKt.removePrefix(path, "/app-link/") : null);
                return true;
            }

            // The short-link host is checked whatever the scheme is, so any non-niagara URI on
            // that host reaches here.
            if (!Intrinsics.areEqual(uri.getHost(), "short-link.example")) {
                return false;
            }
            String shortPath = uri.getPath();
            String str;
            if (shortPath != null) {
                // Takes the first path segment: /c/reboot gives c. A missing path leaves it null,
                // which is not c and so opens the default dialog.
                Iterator<?> components = StringsKt.split(StringsKt.removePrefix(shortPath, "/"), new String[]{"/"}, false, 0).iterator();
                str = (String) (!components.hasNext() ? null : components.next());
            } else {
                str = null;
            }
            if (!Intrinsics.areEqual(str, "c")) {
                DialogMode defaultMode = DialogMode.DEFAULT;
                dralalio.launcher.dialog.DialogHost.DialogHostKt.openDialog(this.dialogManager, defaultMode);
                return true;
            }
            // Short links of the form /c/<command> run a command
            String path2 = uri.getPath();
            if (path2 == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // For /c/reboot the command is reboot, and no key is passed, unlike the secret-command
            // route.
            String command = StringsKt.removePrefix(path2, "/c/");
            this.commandHandler.getValue().confirmAndRunCommand(command, null);
            return true;
        } else {
            this.routeDeepLink(uri,uri.getHost());
        }
        return true;
    }

    /**
     * str is the route name and may be null; uri is kept for the routes that read query
     * parameters.
     */
    public final void routeDeepLink(Uri uri,String str){
        // When the boot-state check on prefs is true, the link is only logged and nothing opens,
        // whichever route was asked for.
        if(LauncherBootstrap.Companion.checkBootState(this.prefs)){
            DatabaseLog.logBlocked(context);
            return;
        }
        DialogMode TYPE1 = DialogMode.DEFAULT;
        if (str != null) {
            // Routes are bucketed by hashCode and then confirmed with equals. A different string
            // with the same hash breaks out to the default dialog instead of running the wrong
            // route.
            switch (str.hashCode()) {
                case -1419699188:
                    if (str.equals("agenda")) {
                        agendaNavigator.openAgenda();
                        return;
                    }
                    break;
                case -1008770331:
                    if (str.equals("orders")) {
                        // Orders and new-year work each run as a coroutine on the stored scope
                        // rather than on the caller's thread.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenOrdersLambda(this,null));
                        return;
                    }
                    break;
                case -906336856:
                    if (str.equals("search")) {
                        searchNavigator.openSearch();
                        return;
                    }
                    break;
                case -664205865:
                    if (str.equals("external-purchase-succeeded")) {
                        // The pro route and both external purchase results make the same bindView
                        // call with an unknown source, so they differ only by name.
                        purchaseManager.bindView(null, ProSource.UNKNOWN);
                        return;
                    }
                    break;
                case -485203666:
                    if (str.equals("secret-command")) {
                        // cmd is required, and a link without it does nothing; key is optional and
                        // a missing key is passed as null.
                        String command = uri.getQueryParameter("cmd");
                        if (command == null) {
                            return;
                        }
                        String key = uri.getQueryParameter("key");
                        Integer keyValue = key != null ? StringsKt.toIntOrNull(key) : null;
                        commandHandler.getValue().confirmAndRunCommand(command, keyValue);
                        return;
                    }
                    break;
                case 111277:
                    if (str.equals("pro")) {
                        purchaseManager.bindView(null, ProSource.UNKNOWN);
                        return;
                    }
                    break;
                case 518341510:
                    if (str.equals("dw-initiative")) {
                        InitiativeManager initiator = this.initiativeManager;
                        InitiativeTask job = new InitiativeTask(0,initiator);
                        // The task is posted to the initiative manager's handler, so it runs later
                        // on that handler's thread while this method returns at once.
                        initiator.handler.post(job);
                        return;
                    }
                    break;
                case 762442887:
                    if (str.equals("external-purchase-failed")) {
                        purchaseManager.bindView(null, ProSource.UNKNOWN);
                        return;
                    }
                    break;
                case 1331299402:
                    if (str.equals("new-year")) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendStartLambda(this,null));
                        return;
                    }
                    break;
                case 1554144780:
                    if (str.equals("morning-mode")) {
                        morningModeController.enable(scope);
                        return;
                    }
                    break;
                case 2088215349:
                    if (str.equals("sign-in")) {
                        String email = uri.getQueryParameter("email");
                        String code = uri.getQueryParameter("code");
                        if (email != null && code != null) {
                            // With both email and code present, sign-in runs as a coroutine on the
                            // stored scope.
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkSignInLambda(this,email,code,null));
                            return;
                        }
                        // Only one of the two parameters is an invalid link
                        if (email == null && code == null) {
                            // A bare sign-in link with neither parameter shows the sign-in screen.
                            authManager.showSignIn();
                        } else {
                            dralalio.launcher.dialog.DialogHost.DialogHostKt.openDialog(dialogManager, TYPE1);
                        }
                        return;
                    }
                    break;
            }
        }
        // Reached for a null route, an unknown name, or a hash match whose equals check failed.
        dralalio.launcher.dialog.DialogHost.DialogHostKt.openDialog(dialogManager, TYPE1);
        return;
    }
}
