/*
 * Finds the oldest changelog entry newer than the version code saved in preferences and posts it
 * on the CHANGELOG channel with a callback that builds and shows its dialog. The constructor runs
 * this check at once. The saved code is the only state shared between the two steps.
 * onChangelogSeen stores the seen entry's code and then checks again, so entries are offered one
 * at a time in ascending order. A stored value of 901 turns the check off.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChangelogManager {
    public static final Companion Companion = new Companion();
    public final CoroutineScope scope;
    public final SharedPreferences prefs;
    public final SoundStore resources;
    public final CacheStore2 logger;
    public final AppLifecycle tracker;
    public final AppRegistry repository;
    public final EventBus dispatcher;

    public static final class Companion {
    }

    /**
     * checkChangelog runs last because it reads prefs, repository and dispatcher, so every field
     * must be assigned first.
     */
    public ChangelogManager(SharedPreferences sharedPreferences, AppRegistry localAppRepository, EventBus eventDispatcher, AppLifecycle analyticsManager, CacheStore2 appLogger, SoundStore resources, CoroutineScope scope) {
        this.prefs = sharedPreferences;
        this.repository = localAppRepository;
        this.dispatcher = eventDispatcher;
        this.tracker = analyticsManager;
        this.logger = appLogger;
        this.resources = resources;
        this.scope = scope;
        checkChangelog();
    }

    public final void checkChangelog() {
        // A missing key yields the default 901, so a fresh install returns early at the next check
        // just as a stored 901 does.
        int savedVersionCode = this.prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 901);
        if (savedVersionCode == 901) {
            return;
        }
        // Which entries come back depends on the flag from repository.isCancelled().
        Iterable entries = (Iterable) ChangelogUtil.getEntries(this.repository.isCancelled());
        List sinceEntries = new ArrayList();
        for (Object element : entries) {
            // The comparison is strict, so the entry whose code equals the saved one is never
            // offered again.
            if (((ChangelogEntry) element).versionCode > savedVersionCode) {
                sinceEntries.add(element);
            }
        }
        // Picks the oldest entry that is newer than the saved version
        Iterator iterator = sinceEntries.iterator();
        ChangelogEntry entry = null;
        // For saved 5 and entries 6, 8, 7, the list is [6, 8, 7] and the loop keeps 6. Among equal
        // codes the earliest wins, since only a strictly smaller code replaces the candidate.
        if (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (!iterator.hasNext()) {
                entry = (ChangelogEntry) candidate;
            } else {
                int minVersion = ((ChangelogEntry) candidate).versionCode;
                do {
                    Object next = iterator.next();
                    int v = ((ChangelogEntry) next).versionCode;
                    if (minVersion > v) {
                        minVersion = v;
                        candidate = next;
                    }
                } while (iterator.hasNext());
                entry = (ChangelogEntry) candidate;
            }
        }
        // With nothing newer, 901 is written, so later checks stop at the early return.
        if (entry == null) {
            this.prefs.edit().putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 901).apply();
            return;
        }
        // Shows the changelog dialog for the dispatched action
        final class ChangelogDialogCallback extends Lambda implements Function1 {
            public ChangelogDialogCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ChangelogAction action = (ChangelogAction) o;
                ChangelogManager manager = ChangelogManager.this;
                SoundStore store = manager.resources;
                ButtonCheckAction primaryAction = new ButtonCheckAction(manager, action);
                ChangelogSecondaryAction secondaryAction = new ChangelogSecondaryAction(manager, action);
                ChangelogEntry actionEntry = action.entry;
                LearnMoreDialogAction spec = new LearnMoreDialogAction(actionEntry, store, primaryAction, secondaryAction);
                dralalio.launcher.dialog.DialogHost.Companion.show(store.host, spec);
                return Unit.INSTANCE;
            }
        }
        // Posting only queues the entry. The dialog is built when the callback is invoked with a
        // ChangelogAction.
        this.dispatcher.post(ChannelType.CHANGELOG, new ChangelogAction(this, entry, new ChangelogDialogCallback()));
    }

    /**
     * The version is stored before the check is repeated, so that check filters past the entry
     * just seen. With saved 5 and seen 6, the next check offers 7 and does not offer 6 again.
     */
    public static final void onChangelogSeen(ChangelogManager manager, ChangelogAction action, boolean dontShowAgain) {
        manager.prefs.edit().putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", action.entry.versionCode).apply();
        manager.dispatcher.post(ChannelType.CHANGELOG, action);
        manager.checkChangelog();
        // The follow-up is launched only when dontShowAgain is set and Math.random() is below 0.5,
        // so about half of those calls.
        if (dontShowAgain && !(Math.random() >= 0.5)) {
            BuildersKt.launch(manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangelogFollowUpTask(manager, null));
        }
    }
}
