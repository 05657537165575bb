/*
 * Final class with no fields or methods, so its instances hold no state.
 */
package app.di;

public final class Placeholder5 {
}
