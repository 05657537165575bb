package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.DialogTypes;

// Definition factory: resolves the dependencies of a DialogSetup from the scope.
public final class DefinitionPreferences extends Lambda implements Function2 {
        public static final DefinitionPreferences INSTANCE = new DefinitionPreferences();

        public DefinitionPreferences() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope $this$single = (Scope) receiver;
            return new DialogSetup((CoroutineScope) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(CoroutineScope.class), (Function0)
            null), (SharedPreferences) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), (Function0)
            null), (SettingsStore) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(SettingsStore.class), (Function0)
            null), (AnalyticsTracker2) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), (Function0)
            null), (DialogRenderer) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(DialogRenderer.class), (Function0)
            null), (DialogHost) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(DialogHost.class), (Function0)
            null), (PageLoader) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(PageLoader.class), (Function0)
            null), (ConfigStore) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(ConfigStore.class), (Function0)
            null), (DialogTypes.DialogPayload) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(DialogTypes.DialogPayload.class), (Function0)
            null), (ChangeTicker) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(ChangeTicker.class), (Function0)
            null), (SaveService) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(SaveService.class), (Function0)
            null), (JobRunner) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(JobRunner.class), (Function0)
            null), (DownloadQueue) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(DownloadQueue.class), (Function0)
            null));
        }
    }
