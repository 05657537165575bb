package app.di;

/**
 * The Firebase installations component as the secret-command host (ItemHolderHost, "installationtoken") asks the
 * Firebase app's registry for it: the installation's auth token, fresh from the server when forced.
 */
public interface AccountServiceKey {
   AccountService.TokenRequest requestToken(boolean forceRefresh);
}
