package app.di;

/**
 * Turns a label into the one initial that the app list's alphabet sections show (LocaleTransliterator:
 * the device locales' scripts turned into an uppercase ASCII letter).
 */
public interface TextTransformer {
    String initial(String label);
}
