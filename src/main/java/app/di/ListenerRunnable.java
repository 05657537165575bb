/*
 * Runs the hand-off of one stream to its connection as a named timed task.
 */
package app.di;

import java.io.IOException;

/** Hands a stream to the connection's listener; on failure logs it and closes the stream with PROTOCOL_ERROR. */
public final class ListenerRunnable extends TimedTask {
    public final Connection connection;
    public final Stream stream;

    public ListenerRunnable(String name, Connection connection,Stream stream) {
        // The superclass's second argument is always true for this task.
        super(name, true);
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public long execute() {
        try {
            connection.target.handle(stream);
        } catch (IOException e) {
            ProtocolListConverter.log(4, StringUtil.concat("Http2Connection.Listener failure for ", connection.name), e);
            // Closing can throw as well, and that failure is swallowed so the task still finishes.
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException ignored) {
            }
        }
        // Returns -1 whether or not the listener succeeded.
        return -1L;
    }
}
