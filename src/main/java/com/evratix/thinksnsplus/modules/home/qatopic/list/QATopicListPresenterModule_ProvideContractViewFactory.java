package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.internal.Factory;

/**
 * Returns the module's view each time get is called. get throws a NullPointerException if the
 * module holds null, while proxyProvideView returns the value unchecked.
 */
public final class QATopicListPresenterModule_ProvideContractViewFactory implements Factory<QATopicListContract.View> {
  public final QATopicListPresenterModule module;

  public QATopicListPresenterModule_ProvideContractViewFactory(QATopicListPresenterModule module) {
    this.module = module;
  }

  @Override
  public QATopicListContract.View get() {
    QATopicListContract.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<QATopicListContract.View> create(QATopicListPresenterModule module) {
    return new QATopicListPresenterModule_ProvideContractViewFactory(module);
  }

  /** Proxies {@link QATopicListPresenterModule#provideView()}. */
  public static QATopicListContract.View proxyProvideView(QATopicListPresenterModule instance) {
    return instance.provideView();
  }
}
