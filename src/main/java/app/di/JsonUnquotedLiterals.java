/*
 * Holds a descriptor for JSON unquoted literals and maps a JSON primitive's text to a Boolean.
 */
package app.di;

public final class JsonUnquotedLiterals {
    public static final InlineDescriptor unquotedLiteralDescriptor =
        HexUtil.newSerialized("kotlinx.serialization.json.JsonUnquotedLiteral", StringSerializer.INSTANCE);

    public static final Boolean toBooleanOrNull(JsonPrimitive jsonPrimitive) {
        String content = jsonPrimitive.getContent();
        String[] strArr = JsonLiterals.literals;

        // Matching ignores case, so "True" gives true, and any other content yields null rather
        // than an exception.
        if (StringUtils2.equalsIgnoreCase(content, "true")) {
            return true;
        } else if (StringUtils2.equalsIgnoreCase(content, "false")) {
            return false;
        } else {
            return null;
        }
    }
}
