/*
 * Supplies the QA list contract view by calling the stored module's provideContract on each get; a
 * null result becomes a NullPointerException, so the presenter is never built with a null view.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QAListPresenterModule_ProvideListViewFactory implements Factory<QAListContract.View> {
  public final QAListPresenterModule module;

  public QAListPresenterModule_ProvideListViewFactory(QAListPresenterModule module) {  
    this.module = module;
  }

  @Override
  public QAListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module as given; a null module would only fail when get is first called.
   */
  public static Factory<QAListContract.View> create(QAListPresenterModule module) {  
    return new QAListPresenterModule_ProvideListViewFactory(module);
  }
}
