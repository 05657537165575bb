/*
 * Koin definition lambda that builds a DataRepository from eighteen dependencies, each fetched
 * from the receiver Scope by its Kotlin class with no qualifier and no parameters. The parameters
 * argument is ignored. Java evaluates the arguments left to right, so the lookups run in
 * constructor-parameter order on every call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;
import app.DataRepository;

public final class LauncherDefinition extends Lambda implements Function2 {
   /**
    * The lambda holds no state, so one shared instance can serve every resolution.
    */
   public static final LauncherDefinition INSTANCE = new LauncherDefinition();

   /**
    * An arity of 2 tells the Kotlin Lambda base how many arguments invoke takes, matching
    * Function2.
    */
   public LauncherDefinition() {
      super(2);
   }

   /**
    * The receiver is cast to Scope on each lookup, so anything else passed in fails with
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // Arguments are matched to the DataRepository constructor by position, so adding or
      // reordering a dependency means changing both lists together. A cast that names the wrong
      // type fails only at run time.
      return new DataRepository(
         (CoroutineScopeHolder)((Scope)receiver)
            .get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null),
         (CacheStore4)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null),
         (PackageQuery)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(PackageQuery.class), null, null),
         (ThemedIconsController)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ThemedIconsController.class), null, null),
         (LoaderHolder)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null),
         (Context)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (DialogHost)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
         (UserHandleHelper)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
         (AppRegistry)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
         (ActionRunner)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
         (WallpaperStore)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(WallpaperStore.class), null, null),
         (CoroutineScope)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (AppRepository2)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(AppRepository2.class), null, null),
         (SharedPreferences)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
         (BadgeStore)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(BadgeStore.class), null, null),
         (Dispatcher2)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null),
         (HapticFeedback2)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null),
         (LauncherDialogs)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(LauncherDialogs.class), null, null)
      );
   }
}
