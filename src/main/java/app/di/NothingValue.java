/*
 * Stateless JsonElement. Any two instances are equal and share a hash taken from the class, which
 * keeps equals and hashCode consistent.
 */
package app.di;

public final class NothingValue extends JsonElement {

    public static final NothingValue instance = new NothingValue();

    @Deprecated
    public NothingValue() {}

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NothingValue);
    }

    @Override
    public final int hashCode() {
        return NothingValue.class.hashCode();
    }

}
