/*
 * Hosts the points bill list and passes the intent's extras, such as BUNDLE_ACTION, on to it as
 * its arguments.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.baseproject.base.TSActivity;

/**
 * All the points bills; the list injects itself.
 */
public class IntegrationDetailActivity extends TSActivity<IntegrationDetailPresenter, IntegrationDetailListFragment> {

    @Override
    public void componentInject() {
    }

    @Override
    public IntegrationDetailListFragment getFragment() {
        return IntegrationDetailListFragment.newInstance(getIntent().getExtras());
    }
}
