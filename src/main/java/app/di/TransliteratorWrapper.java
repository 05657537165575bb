/*
 * Puts text transliteration behind one abstract method with two implementations in the nested
 * Companion: one calls an android.icu Transliterator directly, the other invokes a stored Method
 * on a stored object by reflection. Callers choose the implementation once and then use only
 * transliterate.
 */
package app.di;

import android.icu.text.Transliterator;

import java.lang.reflect.Method;

/**
 * The ICU transliterator that LocaleTransliterator builds from its rules: the platform's own
 * (Android 10 and up), or the same class reached through reflection on older platforms. A failed
 * transliteration gives null.
 */
public abstract class TransliteratorWrapper {
    public static final Companion Companion = new Companion();

    public abstract String transliterate(String text);

    public static final class Companion {
        public static final class NativeTransliterator extends TransliteratorWrapper {
            public final Transliterator transliterator;

            public NativeTransliterator(Transliterator transliterator) {
                this.transliterator = transliterator;
            }

            @Override
            public String transliterate(String text) {
                return transliterator.transliterate(text);
            }
        }

        public static final class ReflectiveTransliterator extends TransliteratorWrapper {
            public final Object instance;
            public final Method transliterate;

            /**
             * The method must take one String argument and be callable on instance, since
             * transliterate passes exactly that.
             */
            public ReflectiveTransliterator(Object instance, Method transliterate) {
                this.instance = instance;
                this.transliterate = transliterate;
            }

            @Override
            public String transliterate(String text) {
                try {
                    // A target that throws arrives wrapped in InvocationTargetException; a
                    // non-String result fails the cast; the catch takes both.
                    return (String) transliterate.invoke(instance, text);
                } catch (Exception e) {
                    // The exception is logged, not rethrown, so callers see only the null.
                    Coroutines.logError(e);
                    return null;
                }
            }
        }
    }
}
