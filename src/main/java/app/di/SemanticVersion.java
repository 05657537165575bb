/*
 * Fixed version value 1.8.10, packed into a single int so that ordering, equality and hashing all
 * compare that one code.
 */
package app.di;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion CURRENT = new SemanticVersion();
    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public SemanticVersion() {
        major = 1;
        minor = 8;
        patch = 10;
        // Each component is tested with ConditionIcon(0, 255).contains, and any failure throws
        // with the fixed message.
        if (!new ConditionIcon(0, 255).contains(1)
                || !new ConditionIcon(0, 255).contains(8)
                || !new ConditionIcon(0, 255).contains(10)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.10");
        }
        // Each component gets its own byte: (1 << 16) + (8 << 8) + 10 = 65536 + 2048 + 10 = 67594.
        code = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public final int compareTo(Object other) {
        // Codes stay below 2^24, so this subtraction cannot overflow.
        return code - ((SemanticVersion) other).code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SemanticVersion)) return false;
        return code == ((SemanticVersion) other).code;
    }

    @Override
    public final int hashCode() {
        return code;
    }

    @Override
    public final String toString() {
        return major + "." + minor + "." + patch;
    }
}
