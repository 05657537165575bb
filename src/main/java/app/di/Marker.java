/*
 * Empty final class with no fields or methods, usable only as a type or as an instance identity.
 */
package app.di;

public final class Marker {
    
}
