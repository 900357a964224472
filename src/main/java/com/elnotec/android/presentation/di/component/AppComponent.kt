/*
 * Declares the application-wide graph built from the app, network and navigation modules. Its one
 * member injects App, and each ApplicationScope binding gets a single instance per component.
 */
package com.elnotec.android.presentation.di.component

import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.di.module.AppModule
import com.elnotec.android.presentation.di.module.NavigationModule
import com.elnotec.android.presentation.di.module.NetworkModule
import com.elnotec.android.presentation.di.scope.ApplicationScope
import dagger.Component

@ApplicationScope
@Component(modules = [AppModule::class, NetworkModule::class, NavigationModule::class])
interface AppComponent {

    fun inject(app: App)
}
