package common;

import java.util.Objects;

/** Equality that takes nulls (kotlin's Intrinsics.areEqual, as the wallpaper tiles name it). */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
