/*
 * The launcher's font service: the current typeface set and the name of its font, a flow that
 * emits each new set, a re-check when the launcher resumes, and the font picker sheet, plus a
 * shared Companion instance.
 */
package app.di;

import kotlinx.coroutines.flow.SharedFlow;

public interface ClockSource2 {

  Companion Companion = ClockSource2.Companion.DEFAULT;

  void refreshOnResume();

  String getFontName();

  SharedFlow<TypefaceSet> getFontState();

  TypefaceSet getFontSet();

  /** The font set under the name the yearly review's counter asks for (UsageCounterAnimator). */
  default TypefaceSet getTypefaceProvider() {
    return getFontSet();
  }

  void collectFontChanges(DialogFactoryImpl factory);

  final class Companion {
    public static final Companion DEFAULT = new Companion();
  }
}
