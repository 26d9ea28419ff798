/*
 * Screen listing the knowledge the user bought. It hosts the bought list fragment and injects
 * nothing itself, since that fragment builds its own component in initView.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity

/**
 * 已购买的知识
 */
class KownledgeBuyedActivity : TSActivity<KownledgeBuyedPresenter, KownledgeBuyedFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): KownledgeBuyedFragment = KownledgeBuyedFragment()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, KownledgeBuyedActivity::class.java))
        }
    }
}
