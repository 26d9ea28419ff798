/*
 * Dagger factory whose get call asks the module for a SharePolicy each time, so every call yields
 * a new policy. If the module returns null, it throws a NullPointerException with the given
 * message.
 */
package com.evratix.baseproject.impl.share;

import com.evratix.baseproject.share.SharePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final ShareModule module;

  public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    return Preconditions.checkNotNull(
        module.provideSharePolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharePolicy> create(ShareModule module) {
    return new ShareModule_ProvideSharePolicyFactory(module);
  }
}
