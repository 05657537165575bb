/*
 * Checks a session token in two separate calls. verifyJwt requires the did claim to equal the key
 * provider's device id and the issuer to be the backend, then verifies an RSA SHA-512 signature
 * over the text before the last dot against the provider's public key, throwing on any mismatch.
 * isTimeInvalid only reports whether the token's dates fall outside a two-hour skew window.
 * verifyJwt never looks at the dates, so a token must pass both calls.
 */
package app.di;

import android.util.Base64;

import com.auth0.android.jwt.JWT;

import kotlin.jvm.internal.Intrinsics;

import dralalio.launcher.util.DidException;
import dralalio.launcher.util.SiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import dralalio.launcher.savesystem.Database;


/**
 * The session token check (J68): a token must name this device and the backend as issuer, carry
 * a valid signature of the backend's key, and be within its dates. R8 had merged unrelated helpers
 * into this class; they stand apart in FileReaderMergedHelpers (left out, see README).
 */
public class FileReader {

    public static final void verifyJwt(JWT jwt, KeyProvider keyProvider) {
        try {
            // Intrinsics.areEqual compares null-safely, so a null claim value matches only a null
            // deviceId.
            if (!Intrinsics.areEqual(jwt.getClaim("did").asString(),
                    keyProvider.deviceId)) {
                throw new DidException();
            } else if (!Intrinsics.areEqual(jwt.getIssuer(), "launcher-backend")) {
                throw new SiException("Issuer invalid.");
            }

            // The signed part of the token is everything before the last '.'.
            String token = jwt.toString();
            int lastDot = token.lastIndexOf('.');
            // For a token h.p.s the signed part is h.p. A token with no dot, or whose only dot
            // comes first, yields an empty part and is rejected.
            String signedPart = lastDot == -1 ? "" : token.substring(0, lastDot);
            if (signedPart.length() == 0) {
                throw new SiException("JWT invalid.");
            }

            byte[] signatureBytes;
            try {
                signatureBytes = Base64.decode(jwt.getSignature(), 11);
            } catch (IllegalArgumentException e) {
                throw new SiException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
            }

            PublicKey publicKey = keyProvider.publicKey;
            byte[] signedBytes = signedPart.getBytes(StandardCharsets.UTF_8);
            boolean verified;
            try {
                Signature signature = Signature.getInstance("SHA512withRSA");
                signature.initVerify(publicKey);
                signature.update(signedBytes);
                verified = signature.verify(signatureBytes);
            } catch (NoSuchAlgorithmException e) {
                throw e;
            } catch (InvalidKeyException e) {
                throw new SiException("Invalid key specification.", e);
            } catch (SignatureException e) {
                throw new SiException("Signature exception.", e);
            }

            if (!verified) {
                throw new SiException("Signature verification failed.");
            }
        } catch (Throwable e) {
            // Every failure, including the checked ones above, leaves through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    public static final boolean isTimeInvalid(JWT jwt) {

        // Integer division drops the milliseconds: 1700000000123 becomes 1700000000000.
        long localTime = (long) (Math.floor(System.currentTimeMillis() / 1000) * 1000);
        // This allows two hours of skew each way. A token whose exp is one hour past is still
        // valid, since now minus two hours is not after it.
        Date currentTimeUpper = new Date(localTime + 2 * 60 * 60 * 1000);
        Date currentTimeLower = new Date(localTime - 2 * 60 * 60 * 1000);

        Date notBefore = jwt.getNotBefore();
        // An absent nbf or exp claim never makes the token invalid.
        boolean before = notBefore != null && currentTimeUpper.before(notBefore);
        Date expiresAt = jwt.getExpiresAt();
        boolean after = expiresAt != null && currentTimeLower.after(expiresAt);

        return before || after;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
