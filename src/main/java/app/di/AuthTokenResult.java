/*
 * Immutable token result that holds a token string, its expiration timestamp and an integer
 * response code, and exposes them through the TokenResult getters. Equality is checked against any
 * TokenResult through those getters, so it can match other implementations, and hashCode mixes the
 * same three fields. toString shows the response code through ResponseCodes.describe rather than
 * as a raw number.
 */
package app.di;

public final class AuthTokenResult extends TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public AuthTokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            String token = this.token;
            // Null-safe token comparison: two null tokens match, and a null token never matches a
            // non-null one.
            if (token == null ? that.getToken() == null :
                    token.equals(that.getToken())) {
                long expirationTs = that.getTokenExpirationTimestamp();
                if (this.tokenExpirationTimestamp == expirationTs) {
                    int responseCode = that.getResponseCode();
                    int thisResponseCode = this.responseCode;
                    // A zero response code matches only zero; any other code is compared with
                    // EnumOrdinals.isSame rather than with plain equality.
                    if (thisResponseCode == 0 ? responseCode == 0 :
                            EnumOrdinals.isSame(thisResponseCode, responseCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        String token = this.token;
        h ^= token == null ? 0 : token.hashCode();
        h *= 1000003;
        long expirationTs = this.tokenExpirationTimestamp;
        // Folds the long into the int. For 0x100000002, the high word 1 xor the value gives
        // 0x100000003, and the compound xor keeps only the low 32 bits, 3.
        h ^= (expirationTs >>> 32) ^ expirationTs;
        h *= 1000003;
        int responseCode = this.responseCode;
        // Zero adds nothing here, which mirrors the zero case in equals.
        h ^= responseCode == 0 ? 0 : EnumOrdinals.hash(responseCode);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenResult{");
        sb.append("token=").append(token);
        sb.append(", tokenExpirationTimestamp=").append(tokenExpirationTimestamp);
        sb.append(", responseCode=").append(ResponseCodes.describe(responseCode));
        sb.append("}");
        return sb.toString();
    }

}
