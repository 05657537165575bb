/*
 * Key that combines a ComponentName with a user id. It is compared on both fields and printed with
 * the component hidden.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentName;

public final class ComponentUserKey {
    public final ComponentName component;
    public final long userId;

    public ComponentUserKey(ComponentName c, long id) {
        this.component = c;
        this.userId = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComponentUserKey)) return false;
        ComponentUserKey component = (ComponentUserKey) o;
        // The components are compared through Intrinsics.areEqual, and userId must match exactly.
        return Intrinsics.areEqual(this.component, component.component) && userId == component.userId;
    }

    @Override
    public final int hashCode() {
        return 31 * component.hashCode() + Long.hashCode(userId);
    }

    @Override
    public final String toString() {
        component.toString();
        // Only userId appears in the text; the component is replaced by a fixed mask.
        return "Cks(c={***}, u=" + userId + ")";
    }
}
