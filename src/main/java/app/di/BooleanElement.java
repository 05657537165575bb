/*
 * Pairs a Boolean value with the ResultSink it belongs to; the value is stored as Object, and
 * neither field changes after construction.
 */
package app.di;

public final class BooleanElement extends NonZeroElementValue {
    public final Object value;

    public final ResultSink descriptor;

    /**
     * @param value      value of the element.
     * @param descriptor {@link ResultSink} associated with this element.
     */
    public BooleanElement(Boolean value, ResultSink descriptor) {
        super();
        this.value = value;
        this.descriptor = descriptor;
    }
}
