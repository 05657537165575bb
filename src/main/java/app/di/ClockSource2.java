/*
 * Interface exposing a name, a state flow and a config, with stop and attach operations, plus a
 * shared Companion instance.
 */
package app.di;

public interface ClockSource2 {

  Companion Companion = ClockSource2.Companion.DEFAULT;

  void stop();

  String getName();

  FontStateFlow getState();

  FontSet getConfig();

  void attach(DialogFactoryImpl factory);

  final class Companion {
    public static final Companion DEFAULT = new Companion();
  }
}
