/*
 * Holds a sender, transport, encoder and transformer for reports of the fixed type
 * "FIREBASE_CRASHLYTICS_REPORT". The class only stores these and has no sending logic of its own.
 */
package app.di;

public final class CrashReportTransport<T> implements ReportEncoder<T> {
    public final Sender sender;
    public final String reportType = "FIREBASE_CRASHLYTICS_REPORT";
    public final Transport transport;
    public final Encoder encoder;
    public final Transformer transformer;

    public CrashReportTransport(Sender sender, Transport transport, Encoder encoder, Transformer transformer) {
        this.sender = sender;
        this.transport = transport;
        this.encoder = encoder;
        this.transformer = transformer;
    }
}
