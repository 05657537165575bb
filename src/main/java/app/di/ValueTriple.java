/*
 * Plain holder for three untyped values, fixed at construction and exposed as public final fields.
 */
package app.di;

public final class ValueTriple {

    public final Object first;
    public final Object second;
    public final Object third;


    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
