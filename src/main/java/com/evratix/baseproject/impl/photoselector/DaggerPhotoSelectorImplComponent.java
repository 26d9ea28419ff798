/*
 * Hands out PhotoSelectorImpl instances. Their provider is built once from a required
 * PhotoSeletorImplModule. Callers use builder(), set the module, then build(). Every
 * photoSelectorImpl() call goes to that provider, which is not wrapped for caching here.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerPhotoSelectorImplComponent implements PhotoSelectorImplComponent {
    private Provider<PhotoSelectorImpl> providePhotoSelectorImplProvider;

    private DaggerPhotoSelectorImplComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The module is read once here, so later builder changes do not reach this component.
        this.providePhotoSelectorImplProvider = PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory.create(builder.photoSeletorImplModule);
    }

    @Override
    public PhotoSelectorImpl photoSelectorImpl() {
        return providePhotoSelectorImplProvider.get();
    }

    public static final class Builder {
        private PhotoSeletorImplModule photoSeletorImplModule;

        private Builder() {
        }

        public PhotoSelectorImplComponent build() {
            // build fails at once with the module's class name rather than at the first
            // photoSelectorImpl() call.
            if (photoSeletorImplModule == null) {
                throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoSelectorImplComponent(this);
        }

        public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
            // A null module is rejected with a NullPointerException when set, not later at build.
            this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
            return this;
        }
    }
}
