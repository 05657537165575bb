/*
 * Single-method contract that maps one Transformable to another, usable as a lambda target.
 */
package app.di;

public interface Transformer2 {

    Transformable transform(Transformable input);

}
