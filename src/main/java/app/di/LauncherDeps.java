package app.di;

import app.HomePresenter;

/**
 * The services of the community page (CommunityScreen), from Koin: the workspace services, the rating
 * gate (the store page) and the home presenter.
 */
public final class LauncherDeps {
    public final ComponentRegistry.Factory screenFactory;
    public final WorkspaceController workspace;
    public final LauncherIconCache jobRunner;
    public final HomePresenter state;

    public LauncherDeps(ComponentRegistry.Factory screenFactory, WorkspaceController workspace,
            LauncherIconCache jobRunner, HomePresenter state) {
        this.screenFactory = screenFactory;
        this.workspace = workspace;
        this.jobRunner = jobRunner;
        this.state = state;
    }
}
