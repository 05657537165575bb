package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class SaveRepositoryFactory extends Lambda implements Function2 {
    public static final SaveRepositoryFactory INSTANCE = new SaveRepositoryFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new SaveRepository((CoroutineScope3) _this.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null), (Database) _this.get(null, Reflection.getOrCreateKotlinClass(Database.class), null), (SharedPreferences) _this.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null));
    }

    public SaveRepositoryFactory() {
        super(2);
    }
}
