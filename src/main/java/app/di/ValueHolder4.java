/*
 * Holds one CollectorConfig reference in a final field.
 */
package app.di;

public final class ValueHolder4 {
    public final CollectorConfig value;

    public ValueHolder4(CollectorConfig collectorConfig) {
        this.value = collectorConfig;
    }
}
