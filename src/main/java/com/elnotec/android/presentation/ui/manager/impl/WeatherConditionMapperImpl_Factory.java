/*
 * Supplies WeatherConditionMapper objects through Dagger's Factory interface. create() always
 * returns the one shared factory object, and get() builds a new WeatherConditionMapperImpl on each
 * call, so no mapper is cached here.
 */
package com.elnotec.android.presentation.ui.manager.impl;

import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper;

import dagger.internal.Factory;

/**
 * Typed by the interface, so DaggerAppComponent's memoized provider needs no raw cast.
 */
public final class WeatherConditionMapperImpl_Factory implements Factory<WeatherConditionMapper> {
  private static final WeatherConditionMapperImpl_Factory INSTANCE = new WeatherConditionMapperImpl_Factory();

  @Override
  public WeatherConditionMapper get() {
    return provideInstance();
  }

  public static WeatherConditionMapper provideInstance() {
    return new WeatherConditionMapperImpl();
  }

  public static WeatherConditionMapperImpl_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds the same mapper as provideInstance, but is typed by the concrete class rather than the
   * interface.
   */
  public static WeatherConditionMapperImpl newWeatherConditionMapperImpl() {
    return new WeatherConditionMapperImpl();
  }
}
