/*
 * Stateless class that has only a no-argument constructor and no members.
 */
package app.di;

public final class EmptyHolder2
{
  public
  EmptyHolder2()
  {
  }
}
