/*
 * Round-trips a CustomIconInfo through kotlinx.serialization's default Json to show which fields
 * are optional. A flags value of 0 is left out when encoding and comes back as 0 when absent. A
 * null iconResourceName is still written out, and a body without it fails to decode.
 */
package dralalio.launcher.backend.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The custom icon selection that the upload (J83) sends: flags are optional, the nullable icon names are not. */
public class CustomIconInfoTest {

    @Test
    public void flagsDefaultToZeroAndAreLeftOutWhileTheIconNamesMustBeSent() {
        CustomIconInfo info = new CustomIconInfo("com.example.mail", "com.example.mail.Main", null, "com.example.pack", "src", "launcher", 0);
        String json = Json.Default.encodeToString(CustomIconInfo.Companion.serializer(), info);
        assertEquals("{\"appPackageName\":\"com.example.mail\",\"appClassName\":\"com.example.mail.Main\",\"iconResourceName\":null,"
                + "\"iconPackageName\":\"com.example.pack\",\"sourceIPPN\":\"src\",\"launcherIPPN\":\"launcher\"}", json);
        assertEquals(info, Json.Default.decodeFromString(CustomIconInfo.Companion.serializer(), json));

        // This insertion works because the encoded object has no nested objects, so its only
        // closing brace is the final one.
        String withFlags = json.replace("}", ",\"flags\":3}");
        assertEquals(3, Json.Default.decodeFromString(CustomIconInfo.Companion.serializer(), withFlags).flags);

        String noIconName = json.replace("\"iconResourceName\":null,", "");
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(CustomIconInfo.Companion.serializer(), noIconName));
    }
}
