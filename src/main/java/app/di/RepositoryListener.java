package app.di;

/**
 * The repository listener that ClientComponents is built with. Declared nowhere in the first commit; no
 * file builds the components or calls a member of it, so it names none.
 */
public interface RepositoryListener {
}
