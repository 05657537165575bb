package app.di;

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
            Scope2 $this$single = (Scope2) receiver;
            return new DialogSetup((CoroutineScope3) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(CoroutineScope3.class), (Function0)
            null), (SharedPreferences) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(SharedPreferences.class), (Function0)
            null), (SettingsStore) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(SettingsStore.class), (Function0)
            null), (AnalyticsTracker2) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(AnalyticsTracker2.class), (Function0)
            null), (DialogRenderer) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DialogRenderer.class), (Function0)
            null), (DialogHost) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DialogHost.class), (Function0)
            null), (PageLoader) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(PageLoader.class), (Function0)
            null), (ConfigStore) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(ConfigStore.class), (Function0)
            null), (DialogTypes.DialogPayload) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DialogTypes.DialogPayload.class), (Function0)
            null), (ChangeTicker) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(ChangeTicker.class), (Function0)
            null), (SaveService) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(SaveService.class), (Function0)
            null), (JobRunner) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(JobRunner.class), (Function0)
            null), (DownloadQueue) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DownloadQueue.class), (Function0)
            null));
        }
    }
