/*
 * A Koin definition that builds an AccountManager. invoke gets the resolving scope and the call's
 * parameters, fetches eight services from that scope by their Kotlin class, and passes them to the
 * constructor in that order. The class creates one shared instance when it loads.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;

public final class AccountApiDefinition extends Lambda implements Function2 {
    public static final AccountApiDefinition INSTANCE;

    public AccountApiDefinition() {
        // The arity of 2 matches Function2's two arguments, the scope and the parameters holder.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // Each lookup passes no qualifier and no parameter supplier, so it returns the scope's
        // default binding for that type; Koin throws if the scope cannot resolve one.
        return new AccountManager((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (HapticFeedback2) scope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null), (AppDispatchers) scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null), (Clock3) scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null), (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (Billing) scope.get(JvmClassMappingKt.getKotlinClass(Billing.class), null, null));
    }

    static {
        AccountApiDefinition instance = new AccountApiDefinition();
        INSTANCE = instance;
    }
}
