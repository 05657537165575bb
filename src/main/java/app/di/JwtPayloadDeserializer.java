/*
 * Turns a parsed JSON payload into a DecodedJwt. Issuer, subject, expiry, issued-at and audience
 * are read from their registered claim names, and every member of the object, registered or not,
 * is also copied into a map of Claim values. Anything that is not a JSON object is rejected with a
 * DecodeException.
 */
package app.di;

import com.auth0.android.jwt.DecodeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class JwtPayloadDeserializer implements JwtDeserializer<DecodedJwt> {
    /**
     * Returns null when the member is absent; a member that is present is converted with asString
     * whatever its JSON type.
     */
    public static String getStringClaim(JsonObject jsonObject, String name) {
        JsonObjectMap<String, JsonElement> jsonObjectMap = jsonObject.members;
        if (!jsonObjectMap.containsKey(name)) {
            return null;
        }
        return jsonObjectMap.get(name).asString();
    }

    public static Date getDateClaim(JsonObject jsonObject, String name) {
        JsonObjectMap<String, JsonElement> jsonObjectMap = jsonObject.members;
        if (!jsonObjectMap.containsKey(name)) {
            return null;
        }
        // The claim holds seconds since the epoch, so it is scaled to milliseconds: 1500 becomes
        // new Date(1500000).
        return new Date(jsonObjectMap.get(name).asLong() * 1000L);
    }

    @Override
    public final DecodedJwt deserialize(JsonElement jsonElement) {
        // A NothingValue or any other non-object element falls through to the DecodeException at
        // the end.
        if (!(jsonElement instanceof NothingValue) && (jsonElement instanceof JsonObject)) {
            if (jsonElement instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) jsonElement;
                String issuer = getStringClaim(jsonObject, "iss");
                String subject = getStringClaim(jsonObject, "sub");
                Date expiresAt = getDateClaim(jsonObject, "exp");
                getDateClaim(jsonObject, "nbf");
                Date issuedAt = getDateClaim(jsonObject, "iat");
                getStringClaim(jsonObject, "jti");
                List list = Collections.emptyList();
                JsonObjectMap<String, JsonElement> jsonObjectMap = jsonObject.members;
                // An absent aud gives an empty list, an array gives one string per item in array
                // order, and any other value gives a one-item list.
                if (jsonObjectMap.containsKey("aud")) {
                    JsonElement audience = jsonObjectMap.get("aud");
                    audience.getClass();
                    if (audience instanceof JsonArray) {
                        if (audience instanceof JsonArray) {
                            JsonArray jsonArray = (JsonArray) audience;
                            List audienceList = new ArrayList(jsonArray.items.size());
                            int size = jsonArray.items.size();
                            int i = 0;
                            while (i < size) {
                                audienceList.add(((JsonElement) jsonArray.items.get(i)).asString());
                                i++;
                            }
                            list = audienceList;
                        } else {
                            throw new IllegalStateException("Not a JSON Array: " + audience);
                        }
                    } else {
                        list = Collections.singletonList(audience.asString());
                    }
                }
                HashMap claims = new HashMap();
                // Walks the map's linked entries, failing if the map changes meanwhile
                JsonObjectMap.Node node = jsonObjectMap.header.next;
                // The walk starts just after the header sentinel and stops when it gets back to
                // it, which returns the result; the modification count taken here is checked again
                // before each entry is read.
                int expectedModCount = jsonObjectMap.modCount;
                while (true) {
                    JsonObjectMap.Node header = jsonObjectMap.header;
                    if (node == header) {
                        return new DecodedJwt(issuer, subject, expiresAt, issuedAt, list, claims);
                    }
                    if (node == header) {
                        throw new NoSuchElementException();
                    }
                    if (jsonObjectMap.modCount != expectedModCount) {
                        break;
                    }
                    JsonObjectMap.Node next = node.next;
                    Claim claim = new Claim((JsonElement) node.value);
                    // Registered claims such as iss and exp are stored here too, so the map holds
                    // every member of the payload.
                    claims.put(node.key, claim);
                    node = next;
                }
                throw new ConcurrentModificationException();
            }
            throw new IllegalStateException("Not a JSON Object: " + jsonElement);
        }
        throw new DecodeException("The token's payload had an invalid JSON format.");
    }
}
