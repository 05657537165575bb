/*
 * Immutable record of one search engine's descriptive strings and its icon. Every field is final
 * and set once by the constructor, which stores its arguments without checks, so null values pass
 * through unchanged.
 */
package app.di;

public final class SearchEngineInfo {

    public final String name;
    public final String path;
    public final String url;
    public final String title;
    public final String query;
    public final String description;
    public final SearchIcon icon;

    public SearchEngineInfo(String name, String path, String url, String title, String query, String description, SearchIcon icon) {
        this.name = name;
        this.path = path;
        this.url = url;
        this.title = title;
        this.query = query;
        this.description = description;
        this.icon = icon;
    }
}
