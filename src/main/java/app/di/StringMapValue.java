package app.di;

import java.util.Map;

/**
 * Parsed value whose content is a string-to-string map.
 */
public final class StringMapValue extends ParsedValue<Map<String, String>> {}
