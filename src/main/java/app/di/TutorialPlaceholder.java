package app.di;

/**
 * An empty final class with no fields or methods, only the default constructor.
 */
public final class TutorialPlaceholder {
}
