/*
 * Runs one request and response over a connection through a codec, and reports how each side ends.
 * Request bytes go through RequestBodySink and response bytes through ResponseBodySource. Both
 * count bytes against a declared length. On end or on an IOException, each calls finishExchange
 * once per side through its own complete guard. finishExchange records any failure with
 * trackFailure, which updates the connection's counters under its lock, then gives the outcome to
 * the transmitter and returns the exception to throw.
 */
package app.di;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

public final class Exchange {
    public boolean duplex;
    public final Codec codec;
    public final Job transmitter;
    public final EventListener eventListener;
    public final ExchangeFinder finder;
    public final Connection connection;

    public Exchange(Job jobVar, EventListener eventListener,
            ExchangeFinder finderVar, Codec codecVar) {
        this.transmitter = jobVar;
        this.eventListener = eventListener;
        this.finder = finderVar;
        this.codec = codecVar;
        this.connection = codecVar.getLastLocation();
    }

    /**
     * Tells the finder first. Then, while holding the connection's monitor so that counters change
     * together, it decides from the exception's type and reset code whether the connection should
     * take no new exchanges.
     */
    public final void trackFailure(IOException iOException) {
        this.finder.onFailure(iOException);
        Connection connection = this.codec.getLastLocation();
        Job jobVar = this.transmitter;
        synchronized (connection) {
            Connection connection2 = connection;
            if (iOException instanceof StreamResetException) {
                // A refused stream is forgiven once. The first refusal sets refusedStreamCount to
                // 1 and changes nothing else; the second makes it 2, which stops new exchanges and
                // counts a failure.
                if (((StreamResetException) iOException).errorCode == ErrorCode.REFUSED_STREAM) {
                    int i = connection2.refusedStreamCount + 1;
                    connection2.refusedStreamCount = i;
                    if (i > 1) {
                        connection2.noNewExchanges = true;
                        connection2.failureCount++;
                    }
                } else if (((StreamResetException) iOException).errorCode != ErrorCode.CANCEL || !jobVar.canceled) {
                    connection2.noNewExchanges = true;
                    connection2.failureCount++;
                }
            } else if (connection2.stream == null || (iOException instanceof ConnectionShutdownException)) {
                connection2.noNewExchanges = true;
                if (connection2.routeFailureCount == 0) {
                    Connection.recordFailure(jobVar.client, connection2.route, iOException);
                    connection2.failureCount++;
                }
            }
        }
    }

    /**
     * Links the codec's body back to this exchange. An IOException is recorded against the
     * connection, then rethrown unchanged through sneakyThrow.
     */
    public final ResponseWrapper.Body openResponseBody(boolean z) {
        try {
            try {
                ResponseWrapper.Body body = this.codec.setPriority(z);
                if (body != null) {
                    body.exchange = this;
                }
                return body;
            } catch (IOException iOException) {
                this.eventListener.getClass();
                trackFailure(iOException);
                throw iOException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The request sink passes isResponse false and isCharged true; the response source passes the
     * reverse. A null exception means that side ended normally.
     */
    public final IOException finishExchange(boolean isResponse, boolean isCharged,
            IOException iOException) {
        if (iOException != null) {
            trackFailure(iOException);
        }
        EventListener eventListener = this.eventListener;
        if (isCharged) {
            if (iOException != null) {
                eventListener.getClass();
            } else {
                eventListener.getClass();
            }
        }
        if (isResponse) {
            if (iOException != null) {
                eventListener.getClass();
            } else {
                eventListener.getClass();
            }
        }
        // The request-side flag goes before the response flag. The exception returned here is what
        // complete hands back for callers to throw.
        return this.transmitter.exchangeMessageDone(this, isCharged, isResponse, iOException);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write throw
        // sneakyThrow(th), so the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * An expectedLength of -1 means the length is unknown and turns off the byte-count checks.
     * bodyClosed guards close and write, while sinkClosed guards reporting.
     */
    public final class RequestBodySink extends ForwardingSink {
        public final long expectedLength;
        public boolean bodyClosed;
        public long bytesWritten;
        public boolean sinkClosed;

        public RequestBodySink(Sink sink, long j) {
            super(sink);
            this.expectedLength = j;
        }

        /**
         * Only the first outcome reaches finishExchange; later calls return their exception
         * unchanged.
         */
        public final <E extends IOException> E complete(E e) {
            if (this.sinkClosed) {
                return e;
            }
            this.sinkClosed = true;
            return (E) Exchange.this.finishExchange(false, true, e);
        }

        @Override
        public final void close() {
            try {
                if (this.bodyClosed) {
                    return;
                }
                this.bodyClosed = true;
                long j = this.expectedLength;
                // With a known length, closing early fails: expectedLength 10 after 6 bytes throws
                // before the delegate is closed or complete runs.
                if (j != -1 && this.bytesWritten != j) {
                    throw new ProtocolException("unexpected end of stream");
                }
                try {
                    super.close();
                    complete(null);
                } catch (IOException e) {
                    throw complete(e);
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        @Override
        public final void flush() {
            try {
                super.flush();
            } catch (IOException e) {
                throw sneakyThrow(complete(e));
            }
        }

        @Override
        public final void write(BufferHandle bufferHandle, long j) {
            try {
                if (this.bodyClosed) {
                    throw new IllegalStateException("closed".toString());
                }
                long j2 = this.expectedLength;
                // A write that would pass the length never reaches the delegate. With 10 expected,
                // 8 written and 5 offered, it throws "expected 10 bytes but received 13".
                // bytesWritten grows only after the delegate accepts the bytes.
                if (j2 == -1 || this.bytesWritten + j <= j2) {
                    try {
                        super.write(bufferHandle, j);
                        this.bytesWritten += j;
                    } catch (IOException e) {
                        throw complete(e);
                    }
                } else {
                    StringBuilder sb = new StringBuilder("expected ");
                    sb.append(j2);
                    sb.append(" bytes but received ");
                    sb.append(this.bytesWritten + j);
                    throw new ProtocolException(sb.toString());
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    public final class ResponseBodySource extends ForwardingSource {
        public final long expectedLength;
        public long bytesRead;
        public boolean closed;
        public boolean invokeEndOfBody;
        public boolean sourceClosed;

        public ResponseBodySource(ReadableSource readableSource, long j) {
            super(readableSource);
            this.expectedLength = j;
            this.invokeEndOfBody = true;
            // A zero-length body completes at once, so the exchange finishes without any read.
            if (j == 0) {
                complete(null);
            }
        }

        @Override
        public final long read(BufferHandle bufferHandle, long j) {
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }
                try {
                    long read = this.delegate.read(bufferHandle, j);
                    // invokeEndOfBody starts true and is cleared by the first read. As a result,
                    // the matching check in complete fires only when the body ends before any
                    // read.
                    if (this.invokeEndOfBody) {
                        this.invokeEndOfBody = false;
                        Exchange exchange = Exchange.this;
                        exchange.eventListener.getClass();
                    }
                    if (read == -1) {
                        complete(null);
                        return -1L;
                    }
                    long j2 = this.bytesRead + read;
                    long j3 = this.expectedLength;
                    // Reaching the declared length completes the exchange in the same call that
                    // returns the last bytes. With 100 expected, 90 read and 10 more, bytesRead
                    // becomes 100, complete runs, and 10 is returned.
                    if (j3 == -1 || j2 <= j3) {
                        this.bytesRead = j2;
                        if (j2 == j3) {
                            complete(null);
                        }
                        return read;
                    }
                    StringBuilder sb = new StringBuilder("expected ");
                    sb.append(j3);
                    sb.append(" bytes but received ");
                    sb.append(j2);
                    // ProtocolException is an IOException, so this overflow is caught below and
                    // passed through complete, which ends the exchange with that error.
                    throw new ProtocolException(sb.toString());
                } catch (IOException e) {
                    throw complete(e);
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        public final <E extends IOException> E complete(E e) {
            if (this.sourceClosed) {
                return e;
            }
            this.sourceClosed = true;
            Exchange exchange = Exchange.this;
            if (e == null && this.invokeEndOfBody) {
                this.invokeEndOfBody = false;
                exchange.eventListener.getClass();
            }
            return (E) exchange.finishExchange(true, false, e);
        }

        @Override
        public final void close() {
            try {
                if (this.closed) {
                    return;
                }
                this.closed = true;
                try {
                    super.close();
                    complete(null);
                } catch (IOException e) {
                    throw complete(e);
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }
}
