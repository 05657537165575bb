package app.di;

/**
 * The icon of a search engine, as {@link SearchEngineInfo} holds it. The first commit names the
 * type only there and calls no member of it, so it declares none.
 */
public interface SearchIcon {
}
