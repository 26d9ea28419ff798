/*
 * Hosts InvitePicFragment and relays onActivityResult and onDestroy to UmengSharePolicyImpl. The
 * fragment starts its shares with this activity, so share results arrive here rather than in the
 * fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite

import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter

class InvitePicActivity:TSActivity<MinePresenter,InvitePicFragment>() {

    override fun componentInject() {

    }
    override fun getFragment(): InvitePicFragment = InvitePicFragment()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        UmengSharePolicyImpl.onDestroy(this)
    }
}
