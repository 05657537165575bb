package app.di;

/**
 * A scrollbar section marked by a text, usually a label's initial; equal texts are one section.
 */
public final class TextSection extends Dimension {
    public final String text;

    public TextSection(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof TextSection && text.equals(((TextSection) other).text));
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "TextSection(" + text + ")";
    }
}
