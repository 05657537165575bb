/*
 * Session record that passes id and kind to SessionBase and keeps count, timestamp and label
 * itself.
 */
package app.di;

public final class SessionInfo
        extends SessionBase {
  public final String label;
  public final int count;
  public final long timestamp;

  public SessionInfo(int kind, int count, long timestamp, String id, String label) {
    super(id, kind);
    this.count = count;
    this.timestamp = timestamp;
    this.label = label;
  }
}
