/*
 * A Koin definition that builds an ItemInfo.Payload. Koin calls it with the resolving Scope and
 * the call's ParametersHolder. It takes nine services from that scope by their Kotlin classes and
 * passes them to the payload's constructor in a fixed order. One shared INSTANCE is created when
 * the class loads.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import app.ItemInfo;

public final class DialogPayloadFactory extends Lambda implements Function2 {
    public static final DialogPayloadFactory INSTANCE;

    public DialogPayloadFactory() {
        // The arity 2 matches invoke's two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // Each get passes no qualifier and no parameters, so it resolves the unqualified binding
        // of its type. The argument order must follow the payload constructor's, and Koin throws
        // if any type is unbound.
        return new ItemInfo.Payload((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (DialogController) scope.get(JvmClassMappingKt.getKotlinClass(DialogController.class), null, null), (DialogStateStore) scope.get(JvmClassMappingKt.getKotlinClass(DialogStateStore.class), null, null), (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null), (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null), (CoroutineScopeHolder) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null), (IconShapeManager) scope.get(JvmClassMappingKt.getKotlinClass(IconShapeManager.class), null, null), (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null));
    }

    static {
        DialogPayloadFactory instance = new DialogPayloadFactory();
        INSTANCE = instance;
    }
}
