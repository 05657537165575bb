package app.di;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's {@link Serializer} (EmptyStateFactory builds it for the Serializer binding): search keys
 * from the canonical decomposition of the text with its combining marks dropped.
 */
public final class EmptyState implements Serializer {
    private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{M}+");

    @Override
    public String format(CharSequence text, boolean lowerCase) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        String key = COMBINING_MARKS.matcher(decomposed).replaceAll("").trim();
        return lowerCase ? key.toLowerCase(Locale.ROOT) : key;
    }
}
