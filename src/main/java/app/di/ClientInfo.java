/*
 * Immutable value pairing a ClientType with an AndroidClientInfo, with toString, equals and
 * hashCode all derived from both fields. Either field may be null, and equality and hashing treat
 * null as a value of its own rather than failing.
 */
package app.di;

public final class ClientInfo extends ClientInfoBase {
  public final ClientType clientType;
  public final AndroidClientInfo androidClientInfo;

  public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public ClientType getClientType() {
    return clientType;
  }

  /** Android client info. */
  @Override
  public AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType="
        + clientType
        + ", androidClientInfo="
        + androidClientInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClientInfoBase is compared through its getters, not only a ClientInfo, so another
    // subclass reporting the same two values counts as equal.
    if (o instanceof ClientInfoBase) {
      ClientInfoBase that = (ClientInfoBase) o;
      return (this.clientType == null
              ? that.getClientType() == null
              : this.clientType.equals(that.getClientType()))
          && (this.androidClientInfo == null
              ? that.getAndroidClientInfo() == null
              : this.androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, the XORs add nothing and the multiply overflows 1000003 to
    // -721379959, which is returned.
    int h$ = 1000003;
    h$ ^= (clientType == null ? 0 : clientType.hashCode());
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null ? 0 : androidClientInfo.hashCode());
    return h$;
  }
}
