/*
 * Stands in for the app's own backend (accounts, purchase verification, web checkout, SKU check),
 * which can't be had here. A small HTTP server on 127.0.0.1 that tests start and point the app at
 * through the setting ServerOverrideInterceptor.PROPERTY. It works from the request:
 * - POST /verify-email {email, langs, aac}: "mails" a six-digit code for that address (codeFor);
 *   an address without '@' or no languages gets 400 INVALID_EMAIL.
 * - POST /sign-in/email {email, code, dn, cc}: the mailed code gives {auth_token} for a new session,
 *   another code 400 INVALID_CODE. The token is an unsigned JWT (alg "none"): no key signs it, so
 *   the app's licence check must refuse it.
 * - POST /sign-in/play-purchase and /play-purchase {pt, sku, dn}: stands in for the licence server
 *   and always refuses: 400 INVALID_SKU_FORMAT for a SKU that isn't "N.sub|iap.pro.name", else
 *   400 INVALID_PURCHASE_TOKEN (no purchase is ever known here).
 * - POST /refresh-session and /email, the /external-purchases/* calls: need the X-Session-Id of a
 *   session this server handed out (401 otherwise); checkout {license_type} answers a checkout_url
 *   on this server, customer-portal a url, pricing the prices of "lifetime" and "yearly" in the
 *   currency of the country asked (USD for US, EUR otherwise).
 * - POST /check-sku {sku, appVersion}: 204, 400 when either is missing.
 * - POST /custom-icon-selections [CustomIconInfo...]: 204 for a JSON list, 400 INVALID_BODY otherwise.
 * - GET /: 200 (the app's reachability check). Any other path: 404.
 * A POST that carries X-Niagara-APIToken must carry the SHA-256 of its body there (400
 * INVALID_API_TOKEN otherwise). Every request is recorded with its body.
 */
package dralalio.launcher.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer extends LocalServer {
    /** One request as the server saw it. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> headers;

        Recorded(String method, String path, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.headers = headers;
        }
    }

    private static final Pattern SKU = Pattern.compile("\\d+\\.(sub|iap)\\.pro\\.[a-z]+");

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    public final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendServer() throws IOException {
    }

    /** The code "mailed" to this address by /verify-email, null when none was asked for. */
    public synchronized String codeFor(String email) {
        return codes.get(email);
    }

    /** The last request to this path, null when there was none. */
    public Recorded last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        for (String name : new String[]{"X-Session-Id", "X-Nonce", "X-Niagara-APIToken", "User-Agent"}) {
            String value = exchange.getRequestHeaders().getFirst(name);
            if (value != null) {
                headers.put(name, value);
            }
        }
        requests.add(new Recorded(method, path, body, headers));
        String apiToken = headers.get("X-Niagara-APIToken");
        if (apiToken != null && !apiToken.equals(sha256(body))) {
            error(exchange, 400, "INVALID_API_TOKEN", path);
            return;
        }
        String session = headers.get("X-Session-Id");
        String sessionEmail;
        synchronized (this) {
            sessionEmail = session == null ? null : sessions.get(session);
        }
        switch (path) {
            case "/":
                reply(exchange, 200, "{}");
                break;
            case "/verify-email": {
                String email = string(body, "email");
                if (email == null || !email.contains("@") || !body.contains("\"langs\":[\"")) {
                    error(exchange, 400, "INVALID_EMAIL", path);
                } else {
                    synchronized (this) {
                        codes.put(email, String.format("%06d", Math.floorMod(email.hashCode() * 31 + requests.size(), 1000000)));
                    }
                    reply(exchange, 204, null);
                }
                break;
            }
            case "/sign-in/email":
            case "/email": {
                String email = string(body, "email");
                String code = string(body, "code");
                if (path.equals("/email") && sessionEmail == null) {
                    error(exchange, 401, "INVALID_SESSION", path);
                } else if (email == null || code == null || !code.equals(codeFor(email))) {
                    error(exchange, 400, "INVALID_CODE", path);
                } else {
                    reply(exchange, 200, "{\"auth_token\":\"" + newSession(email) + "\"}");
                }
                break;
            }
            case "/sign-in/play-purchase":
            case "/play-purchase": {
                String sku = string(body, "sku");
                if (sku == null || !SKU.matcher(sku).matches()) {
                    error(exchange, 400, "INVALID_SKU_FORMAT", path);
                } else {
                    error(exchange, 400, "INVALID_PURCHASE_TOKEN", path);
                }
                break;
            }
            case "/refresh-session":
                if (sessionEmail == null) {
                    error(exchange, 401, "INVALID_SESSION", path);
                } else {
                    reply(exchange, 200, "{\"auth_token\":\"" + newSession(sessionEmail) + "\"}");
                }
                break;
            case "/check-sku":
                if (string(body, "sku") == null || string(body, "appVersion") == null) {
                    error(exchange, 400, "MISSING_PARAMETER", path);
                } else {
                    reply(exchange, 204, null);
                }
                break;
            case "/external-purchases/pricing": {
                String query = exchange.getRequestURI().getRawQuery();
                String country = query == null ? null : URLDecoder.decode(query, StandardCharsets.UTF_8);
                String currency = country != null && country.matches(".*=US(&.*)?") ? "USD" : "EUR";
                reply(exchange, 200, "{\"offers\":{"
                        + "\"lifetime\":{\"current\":{\"product_id\":\"web.pro.lifetime\",\"amount\":\"29.99\",\"currency\":\"" + currency + "\"}},"
                        + "\"yearly\":{\"current\":{\"product_id\":\"web.pro.yearly\",\"amount\":\"9.99\",\"currency\":\"" + currency + "\"},"
                        + "\"freeTrial\":{\"claim\":{\"days\":7},\"eligible\":" + (sessionEmail == null) + "}}}}");
                break;
            }
            case "/external-purchases/checkout": {
                String type = string(body, "license_type");
                if (sessionEmail == null) {
                    error(exchange, 401, "INVALID_SESSION", path);
                } else if (!"lifetime".equals(type) && !"yearly".equals(type)) {
                    error(exchange, 400, "INVALID_LICENSE_TYPE", path);
                } else {
                    reply(exchange, 200, "{\"checkout_url\":\"" + origin() + "/checkout/" + type + "\"}");
                }
                break;
            }
            case "/external-purchases/customer-portal":
                if (sessionEmail == null) {
                    error(exchange, 401, "INVALID_SESSION", path);
                } else {
                    reply(exchange, 200, "{\"url\":\"" + origin() + "/portal/" + session + "\"}");
                }
                break;
            case "/custom-icon-selections":
                if (body == null || !body.trim().startsWith("[")) {
                    error(exchange, 400, "INVALID_BODY", path);
                } else {
                    reply(exchange, 204, null);
                }
                break;
            default:
                error(exchange, 404, "NO_ROUTE", path);
        }
    }

    /** A new session for this address, as an unsigned token (header.payload.) that names it. */
    private synchronized String newSession(String email) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, email);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        long now = System.currentTimeMillis() / 1000;
        String payload = encoder.encodeToString(("{\"sub\":\"" + UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8))
                + "\",\"eml\":\"" + email + "\",\"sid\":\"" + sessionId + "\",\"iat\":" + now + ",\"exp\":" + (now + 86400)
                + ",\"iss\":\"launcher-backend\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".";
    }

    /** The string value of a top-level key of a flat JSON object, null when absent or not a string. */
    private static String string(String json, String key) {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String sha256(String body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int status, String reason, String route) throws IOException {
        reply(exchange, status, error(status, reason, route));
    }
}
