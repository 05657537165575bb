/*
 * Loads an icon drawable from another package's resources. The request carries that package, a
 * fallback resource name and an optional icon-package and icon-name pair. When both parts of the
 * pair are set, the pair is first resolved through the package's table. The resolved name, or else
 * the fallback name, is then looked up as a drawable in the prepared package's resources, and
 * every failure yields null instead of throwing.
 */
package app.di;

import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import timber.log.Timber;

public final class PackageIconRequest extends ActivityIconRequest {
    public final String iconPackage;
    public final String iconName;
    public final String packageName;

    /**
     * packageName2 is stored here, while name goes to the superclass, which exposes it as the name
     * field that serves as the fallback drawable name.
     */
    public PackageIconRequest(String packageName2, String name, String iconPackage2, String iconName2) {
        super(name);
        this.packageName = packageName2;
        this.iconPackage = iconPackage2;
        this.iconName = iconName2;
    }

    @Override
    public final String getIconPackage() {
        return this.iconPackage;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final String getIconName() {
        return this.iconName;
    }

    // As an AppIdentity (the stored custom icon's columns): the app's package is the name, its
    // activity class the id, and the icon pack the icon comes from the version.
    @Override
    public final String getName() {
        return this.iconPackage;
    }

    @Override
    public final String getId() {
        return this.iconName;
    }

    @Override
    public final String getVersion() {
        return this.packageName;
    }

    @Override
    public final Drawable loadDrawable(CoroutineScopeHolder context) {
        String mappedTarget;
        String iconPackage = this.iconPackage;
        // A mapping is only attempted when iconPackage and iconName are both non-null and the
        // table opened for packageName is a ComponentParser; in every other case mappedTarget
        // stays null.
        if (iconPackage != null) {
            String iconName = this.iconName;
            if (iconName != null) {
                CustomIconProvider provider = context.getIconProviderFor(this.packageName);
                ComponentIconMap parser;
                if (provider instanceof ComponentIconMap) {
                    parser = (ComponentIconMap) provider;
                } else {
                    parser = null;
                }
                mappedTarget = parser != null ? parser.getDrawableName(new ComponentName(iconPackage, iconName)) : null;
            } else {
                mappedTarget = null;
            }
        } else {
            mappedTarget = null;
        }
        PackageResources resolved = context.loadPackResources(this.packageName);
        // A package that cannot be prepared gives no icon, even if a mapped name was found.
        if (resolved == null) {
            return null;
        }
        String iconName2 = mappedTarget != null ? mappedTarget : this.name;
        int resId = 0;
        Resources resources = resolved.getResources();
        // Empty names and names starting with a digit are never looked up, so resId stays 0 and
        // null is returned.
        if (!(iconName2.length() == 0) && !Character.isDigit(iconName2.charAt(0))) {
            try {
                resId = resources.getIdentifier(iconName2, "drawable", resolved.getPackageName());
            } catch (Exception e) {
                // lookup failure is treated as a missing icon
            }
        }
        Drawable drawable = null;
        if (resId != 0) {
            try {
                ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
                drawable = ResourcesCompat.getDrawable(resources, resId, null);
            } catch (Resources.NotFoundException e) {
                // missing drawable: no icon
            } catch (Exception e) {
                // Only unexpected failures are logged; a missing drawable returns null silently.
                Timber.e(e);
            }
        }
        return drawable;
    }
}
