package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class LauncherFactory extends LambdaBase
        implements Function2 {
    public static final LauncherFactory INSTANCE = new LauncherFactory();

    public LauncherFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 factory = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new PopupWidgetController((DialogRenderer) factory.get(null, TypeKeys.get(DialogRenderer.class), null), (CoroutineScope3) factory.get(null, TypeKeys.get(CoroutineScope3.class), null), (DialogHost) factory.get(null, TypeKeys.get(DialogHost.class), null), (IconCache) factory.get(null, TypeKeys.get(IconCache.class), null), (AnalyticsTracker2) factory.get(null, TypeKeys.get(AnalyticsTracker2.class), null), (AppLifecycle) factory.get(null, TypeKeys.get(AppLifecycle.class), null), (AppRegistry) factory.get(null, TypeKeys.get(AppRegistry.class), null), (ColorPalette) factory.get(null, TypeKeys.get(ColorPalette.class), null), (AnimationSettings) factory.get(null, TypeKeys.get(AnimationSettings.class), null));
    }
}
