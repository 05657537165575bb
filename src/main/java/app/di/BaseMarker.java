/*
 * Empty abstract base class; it declares no members at all.
 */
package app.di;

public abstract class BaseMarker {
}
