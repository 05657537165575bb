package app.di;

public final class ServiceLocatorProvider2 extends LambdaBase implements NoArgFunction {
            public final KoinAware koinComponent;
            public ServiceLocatorProvider2(KoinAware koinComponent) {
                this.koinComponent = koinComponent;
                super(0);
            }

            @Override
            public final Object invoke() {
                KoinAware component = this.koinComponent;
                Scope scope = component instanceof BeanDefinitionHolder
                    ? ((BeanDefinitionHolder) component).getScope()
                    : component.getKoin().scopeRegistry.rootScope;
                return scope.get(null, TypeTokens.get(AppLifecycle.class), null);
            }
        }
