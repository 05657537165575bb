/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): hears the
 * outcome of a request to turn the launcher integration on or off in the Sesame app.
 */
package ninja.sesame.lib.bridge.v1;

public interface SesameIntegrationStateCallback {
    void onIntegrationStateChanged(boolean enabled);
}
