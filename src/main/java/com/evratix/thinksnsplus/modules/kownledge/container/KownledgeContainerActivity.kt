/*
 * Hosts the knowledge screen: the base activity gets a new KownledgeContainerViewPagerFragment
 * from getFragment, and componentInject does no injection of its own.
 */
package com.evratix.thinksnsplus.modules.kownledge.container

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListPresenter

class KownledgeContainerActivity : TSActivity<KownledgeListPresenter, KownledgeContainerViewPagerFragment>() {
    override fun componentInject() {

    }

    override fun getFragment(): KownledgeContainerViewPagerFragment {
        return KownledgeContainerViewPagerFragment.create()
    }

}
