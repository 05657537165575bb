/*
 * Reports a single on-or-off state through isEnabled.
 */
package app.di;

public interface Toggle {

    public boolean isEnabled();
}
