/*
 * Supplies Context to the whole graph from the App passed in, returning its application context
 * rather than App itself.
 */
package com.elnotec.android.presentation.di.module

import android.content.Context
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.di.scope.ApplicationScope
import dagger.Module
import dagger.Provides

/**
 * Gives the graph the application context.
 */
@Module
class AppModule(private val app: App) {

    @Provides
    @ApplicationScope
    internal fun providesContext(): Context = app.applicationContext
}
