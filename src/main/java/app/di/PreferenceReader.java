package app.di;

/**
 * What RegistryAction binds as PreferenceReader (ReaderFactory builds it). Neither this class nor its definition stands in the
 * first commit, no file looks it up and nothing calls a member of it, so it holds nothing (the
 * remote settings that PreferencesStore reads are the SettingsReader).
 */
public final class PreferenceReader {
}
