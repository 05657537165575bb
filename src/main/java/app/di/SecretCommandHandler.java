package app.di;

/**
 * Runs a secret command that came from outside the search bar (a deep link or a short link, J36/J37):
 * with a key that proves the link was made for this install it runs at once, otherwise the user
 * confirms it first. The HOME activity's command host (ItemHolderHost) implements it.
 */
public interface SecretCommandHandler {
    void confirmAndRunCommand(String command, Integer key);
}
