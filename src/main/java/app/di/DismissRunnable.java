package app.di;

/**
 * Runs at the end of a settings page's fade-out: kind 1 takes the page's view (a ScreenFactory)
 * out of the activity's view group, and the page ends its work (onDestroy).
 */
public final class DismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DismissRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ScreenFactory page = (ScreenFactory) target;
            page.container.removeView(page.root);
            page.onDestroy();
        } else {
            throw new IllegalArgumentException("Unknown dismiss kind " + kind);
        }
    }
}
