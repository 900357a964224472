/*
 * Produces the graph's Context by calling AppModule each time get() runs, going through
 * provideInstance and then the proxy method. The factory keeps no result of its own.
 * provideInstance and create are static, so callers can use them without holding a factory.
 */
package com.elnotec.android.presentation.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the context AppModule holds; it takes no other dependency.
 */
public final class AppModule_ProvidesContext$presentation_prodReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContext$presentation_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvidesContext$presentation_prodRelease(module);
  }

  public static AppModule_ProvidesContext$presentation_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvidesContext$presentation_prodReleaseFactory(module);
  }

  public static Context proxyProvidesContext$presentation_prodRelease(AppModule instance) {
    // Kotlin gives an internal member a Java name with the module name appended, which is why the
    // call uses this name. checkNotNull throws NullPointerException with the given message if the
    // module returns null.
    return Preconditions.checkNotNull(instance.providesContext$presentation_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
