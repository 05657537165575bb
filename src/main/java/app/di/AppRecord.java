/*
 * Immutable record of one app activity, holding its package, activity name, label, owning user
 * serial and an untyped extra value.
 */
package app.di;

public final class AppRecord
{
    public final String packageName;
    public final long userSerial;
    public final String label;
    public final Object extra;

    public final String activityName;

    public
    AppRecord(String packageName, String activityName, String label,
              long userSerial, Object extra)
    {
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
        this.userSerial = userSerial;
        this.extra = extra;
    }
}
