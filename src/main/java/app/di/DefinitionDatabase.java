package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

// Definition factory: resolves the dependencies of a SaveManager from the scope.
public final class DefinitionDatabase extends Lambda implements Function2 {
        public static final DefinitionDatabase INSTANCE = new DefinitionDatabase();

        public DefinitionDatabase() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope2 $this$single = (Scope2) receiver;
            return new SaveManager((CoroutineScope3) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(CoroutineScope3.class), (Function0) null), (SaveHelper) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(SaveHelper.class), (Function0) null), (Database) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(Database.class), (Function0) null), (SharedPreferences) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(SharedPreferences.class), (Function0) null), (DialogRenderer) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(DialogRenderer.class), (Function0) null));
        }
    }
