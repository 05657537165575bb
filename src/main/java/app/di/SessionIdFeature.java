/*
 * A feature backed by a measurement phenotype flag for client session IDs that defaults to true.
 * isEnabled reads the flag on each call, and initialize does nothing.
 */
package app.di;

public final class SessionIdFeature implements Feature {

    public static final BooleanPreferenceConverter sessionIdFlag = new PreferenceSpec(PhenotypeUris.getMeasurementUri(), true, true).flag("measurement.sessionid.enable_client_session_id", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) sessionIdFlag.get();
    }

    @Override
    public final void initialize() {}
}
