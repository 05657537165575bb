package app.di;

/**
 * What marks a section of a list on the alphabet scrollbar and its handle: a text
 * ({@link TextSection}) or an icon ({@link IconSection}). Sections order as a list shows them
 * (FeedOrder, the items' default order): the sections marked by an icon (a list's own groups) first,
 * by their label, then the texts in their order ("#" before the letters).
 */
public abstract class Dimension implements Comparable<Dimension> {
    /** The section of an item that has no letter of its own ("#"). */
    public static final Dimension DEFAULT = new TextSection("#");

    /** The Kotlin companion through which the list rows reach DEFAULT. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public int compareTo(Dimension other) {
        boolean isText = this instanceof TextSection;
        boolean otherIsText = other instanceof TextSection;
        if (isText && otherIsText) {
            return ((TextSection) this).text.compareTo(((TextSection) other).text);
        }
        if (isText != otherIsText) {
            return isText ? 1 : -1;
        }
        if (this instanceof IconSection && other instanceof IconSection) {
            return ((IconSection) this).label.compareTo(((IconSection) other).label);
        }
        return 0;
    }
}
