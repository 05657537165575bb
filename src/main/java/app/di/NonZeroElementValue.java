package app.di;

/**
 * The base of BooleanElement, an element value that pairs a value with what it belongs to. Declared nowhere in
 * the first commit; BooleanElement calls only its constructor, so it names no member.
 */
public abstract class NonZeroElementValue {
}
