/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): hears when the
 * connection to the Sesame app opens or closes.
 */
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
