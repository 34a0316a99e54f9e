/*
 * Moshi JSON qualifier, kept at runtime for adapter lookup by annotation.
 */
package co.brimevio.plus.utils

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Minutes
