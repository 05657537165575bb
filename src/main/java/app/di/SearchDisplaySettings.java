package app.di;

/**
 * How the search shows a shortcut result row (ShortcutItem): with its icon, its title, its
 * subtitle. The settings have no preference for these, so SearchSuggestionsProvider shows all three.
 */
public final class SearchDisplaySettings {
    public final boolean showIcon;
    public final boolean showTitle;
    public final boolean showSubtitle;

    public SearchDisplaySettings(boolean showIcon, boolean showTitle, boolean showSubtitle) {
        this.showIcon = showIcon;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchDisplaySettings)) {
            return false;
        }
        SearchDisplaySettings that = (SearchDisplaySettings) other;
        return showIcon == that.showIcon && showTitle == that.showTitle && showSubtitle == that.showSubtitle;
    }

    @Override
    public int hashCode() {
        return ((showIcon ? 1 : 0) * 31 + (showTitle ? 1 : 0)) * 31 + (showSubtitle ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SearchDisplaySettings(showIcon=" + showIcon + ", showTitle=" + showTitle
                + ", showSubtitle=" + showSubtitle + ")";
    }
}
