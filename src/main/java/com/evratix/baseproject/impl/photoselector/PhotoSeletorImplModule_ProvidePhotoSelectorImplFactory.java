/*
 * Dagger factory whose get call asks the module for a PhotoSelectorImpl each time. If the module
 * returns null, it throws a NullPointerException carrying the given message, because the provider
 * method is not marked @Nullable.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory implements Factory<PhotoSelectorImpl> {
  private final PhotoSeletorImplModule module;

  public PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(PhotoSeletorImplModule module) {
    this.module = module;
  }

  @Override
  public PhotoSelectorImpl get() {
    return Preconditions.checkNotNull(
        module.providePhotoSelectorImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoSelectorImpl> create(PhotoSeletorImplModule module) {
    return new PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(module);
  }
}
