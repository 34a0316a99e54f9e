/*
 * Finds the first annotation whose class id matches the name. Annotations with a null class id
 * never match.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ListBasedJavaAnnotationOwner : JavaAnnotationOwner {
    fun findAnnotation(fqName: FqName): JavaAnnotation? =
        annotations.firstOrNull { it.classId?.asSingleFqName() == fqName }
}
