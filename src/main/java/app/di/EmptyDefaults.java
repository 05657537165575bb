package app.di;

public final class EmptyDefaults {}
