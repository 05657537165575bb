package app.di;

/**
 * What marks a section of a list on the alphabet scrollbar and its handle: a text
 * ({@link TextSection}) or an icon ({@link IconSection}).
 */
public abstract class Dimension {
}
