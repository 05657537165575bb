/*
 * Builds a DialogSetup, the widest constructor in this group, with thirteen arguments. Each one is
 * looked up by class in the Koin scope passed as the receiver, with no qualifier and no
 * parameters, and they are passed in constructor order. Several of these types are also resolved
 * by the other definitions here: CoroutineScope, SharedPreferences, Navigator, AnalyticsTracker2
 * and DialogPayload. A change to the binding of any of them therefore affects those objects too.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.BaseDialog;

// Definition factory: resolves the dependencies of a DialogSetup from the scope.
public final class DefinitionPreferences extends Lambda implements Function2 {
        /**
         * A single instance serves all calls since invoke reads no fields.
         */
        public static final DefinitionPreferences INSTANCE = new DefinitionPreferences();

        public DefinitionPreferences() {
            // Declares two parameters to satisfy Function2.
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            // The cast assumes Koin always supplies a Scope as receiver, and the second argument
            // is unused.
            Scope $this$single = (Scope) receiver;
            // Arguments are evaluated left to right, so CoroutineScope is resolved first and
            // DownloadQueue last. If any of the thirteen classes lacks an unqualified definition,
            // Koin throws before the constructor runs. Reordering the constructor parameters means
            // reordering these casts to match.
            return new DialogSetup((CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), (Qualifier) null, (Function0)
            null), (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), (Qualifier) null, (Function0)
            null), (SettingsStore) $this$single.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), (Qualifier) null, (Function0)
            null), (AnalyticsTracker2) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), (Qualifier) null, (Function0)
            null), (Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), (Qualifier) null, (Function0)
            null), (DialogHost) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), (Qualifier) null, (Function0)
            null), (PageLoader) $this$single.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), (Qualifier) null, (Function0)
            null), (ConfigStore) $this$single.get(JvmClassMappingKt.getKotlinClass(ConfigStore.class), (Qualifier) null, (Function0)
            null), (BaseDialog.DialogPayload) $this$single.get(JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class), (Qualifier) null, (Function0)
            null), (ChangeTicker) $this$single.get(JvmClassMappingKt.getKotlinClass(ChangeTicker.class), (Qualifier) null, (Function0)
            null), (SaveService) $this$single.get(JvmClassMappingKt.getKotlinClass(SaveService.class), (Qualifier) null, (Function0)
            null), (LauncherIconCache) $this$single.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), (Qualifier) null, (Function0)
            null), (DownloadQueue) $this$single.get(JvmClassMappingKt.getKotlinClass(DownloadQueue.class), (Qualifier) null, (Function0)
            null));
        }
    }
