/*
 * Immutable value holding a pack storage method code, a pack path and an assets path, exposed
 * through the AssetPackLocationBase accessors. Equality, hashing and the printed form are all
 * built from these three values.
 */
package app.di;

public final class AssetPackLocation extends AssetPackLocationBase {
  public final int packStorageMethod;
  public final String path;
  public final String assetsPath;

  public AssetPackLocation(int packStorageMethod, String path, String assetsPath) {
    this.packStorageMethod = packStorageMethod;
    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Override
  public final String path() {
    return path;
  }

  @Override
  public final int packStorageMethod() {
    return packStorageMethod;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AssetPackLocationBase through its accessors, so another subclass with
    // the same three values also counts as equal; a null path matches only a null path.
    if (o instanceof AssetPackLocationBase) {
      AssetPackLocationBase that = (AssetPackLocationBase) o;
      int method = that.packStorageMethod();
      if (packStorageMethod == method) {
        String p = path;
        if (p == null ? that.path() == null : p.equals(that.path())) {
          String a = assetsPath;
          if (a == null ? that.assetsPath() == null : a.equals(that.assetsPath())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final String assetsPath() {
    return assetsPath;
  }

  @Override
  public final int hashCode() {
    // Mixes the three fields with the multiplier 1000003 in the order equals checks them, so equal
    // instances of this class hash alike; a null path contributes zero.
    int h = (packStorageMethod ^ 0xf4243) * 1000003;
    String p = path;
    int h1 = (h ^ (p == null ? 0 : p.hashCode())) * 1000003;
    String a = assetsPath;
    return h1 ^ (a != null ? a.hashCode() : 0);
  }

  @Override
  public final String toString() {
    String p = path;
    // String.valueOf turns a null path into "null", so the length used for sizing the builder is
    // never read from null.
    int pathLength = String.valueOf(p).length();
    String a = assetsPath;
    int assetsPathLength = String.valueOf(a).length();
    // The 68 is the 57 characters of fixed text plus 11 for the longest int, "-2147483648", so the
    // builder never has to grow.
    return new StringBuilder(pathLength + 68 + assetsPathLength).append("AssetPackLocation{packStorageMethod=")
        .append(packStorageMethod).append(", path=").append(p).append(", assetsPath=").append(a)
        .append("}").toString();
  }
}
