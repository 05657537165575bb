/*
 * Callback contract: a no-argument refresh hook and a hook receiving one string.
 */
package app.di;

public interface IntegrationListener {
    void onRefresh();
    void onKeyChanged(String str);
}
