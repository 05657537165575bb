/*
 * Abstract base that carries one mutable public HeldValue field.
 */
package app.di;

public abstract class ValueHolder6 {

  public HeldValue value;
}
