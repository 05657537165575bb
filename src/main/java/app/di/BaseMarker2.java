/*
 * Abstract class with no members, usable only as a common supertype.
 */
package app.di;

public abstract class BaseMarker2 {}
