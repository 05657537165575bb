package app.di;

/**
 * The character a letter tile shows for a name: its first character that is not white space, in
 * upper case. It may be a digit or a symbol (callers that want a letter check it); null when the
 * text is null or blank.
 */
public final class LetterExtractor {
    private LetterExtractor() {
    }

    public static Character extractLetter(CharSequence text) {
        if (text == null) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c)) {
                return Character.toUpperCase(c);
            }
        }
        return null;
    }
}
