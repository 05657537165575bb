/*
 * Holds a shared array of the PRIMARY and SECONDARY elements.
 */
package app.di;

public final class DefaultElements {

    public static final Element[] ALL = new Element[]{Elements.PRIMARY, Elements.SECONDARY};
}
