package dralalio.launcher.icon.icon_pack.custom_icon

import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Koin's lookups in the form the providers of this package call them (Koin's own lazy `inject`, decompiled).

/** The component's own scope (KoinScopeComponent.scope). */
fun KoinScopeComponent.getScope(): Scope = scope

/** Scope.get with the qualifier first: the instance of [clazz] the scope (or its links) defines. */
fun <T : Any> Scope.get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
