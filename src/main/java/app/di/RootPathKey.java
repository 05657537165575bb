/*
 * Path key whose value and string form are always the constant "_root_".
 */
package app.di;

public final class RootPathKey implements ValueHolder2 {
    public final String rootName;

    public RootPathKey() {
        this.rootName = "_root_";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootPathKey)) {
            return false;
        }
        // Every instance holds "_root_", so any two RootPathKey objects compare equal and share
        // one hash code, and they act as a single key in maps.
        return StringUtils2.equals(this.rootName, ((RootPathKey) obj).rootName);
    }

    @Override
    public final String getValue() {
        return this.rootName;
    }

    @Override
    public final int hashCode() {
        return this.rootName.hashCode();
    }

    @Override
    public final String toString() {
        return this.rootName;
    }
}
