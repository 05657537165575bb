package app.di;

/*
 * What the rate prompt (CacheStore2.setExpiryTime, RatePromptManager) is told about the launcher: the page it shows
 * (the home presenter's current screen's page type), read when the HOME activity stops: the prompt comes only on
 * the home screen.
 */
public interface AppListener {

    PageType getItemsData();
}
