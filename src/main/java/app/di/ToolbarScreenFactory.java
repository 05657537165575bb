package app.di;

public final class ToolbarScreenFactory extends LambdaBase implements Function2 {
    public static final ToolbarScreenFactory INSTANCE = new ToolbarScreenFactory();

    public ToolbarScreenFactory() {
        super(2);
    }

    // Builds the badge store from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope2 s = (Scope2) o;
        return new BadgeStore(
                (AssistantIconController) s.resolve(
                        null,
                        TypeTokens.keyOf(AssistantIconController.class), null
                ),
                (AnalyticsTracker2) s.resolve(
                        null,
                        TypeTokens.keyOf(AnalyticsTracker2.class), null
                ),
                (VisibilityState.AppModuleComponent) s.resolve(
                        null,
                        TypeTokens.keyOf(VisibilityState.AppModuleComponent.class), null
                ),
                (ResourceResolver) s.resolve(
                        null,
                        TypeTokens.keyOf(ResourceResolver.class), null
                )
        );
    }
}
