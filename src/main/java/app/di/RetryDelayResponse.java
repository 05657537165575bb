/*
 * Reads a JSON object response and extracts its required nextRequestWaitMillis retry delay. The
 * value is accepted either as a JSON number or as a numeric string.
 */
package app.di;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.BufferedReader;
import java.io.IOException;

@AutoValue
public abstract class RetryDelayResponse {
    public static AutoValue_RetryDelayResponse parseRetryDelay(BufferedReader reader)
            throws IOException {
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();

            // Other fields are skipped, and the first nextRequestWaitMillis found ends parsing
            // immediately.
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A string value such as "1500" becomes 1500; a non-numeric string throws
                        // NumberFormatException.
                        return new AutoValue_RetryDelayResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new AutoValue_RetryDelayResponse(jsonReader.nextLong());
                } else {
                    jsonReader.skipValue();
                }
            }
        } finally {
            // Closes the reader on every path, including the early returns and thrown errors.
            jsonReader.close();
        }

        // Reached only when the object ends without the field.
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }

    public abstract long getNextRequestWaitMillis();
}
