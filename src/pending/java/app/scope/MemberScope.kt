/*
 * Declares four per-class lookups, each keyed by a ClassDescriptor: contributed functions for one
 * Name, all function names, constructors, and a KotlinType collection from getNestedClassNames.
 * EmptyMemberScope answers every lookup with CollectionUtils.emptyList, so its callers get an
 * empty collection rather than null.
 */
package app.scope

import collections.CollectionUtils
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import names.Name
import types.KotlinType

/**
 * Supplies extra functions, function names, constructors and types for a class descriptor.
 */
interface MemberScope {

    /**
     * The Name comes first, so callers query one name at a time.
     */
    fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

    /**
     * The result holds KotlinType values, not Name values, despite the method's name.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /** Supplies nothing for any class. */
    object EmptyMemberScope : MemberScope {
        override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> =
            CollectionUtils.emptyList()


        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> =
            CollectionUtils.emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> =
            CollectionUtils.emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<KotlinType> =
            CollectionUtils.emptyList()
    }
}
