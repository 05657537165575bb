/*
 * Holds the session identity decoded from a signed JWT: the user id, an optional email, the
 * session id, derived access flags and the token itself. SessionParser.parse builds instances by
 * decoding and verifying the token. It derives AccessFlags from expiry, the pro claim and a bit in
 * flg, then requires a UUID subject and a sid claim. Decode and verification failures become
 * DecException code 1, and missing identity fields become code 2.
 */
package app.di;

import dralalio.launcher.util.DecException;
import dralalio.launcher.util.JvException;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class SourceRepository {
    public static final SessionParser Companion;
    public final AccessFlags access;
    public final String email;
    public final String sessionId;
    public final JWT token;
    public final UUID userId;

    static {
        SessionParser parser = new SessionParser();
        Companion = parser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceRepository)) return false;
        
        UUID otherUserId = ((SourceRepository)other).userId;
        if (!Intrinsics.areEqual(userId, otherUserId)) return false;
        if (!Intrinsics.areEqual(email, ((SourceRepository)other).email)) return false;
        if (!Intrinsics.areEqual(sessionId, ((SourceRepository)other).sessionId)) return false;
        if (!Intrinsics.areEqual(access, ((SourceRepository)other).access)) return false;
        if (!Intrinsics.areEqual(token, ((SourceRepository)other).token)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // userId, access and token are dereferenced without null checks, so this needs them to be
        // non-null. parse always supplies all three, while email may be null and then hashes as 0.
        int result = userId.hashCode();
        result *= 31;
        String mail = email;
        result = (result + (mail == null ? 0 : mail.hashCode())) * 31;
        result = HashUtils.addHash(sessionId, result, 31);
        result = (result + access.hashCode()) * 31;
        int id = token.hashCode();
        return result + id;
    }

    public SourceRepository(UUID userId, String email, String sessionId, 
            AccessFlags access, JWT token) {
        this.userId = userId;
        this.email = email;
        this.sessionId = sessionId;
        this.access = access;
        this.token = token;
    }

    @Override
    public final String toString() {
        return "Ni(id=" + userId + ", em=" + email + ", se='" + sessionId + "', en=" + access + ")";
    }

    public static final class SessionParser {
        public static SourceRepository parse(String token, KeyProvider keyProvider) {
            // checked exceptions are rethrown without being declared
            try {
                JWT jwtToken;
                try {
                    // lets the checked JvException be caught although verifyJwt does not declare it
                    if (false) {
                        throw (JvException) null;
                    }
                    jwtToken = new JWT(token);
                    // Claims are read only after verifyJwt returns. A DecodeException or
                    // JvException from either step is wrapped as DecException code 1.
                    FileReader.verifyJwt(jwtToken, keyProvider);
                } catch (DecodeException e) {
                    throw new DecException(1, null, e);
                } catch (JvException e) {
                    throw new DecException(1, null, e);
                }

                Integer flags = jwtToken.getClaim("flg").asInt();
                // A missing flg claim counts as 0, which leaves the 0x20000 bit clear.
                if (flags == null) {
                    flags = 0;
                }
                int flagVal = flags.intValue();

                boolean timeInvalid = FileReader.isTimeInvalid(jwtToken);
                AccessFlags access;
                // When isTimeInvalid reports true, the pro claim and the flag bits are ignored and
                // only the third AccessFlags argument is set.
                if (timeInvalid) {
                    access = new AccessFlags(false, false, true);
                } else {
                    Boolean pro = jwtToken.getClaim("pro").asBoolean();
                    boolean isPro = Intrinsics.areEqual(pro, Boolean.TRUE);
                    // Only bit 17 matters: flg 0x20001 (131073) gives best true, and flg 0x1FFFF
                    // gives false. A pro claim that is absent or not true counts as false.
                    boolean best = (flagVal & 0x20000) == 0x20000;
                    access = new AccessFlags(isPro, best, false);
                }

                UUID userId;
                String sub = jwtToken.getSubject();
                // A missing subject and one that UUID.fromString rejects both end in the same user
                // id missing error.
                if (sub != null) {
                    try {
                        userId = UUID.fromString(sub);
                    } catch (IllegalArgumentException ex) {
                        userId = null;
                    }
                } else {
                    userId = null;
                }

                if (userId == null) {
                    throw new DecException(2, "user id missing", null);
                }

                String email = jwtToken.getClaim("eml").asString();
                String sessionId = jwtToken.getClaim("sid").asString();
                // sid is required, while a missing eml claim just leaves email null.
                if (sessionId == null) {
                    throw new DecException(2, "session missing", null);
                } else {
                    SourceRepository result = new SourceRepository(userId, email, sessionId, access, jwtToken);
                    return result;
                }
            } catch (Throwable thrown) {
                // Any Throwable, DecException included, passes through unchanged even though parse
                // declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
