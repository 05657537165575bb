package app.di;

/**
 * What marks a section of a list on the alphabet scrollbar and its handle: a text
 * ({@link TextSection}) or an icon ({@link IconSection}).
 */
public abstract class Dimension {
    /** The section of an item that has no letter of its own ("#"). */
    public static final Dimension DEFAULT = new TextSection("#");

    /** The Kotlin companion through which the list rows reach DEFAULT. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
