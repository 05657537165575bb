/*
 * Reader interface that returns two longs, a flag, a double and a string, each through its own
 * method.
 */
package app.di;

public interface TypedValueReader {
    long readLongFirst();

    long readLongSecond();

    boolean readFlag();

    double readScale();

    String readLabel();
}
