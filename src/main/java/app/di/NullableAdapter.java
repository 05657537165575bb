/*
 * Wraps a value adapter so a null token reads as null, while every other token is left to the
 * delegate.
 */
package app.di;

public final class NullableAdapter extends ValueAdapter<Object> {

    public final ValueAdapter delegate;

    public NullableAdapter(ValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(TokenReader reader) {
        // 9 is the token for a null value
        if (reader.peek() == 9) {
            // Consuming the token moves the reader past it.
            reader.nextNull();
            return null;
        }

        return delegate.read(reader);
    }
}
