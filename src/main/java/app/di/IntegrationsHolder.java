/*
 * Empty final class with no fields, constructors or methods.
 */
package app.di;

public final class IntegrationsHolder {
}
