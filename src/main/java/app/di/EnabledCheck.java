/*
 * One-method interface that reports an enabled state through isEnabled.
 */
package app.di;

public interface EnabledCheck {
    boolean isEnabled();
}
