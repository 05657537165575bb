/*
 * Immutable record of an id, a name, a position, a timeout in milliseconds, a priority and a
 * level. It has an empty Companion holder and no behaviour of its own.
 */
package app.di;

public final class SurveyEntity {
    public static final Companion Companion = new Companion();

    public final int id;
    public final String name;
    public final int position;
    public final long timeoutMillis;
    public final int priority;
    public final int level;

    public SurveyEntity(int id, String name, int position, long timeoutMillis, int priority, int level) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.timeoutMillis = timeoutMillis;
        this.priority = priority;
        this.level = level;
    }

    public static final class Companion {
    }
}
