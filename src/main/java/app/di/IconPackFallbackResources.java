/*
 * Holds the fallback drawables an icon pack declares for apps it has no icon for, with value
 * semantics. Instances compare, hash and print by all five fields, so two built from the same pack
 * and resource names are interchangeable as map keys.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IconPackFallbackResources {
    public final List<String> backgroundIconsResList;
    public final String foregroundIconRes;
    public final PackageResources iconPackResources;
    public final String iconMaskRes;
    public final float scale;

    /**
     * The background list is kept as the caller's own list, not copied, so later changes to it
     * change this value's equality and hash.
     */
    public IconPackFallbackResources(PackageResources iconPack, List arrayList, String str, String str2, float f) {
        this.iconPackResources = iconPack;
        this.backgroundIconsResList = arrayList;
        this.foregroundIconRes = str;
        this.iconMaskRes = str2;
        this.scale = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconPackFallbackResources)) {
            return false;
        }
        IconPackFallbackResources iconPackFallbackResources = (IconPackFallbackResources) obj;
        // Float.compare is used for scale, so NaN equals NaN while 0.0f and -0.0f count as
        // different.
        return Intrinsics.areEqual(this.iconPackResources, iconPackFallbackResources.iconPackResources) && Intrinsics.areEqual(this.backgroundIconsResList, iconPackFallbackResources.backgroundIconsResList) && Intrinsics.areEqual(this.foregroundIconRes, iconPackFallbackResources.foregroundIconRes) && Intrinsics.areEqual(this.iconMaskRes, iconPackFallbackResources.iconMaskRes) && Float.compare(this.scale, iconPackFallbackResources.scale) == 0;
    }

    public final int hashCode() {
        // Hash is the usual base-31 fold in field order; the pack and background list are
        // dereferenced directly, so hashCode needs both non-null, while the two resource names
        // hash as 0 when null.
        int hashCode = (this.backgroundIconsResList.hashCode() + (this.iconPackResources.hashCode() * 31)) * 31;
        String str = this.foregroundIconRes;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.iconMaskRes;
        return Float.floatToIntBits(this.scale) + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "IconPackFallbackResources(iconPackResources=" + this.iconPackResources + ", backgroundIconsResList=" + this.backgroundIconsResList + ", foregroundIconRes=" + this.foregroundIconRes + ", iconMaskRes=" + this.iconMaskRes + ", scale=" + this.scale + ")";
    }
}
