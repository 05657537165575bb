/*
 * Keeps the CompletableTaskSource it is built with in one final field.
 */
package app.di;

public final class ConfigHolder extends SettingsCallbackStub {
    public final CompletableTaskSource config;

    public ConfigHolder(CompletableTaskSource completableTaskSource) {
        this.config = completableTaskSource;
    }
}
