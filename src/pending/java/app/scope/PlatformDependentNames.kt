/*
 * Holds the fully qualified name of the platform-dependent annotation that
 * MemberFilter.ExcludePlatformDependent checks for.
 */
package app.scope

import names.FqName

object PlatformDependentNames {
    val platformDependentAnnotation = FqName("kotlin.internal.PlatformDependent")
}
