/*
 * Declares a javax.inject scope annotation that is documented and kept at runtime.
 */
package com.elnotec.android.presentation.di.scope

import javax.inject.Scope

import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
