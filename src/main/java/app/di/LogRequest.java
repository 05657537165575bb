/*
 * Immutable value object for one batch of log events: two timestamps, client info, a numeric or
 * named log source, the event list and a QoS tier. Every getter overrides BaseLogRequest and
 * returns its field as stored. equals and hashCode work across any BaseLogRequest, so an instance
 * can compare equal to a different implementation that holds the same values.
 */
package app.di;

import java.util.List;

public final class LogRequest extends BaseLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List<LogEvent> logEvents;
    public final QosTier qosTier;

    // Always fails; instances are made with the full constructor
    public LogRequest() {
        throw null;
    }

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List<LogEvent> logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public Integer getLogSource() {
        return this.logSource;
    }

    @Override
    public String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    public List<LogEvent> getLogEvents() {
        return this.logEvents;
    }

    @Override
    public QosTier getQosTier() {
        return this.qosTier;
    }

    @Override
    public String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // The check is on the base type and goes through its getters, not its fields. Any
            // BaseLogRequest implementation with matching values counts as equal.
            if (other instanceof BaseLogRequest) {
                // The two long timestamps are compared with ==. Every nullable field after them is
                // equal only if both sides are null or equals returns true.
                if (this.requestTimeMs == ((BaseLogRequest)other).getRequestTimeMs() && this.requestUptimeMs == ((BaseLogRequest)other).getRequestUptimeMs()) {
                    if (this.clientInfo == null) {
                        if (((BaseLogRequest)other).getClientInfo() != null) {
                            return false;
                        }
                    } else if (!this.clientInfo.equals(((BaseLogRequest)other).getClientInfo())) {
                        return false;
                    }

                    if (this.logSource == null) {
                        if (((BaseLogRequest)other).getLogSource() != null) {
                            return false;
                        }
                    } else if (!this.logSource.equals(((BaseLogRequest)other).getLogSource())) {
                        return false;
                    }

                    if (this.logSourceName == null) {
                        if (((BaseLogRequest)other).getLogSourceName() != null) {
                            return false;
                        }
                    } else if (!this.logSourceName.equals(((BaseLogRequest)other).getLogSourceName())) {
                        return false;
                    }

                    if (this.logEvents == null) {
                        if (((BaseLogRequest)other).getLogEvents() != null) {
                            return false;
                        }
                    } else if (!this.logEvents.equals(((BaseLogRequest)other).getLogEvents())) {
                        return false;
                    }

                    if (this.qosTier == null) {
                        if (((BaseLogRequest)other).getQosTier() != null) {
                            return false;
                        }
                    } else if (!this.qosTier.equals(((BaseLogRequest)other).getQosTier())) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and each field is mixed in by multiplying by 1000003 and then
        // XOR-ing in that field's hash. This keeps the result dependent on field order.
        int h = 1;
        long value = this.requestTimeMs;
        // A long is folded into an int by XOR-ing its high 32 bits into its low 32 bits. For
        // example, 1L<<32 becomes (1<<32)|1, and the int cast keeps 1.
        h = h * 1000003 ^ (int) (value ^ value >>> 32);
        value = this.requestUptimeMs;
        h = h * 1000003 ^ (int) (value ^ value >>> 32);
        // A null field adds 0. Two null fields therefore hash the same way, which matches equals
        // treating them as equal.
        h = h * 1000003 ^ (this.clientInfo == null ? 0 : this.clientInfo.hashCode());
        h = h * 1000003 ^ (this.logSource == null ? 0 : this.logSource.hashCode());
        h = h * 1000003 ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode());
        h = h * 1000003 ^ (this.logEvents == null ? 0 : this.logEvents.hashCode());
        h = h * 1000003 ^ (this.qosTier == null ? 0 : this.qosTier.hashCode());
        return h;
    }
}
