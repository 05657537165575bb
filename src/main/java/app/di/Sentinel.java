/*
 * Empty final class with no state or behaviour of its own.
 */
package app.di;

public final class Sentinel {}
