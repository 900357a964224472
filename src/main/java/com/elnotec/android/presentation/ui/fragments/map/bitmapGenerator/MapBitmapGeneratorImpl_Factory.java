/*
 * Supplies new MapBitmapGeneratorImpl objects, which need no dependencies, so a single stateless
 * factory instance is shared.
 */
package com.elnotec.android.presentation.ui.fragments.map.bitmapGenerator;

import dagger.internal.Factory;

public final class MapBitmapGeneratorImpl_Factory implements Factory<MapBitmapGeneratorImpl> {
  /**
   * create always returns this one instance, yet each get still builds a fresh generator.
   */
  private static final MapBitmapGeneratorImpl_Factory INSTANCE = new MapBitmapGeneratorImpl_Factory();

  @Override
  public MapBitmapGeneratorImpl get() {
    return provideInstance();
  }

  public static MapBitmapGeneratorImpl provideInstance() {
    return new MapBitmapGeneratorImpl();
  }

  public static MapBitmapGeneratorImpl_Factory create() {
    return INSTANCE;
  }

  public static MapBitmapGeneratorImpl newMapBitmapGeneratorImpl() {
    return new MapBitmapGeneratorImpl();
  }
}
