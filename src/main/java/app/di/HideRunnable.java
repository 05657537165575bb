package app.di;

/**
 * Delayed hide of a scroll indicator; {@code kind} says whose (0: the alphabet scrollbar,
 * {@link SettingsState}; 2: the app list's worm dots, {@link WormDotsScrollListener}).
 */
public final class HideRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public HideRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The scrollbar was let go (SettingsState.hide): the scrubbing its touch began ends, a scroll
                // asked meanwhile is replayed and the button's tint comes back.
                SettingsState scrollbar = (SettingsState) owner;
                scrollbar.sectionProvider.setScrubbing(scrollbar, false);
                return;
            case 2:
                // Fades the whole indicator out once the list has been idle for a while.
                ((WormDotsScrollListener) owner).indicatorView.animate().alpha(0f).setDuration(250L).start();
                return;
            default:
                throw new IllegalStateException("No hide action for kind " + kind);
        }
    }
}
