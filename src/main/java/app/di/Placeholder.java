/*
 * Empty class with no fields, methods or constructor of its own.
 */
package app.di;

public final class Placeholder {

}
