/*
 * Value object for a network type and a mobile subtype, either of which may be null, with
 * equality, hashing and a readable toString.
 */
package app.di;

public final class NetworkConnectionInfo extends NetworkInfo2 {

  public final NetworkType networkType;

  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(
      NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public final NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    // Compares through the NetworkInfo2 getters, so any NetworkInfo2 with an equal type and
    // subtype counts as equal, and two nulls match.
    if (!(o instanceof NetworkInfo2)) return false;
    NetworkInfo2 other = (NetworkInfo2) o;
    boolean result = (this.networkType == null ? other.getNetworkType() == null : this.networkType.equals(other.getNetworkType()));
    result = result && (this.mobileSubtype == null ? other.getMobileSubtype() == null : this.mobileSubtype.equals(other.getMobileSubtype()));
    return result;
  }

  @Override
  public final MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public final int hashCode() {
    // Before each field's hash is XORed in (0 for null), the running value is multiplied by
    // 1000003, so equal objects hash alike and field order matters.
    int h = 1;
    h *= 1000003;
    h ^= (this.networkType == null) ? 0 : this.networkType.hashCode();
    h *= 1000003;
    h ^= (this.mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "NetworkConnectionInfo{"
        + "networkType="
        + networkType
        + ", "
        + "mobileSubtype="
        + mobileSubtype
        + "}";
  }
}
