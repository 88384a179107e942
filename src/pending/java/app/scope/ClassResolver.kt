/*
 * Declares class lookups: a Boolean name check under an FqName, nullable resolution by ClassId,
 * and listing classes for an FqName.
 */
package app.scope

import descriptors.ClassDescriptor
import names.ClassId
import names.FqName
import names.Name

interface ClassResolver {
    fun containsName(fqName: FqName, name: Name): Boolean

    fun resolveClass(classId: ClassId): ClassDescriptor?

    fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>
}
