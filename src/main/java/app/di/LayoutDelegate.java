package app.di;

public final class LayoutDelegate extends InsetsDispatcher.Callback {
    public final HomeLayoutController2 target;

    public LayoutDelegate(HomeLayoutController2 target) {
        this.target = target;
    }

    @Override
    public void onAttach() {
        target.getClass();
    }

    @Override
    public void onDetach() {
        target.getClass();
    }

    @Override
    public InsetsCompat applyInsets(InsetsCompat insets) {
        return insets;
    }
}
