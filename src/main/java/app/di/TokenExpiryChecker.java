/*
 * Decides whether a token result counts as expired. Empty tokens count as expired, and so do
 * tokens whose issue time plus TTL falls within the next hour.
 */
package app.di;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static TokenExpiryChecker instance;
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final TokenStore store;

    public TokenExpiryChecker(TokenStore store) {
        this.store = store;
    }

    public final boolean isExpired(ResultInfo token) {
        if (TextUtils.isEmpty(token.token)) return true;
        // Values are compared in seconds. For example, issuedAt 1000 and ttl 3000 give 4000, which
        // counts as expired once now passes 400, because 4000 < now + 3600.
        long expiresAt = token.issuedAt + token.ttl;
        this.store.getClass();
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Tokens that expire within the next hour already count as expired.
        return expiresAt < now + ONE_HOUR_SECONDS;
    }
}
