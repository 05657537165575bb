/*
 * Immutable icon description combining a drawable, a shape factory, padding, an optional color
 * spec and label, and two flags. equals and hashCode both cover all seven fields, so two specs
 * built from equal parts are interchangeable as keys in hash-based collections.
 */
package app.di;

import android.graphics.drawable.Drawable;

public final class IconSpec extends IconSource {
    public final boolean animated;
    public final boolean clipped;
    public final IconStyle.ColorSpec colorSpec;
    public final Drawable icon;
    public final String label;
    public final Factory shape;
    public final int padding;

    public IconSpec(Drawable drawable, Factory factory, int i, IconStyle.ColorSpec colorSpec, String str, boolean z, boolean z2) {
        this.icon = drawable;
        this.shape = factory;
        this.padding = i;
        this.colorSpec = colorSpec;
        this.label = str;
        this.clipped = z;
        this.animated = z2;
    }

    @Override // app.di.IconSource
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override // app.di.IconSource
    public final Factory getShape() {
        return this.shape;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the usual multiply-by-31 scheme in declaration order: icon,
        // shape, padding, colorSpec, label, then the two flags.
        int iHashCode = (this.shape.hashCode() + (this.icon.hashCode() * 31)) * 31;
        int i = 0;
        int iHashCode2 = (IntEnums.hashOf(this.padding) + iHashCode) * 31;
        IconStyle.ColorSpec colorSpec = this.colorSpec;
        // colorSpec and label may be null and then contribute 0.
        int iHashCode3 = (iHashCode2 + (colorSpec == null ? 0 : colorSpec.hashCode())) * 31;
        String str = this.label;
        if (str != null) {
            i = str.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((((iHashCode3 + i) * 31) + (this.clipped ? 1231 : 1237)) * 31) + (this.animated ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IconSpec) {
            IconSpec iconSpec = (IconSpec) obj;
            // padding and the flags compare by value; the other fields use null-tolerant equality.
            if (ObjectsUtils.areEqual(this.icon, iconSpec.icon) && ObjectsUtils.areEqual(this.shape, iconSpec.shape) && this.padding == iconSpec.padding && ObjectsUtils.areEqual(this.colorSpec, iconSpec.colorSpec) && ObjectsUtils.areEqual(this.label, iconSpec.label) && this.clipped == iconSpec.clipped && this.animated == iconSpec.animated) {
                return true;
            }
        }
        return false;
    }
}
