/*
 * Builds the Json returned by JsonPrintConfigFactory's invoke and checks that it parses an object
 * whose keys and string value carry no quotes.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;

/** The app's Json (b/AppModule's Json binding) reads lenient input. */
public class JsonPrintConfigFactoryTest {
    /**
     * Both invoke arguments are passed as null, and the result is cast to Json.
     */
    private final Json json = (Json) JsonPrintConfigFactory.INSTANCE.invoke(null, null);

    @Test
    public void readsUnquotedValues() {
        JsonObject parsed = JsonElementKt.getJsonObject(json.parseToJsonElement("{name: launcher, count: 3}"));
        assertEquals("launcher", JsonElementKt.getJsonPrimitive(parsed.get("name")).getContent());
        assertEquals(3, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(parsed.get("count"))));
    }
}
