package app.di;

import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Exposes the save cache of the resolved Database.
public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();
    public DatabaseFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Y5hi1t37xA1QUnkLc single = (Y5hi1t37xA1QUnkLc) scopeArg;
        Ne8uC6pGVh2k14GpqBg4 params = (Ne8uC6pGVh2k14GpqBg4) paramsArg;
        return ((Database) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Database.class), null)).getSaveCache();
    }
}
