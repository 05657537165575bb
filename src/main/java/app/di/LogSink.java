/*
 * One reporting callback: tag, level, throwable, payload bytes, extras.
 */
package app.di;

import java.util.Map;

public interface LogSink {

    void report(String tag, int level,
                Throwable t, byte[] payload,
                Map extras);
}
