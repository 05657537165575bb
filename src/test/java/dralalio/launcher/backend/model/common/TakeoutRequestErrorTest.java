/*
 * Checks that TakeoutRequestError is written and read as its constant's name string, and that a
 * string naming no constant fails to decode.
 */
package dralalio.launcher.backend.model.common;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** J80: the takeout backend's error codes are read by name; an unknown code is an error. */
public class TakeoutRequestErrorTest {
    @Test
    public void errorCodesAreReadByNameAndUnknownCodesRefused() {
        assertEquals(TakeoutRequestError.NO_SUCH_REPORT,
                Json.Default.decodeFromString(TakeoutRequestError.Companion.serializer(), "\"NO_SUCH_REPORT\""));
        assertEquals("\"TOO_MUCH_CLOCK_DRIFT\"",
                Json.Default.encodeToString(TakeoutRequestError.Companion.serializer(), TakeoutRequestError.TOO_MUCH_CLOCK_DRIFT));
        // Reaching the AssertionError means decoding succeeded. The catch takes only
        // SerializationException, so that AssertionError escapes and fails the test.
        try {
            Json.Default.decodeFromString(TakeoutRequestError.Companion.serializer(), "\"EXPIRED\"");
            throw new AssertionError("an unknown error code was accepted");
        } catch (SerializationException expected) {
        }
    }
}
