/*
 * Hosts the user's own Q&A screen by returning a new QAMineViewPagerFragment; componentInject
 * injects nothing.
 */
package com.evratix.thinksnsplus.modules.qa.mine

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.qa.list.QAListPresenter

class QAMineActivity : TSActivity<QAListPresenter, QAMineViewPagerFragment>() {
    override fun getFragment(): QAMineViewPagerFragment = QAMineViewPagerFragment.newInstance()

    override fun componentInject() {
    }
}
