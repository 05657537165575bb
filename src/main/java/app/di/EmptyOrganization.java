/*
 * Organization entry with no class id; toString reports that null id.
 */
package app.di;

public final class EmptyOrganization extends Taxonomy.Kind.Entry.Base {

  @Override
  public final void onEmpty() {}

  /**
   * The same instance is equal, and anything that is not an entry is unequal.
   */
  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Taxonomy.Kind.Entry.Base)) return false;
    ((Taxonomy.Kind.Entry.Base) other).onEmpty();
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "Organization{clsId=null}";
  }
}
