/*
 * Gives access to the global Koin instance, failing loudly when Koin has not been started.
 */
package app.di;

public interface KoinAware {

    public static final class KoinHolder {
        public static Koin requireKoin() {
            Koin koin = KoinGlobals.koinInstance;
            // The global stays null until Koin is started, so calling this too early throws
            // IllegalStateException.
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return koin;
        }
    }

    public Koin getKoin();
}
