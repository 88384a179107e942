package app.scope

import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor

/**
 * Decides whether a function of a class is accepted.
 */
interface MemberFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    /**
     * Accepts every function, whatever its class or annotations.
     */
    object AcceptAll : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean = true
    }

    /** Rejects functions annotated as platform dependent. */
    object ExcludePlatformDependent : MemberFilter {
        /**
         * The class argument is ignored; only the function's annotations decide acceptance.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) =
            !functionDescriptor.annotations.hasAnnotation(PlatformDependentNames.platformDependentAnnotation)
    }
}
