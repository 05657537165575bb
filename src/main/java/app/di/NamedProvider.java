package app.di;

import android.content.Context;

/**
 * Each get resolves a Context from the scope, asks the factory for a string and wraps it with the
 * fixed name in a new NamedValue; nothing is cached, so every call builds a fresh value.
 */
public final class NamedProvider implements ValueProvider {
  public NamedProvider(final String name, final NameSources.ContextNameProvider factory) {
    this.name = name;
    this.factory = factory;
  }

  @Override
  public final Object get(final ResolutionScope scope) {
    final Context context = scope.resolve(Context.class);
    final String value = this.factory.provideName(context);
    return new NamedValue(this.name, value);
  }

  public final String name;

  public final NameSources.ContextNameProvider factory;
}
