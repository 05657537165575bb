/*
 * Reflective access to Typeface.createFromFamiliesWithDefault. The first method looks it up for a
 * given font family class, and the second wraps one family in an array and calls it, using the
 * fontFamilyClass and createMethod inherited from ReflectionHelper.
 */
package app.di;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceReflector extends ReflectionHelper {
    @Override
    public final Method obtainCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // The one-element array exists only to supply the array class, because the target
        // parameter is an array of families.
        Object instance = Array.newInstance(cls, 1);
        Method declaredMethod = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", instance.getClass(), String.class, int.class, int.class);
        // setAccessible lets later invoke calls pass Java access checks.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object instance = Array.newInstance(fontFamilyClass, 1);
            Array.set(instance, 0, obj);
            // The receiver is null because the method is static; it passes the name sans-serif and
            // -1 for both int parameters.
            return (Typeface) createMethod.invoke(null, instance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Checked reflection failures are rethrown as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
