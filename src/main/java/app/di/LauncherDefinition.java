package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class LauncherDefinition extends LambdaBase implements Function2 {
   public static final LauncherDefinition INSTANCE = new LauncherDefinition();

   public LauncherDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return new IconAssistantController(
         (CoroutineScopeHolder)((Scope)receiver)
            .get(null, Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), null),
         (CacheStore4)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(CacheStore4.class), null),
         (PackageQuery)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(PackageQuery.class), null),
         (ThemedIconsController)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ThemedIconsController.class), null),
         (ApiClient3)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ApiClient3.class), null),
         (Context)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(Context.class), null),
         (DialogHost)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null),
         (UserHandleHelper)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null),
         (AppRegistry)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null),
         (ActionRunner)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null),
         (WallpaperStore)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(WallpaperStore.class), null),
         (CoroutineScope3)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null),
         (AssistantIconController)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(AssistantIconController.class), null),
         (SharedPreferences)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null),
         (BadgeStore)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(BadgeStore.class), null),
         (OnboardingManager)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(OnboardingManager.class), null),
         (HapticFeedback2)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(HapticFeedback2.class), null),
         (IconPackSettings)((Scope)receiver).get(null, Reflection.getOrCreateKotlinClass(IconPackSettings.class), null)
      );
   }
}
