package app.di;

import java.lang.reflect.AccessibleObject;

/**
 * Performs reflective operations on a field, method or constructor. Abstraction over differing behaviours pre and post Java 9.
 */
public abstract class ReflectionAccessor {

    /**
     * Chosen once at class load from the runtime major version; below 9 the legacy accessor is
     * used, otherwise the modern one.
     */
    public static final ReflectionAccessor instance = (BuildVersion.majorVersion < 9)
            ? new LegacyReflectionAccessor()
            : new ModernReflectionAccessor();

    /**
     * Attempts to make the provided field, method, or constructor accessible via reflection.
     *
     * @param accessibleObject the field, method, or constructor to make accessible.
     * @see AccessibleObject#setAccessible(boolean)
     */
    public abstract void makeAccessible(AccessibleObject accessibleObject);

}
