package app.di;

/**
 * The services of the community page (CommunityScreen), from Koin: the workspace state its share
 * row sends, the rating gate (the store page) and the presenter the share sheet goes to.
 */
public final class LauncherDeps {
    public final ComponentRegistry.Factory screenFactory;
    public final WorkspaceController workspace;
    public final LauncherIconCache jobRunner;
    public final ItemListPresenter state;

    public LauncherDeps(ComponentRegistry.Factory screenFactory, WorkspaceController workspace,
            LauncherIconCache jobRunner, ItemListPresenter state) {
        this.screenFactory = screenFactory;
        this.workspace = workspace;
        this.jobRunner = jobRunner;
        this.state = state;
    }
}
