/*
 * Holds an installation token string and its expiration and creation timestamps as an immutable
 * value, and exposes them through the accessor methods of InstallationToken. Equality and hashing
 * use all three fields. Equality reads the other object through its accessors, so any
 * InstallationToken with matching values compares equal, whatever its concrete class.
 */
package app.di;

public final class InstallationTokenResult extends InstallationToken {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final long tokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override
    public final long tokenCreationTimestamp() {
        return this.tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationToken)) {
            return false;
        }
        InstallationToken installationToken = (InstallationToken) obj;
        if (!this.token.equals(installationToken.token())
            || this.tokenExpirationTimestamp != installationToken.tokenExpirationTimestamp()
            || this.tokenCreationTimestamp != installationToken.tokenCreationTimestamp()) {
            result = false;
        }
        return result;
    }

    @Override
    public final String token() {
        return this.token;
    }

    @Override
    public final int hashCode() {
        // Mixes each field into a running value by xor and multiplication by 1000003. Each long
        // timestamp is folded to an int by xoring its high and low 32 bits, so 0x1_00000002 folds
        // to 3.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        int i = (hashCode ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003;
        long creation = this.tokenCreationTimestamp;
        return ((int) (creation ^ (creation >>> 32))) ^ i;
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", tokenCreationTimestamp=" + this.tokenCreationTimestamp + "}";
    }
}
