/*
 * Builds the dependency graph when the process starts and exposes two things from it: the activity
 * injector that dagger.android uses to inject each activity, and a static handle to the
 * application context.
 */
package com.elnotec.android.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import com.elnotec.android.presentation.di.component.DaggerAppComponent
import com.elnotec.android.presentation.di.module.AppModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

/**
 * Builds the app component once and hands activities their injector.
 */
class App : Application(), HasActivityInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        instance = this
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
            .inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    companion object {
        /**
         * Assigned in onCreate. Calling applicationContext() before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        fun applicationContext(): Context = instance.applicationContext
    }
}
