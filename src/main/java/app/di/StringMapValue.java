/*
 * Holds the full Map<String, String> type, generics included, for Gson to use when parsing.
 */
package app.di;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapValue extends TypeToken<Map<String, String>> {}
