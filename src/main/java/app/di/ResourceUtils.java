package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class ResourceUtils {

    /**
     * Retrieves the app's google_app_id within it's strings.xml file.
     *
     * @param packageName The optional package name of your application.  If null or empty, the
     *                    package of the current application is used.
     */
    public static String getGoogleAppId(Context context, String packageName) {
        Checks2.check(context);
        Resources resources = context.getResources();
        // An identifier of 0 means the resource does not exist, so a missing google_app_id gives
        // null instead of throwing.
        int identifierOrZeroUnqualifiedName = resources.getIdentifier("google_app_id", "string", !TextUtils.isEmpty(packageName) ? packageName : PackageNames.getPackageName(context));
        if (identifierOrZeroUnqualifiedName == 0) {
            return null;
        }
        // The identifier can exist and still fail to load, for example when it is not defined for
        // the current configuration; that case also gives null.
        try {
            return resources.getString(identifierOrZeroUnqualifiedName);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    /**
     * Returns the value reference by {@code value} given a list of {@code keys} and {@code values}.
     * <p>
     * This method gives precedence to keys at the beginning of the list.  For example, if
     * {@code value} is "None" and {@code keys} is {"A", "B", "None", "None", "None"} and {@code
     * values} is {"1", "2", "None", "3", "None"} then {@code "None"} becomes {@code "None"} and
     * <em>not</em> {@code "3"}.
     *
     * @return The matching entry in {@code values} (at the same index in {@code keys}) or
     * {@code null} if the value could not be found.
     */
    public static String lookup(String value, String[] keys, String[] values) {
        // Only the shorter length is scanned, so extra keys or values are ignored. With 3 keys and
        // 2 values, the third key can never match.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String key = keys[i];
            // A null value matches a null key, and the first matching index wins even when later
            // keys repeat.
            if ((value == null && key == null) || (value != null && value.equals(key))) {
                return values[i];
            }
        }
        // Not found.
        return null;
    }

    // Murmur3-style scramble of a hash code.
    public static int mixHash(int hash) {
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    /**
     * Zero and negative values are rejected; 1 is the smallest level accepted.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(Messages.concat("Expected positive parallelism level, but got ", parallelism).toString());
        }
    }
}
