package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.tap;
import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletScreens.popupTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;
import com.evratix.thinksnsplus.modules.follow_fans.PeopleScreens;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.KnowledgeApi;

/**
 * C6/C8: 小明 opens 小红's item's detail and buys it:
 * with points the order completes and lowers his points; with Alipay it stays unpaid until paid.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeBuyTest {
    private final AppRunner mRunner = new AppRunner();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** The row titled {@code title} in the knowledge tab of the page, or null. */
    private static View row(PersonalCenterActivity page, String title) {
        for (Fragment tab : page.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (tab instanceof KownledgeListFragment && tab.getView() != null) {
                RecyclerView list = tab.getView().findViewById(R.id.rv_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView text = list.getChildAt(i).findViewById(R.id.tv_kown_title);
                    if (text != null && title.equals(text.getText().toString())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Logged in as 小明, her item's detail (the user page's knowledge tab is not shown yet: the
     * page passes show_kownledge as false) and from there its order screen.
     */
    private Activity openOrder(long id, String title) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login("13800000001", "123456"));
        KownledgeBean bean = new KownledgeBean();
        bean.id = id;
        Intent intent = new Intent(ServerAccounts.host(), KownledgeDetailActivity.class);
        intent.putExtra("bundle_data_kownledge", (android.os.Parcelable) bean);
        mRunner.start(intent);
        Activity detail = mRunner.settle();
        assertEquals(KownledgeDetailActivity.class, detail.getClass());
        waitFor("the detail", () -> title.equals(((TextView) detail.findViewById(R.id.tv_kown_title)).getText().toString()));
        tap(detail, R.id.tv_kown_buy);
        Activity order = mRunner.settle();
        assertEquals(KownledgeOrderActivity.class, order.getClass());
        return order;
    }

    private static KnowledgeApi.Order lastOrder() {
        java.util.List<KnowledgeApi.Order> orders = TestServer.get().store().knowledge.orders;
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    @Test
    public void buysAPointsItemFromHerPage() throws Exception {
        long before = TestServer.get().store().user(1).score;
        Activity order = openOrder(1, "Java 入门");
        waitFor("the buy button", () -> order.findViewById(R.id.bt_sure).isEnabled());
        tap(order, R.id.bt_sure);
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().knowledgeId == 1);
        assertEquals(1, lastOrder().payStatus);
        assertEquals(10, lastOrder().score);
        assertEquals(before - 10, TestServer.get().store().user(1).score);
    }

    @Test
    public void alipayPaysTheOrderOnlyWhenPaid() throws Exception {
        Activity order = openOrder(2, "理财十讲");
        tap(order, R.id.ll_alipay);
        waitFor("alipay chosen", () -> order.findViewById(R.id.bt_sure).isEnabled());
        tap(order, R.id.bt_sure);
        waitFor("the order", () -> lastOrder() != null && lastOrder().knowledgeId == 2);
        assertEquals(0, lastOrder().payStatus);
        assertEquals(990, lastOrder().amount);
        assertEquals("Alipay_AopApp", lastOrder().payMethod);

        // paid this time: the server takes Alipay's notice, the item opens and its author is told
        waitFor("the unpaid answer", () -> order.findViewById(R.id.bt_sure).isEnabled());
        PayTask.answerPaid(true);
        try {
            Thread.sleep(1100);
            tap(order, R.id.bt_sure);
            waitFor("the paid order", () -> lastOrder().payStatus == 1);
        } finally {
            PayTask.answerPaid(false);
        }
        assertTrue(TestServer.get().store().messages.notices.stream().anyMatch(n -> n.userId == 2
                && "selling_knowledge".equals(n.type) && n.content.contains("理财十讲")));
        waitFor("the pay result", () -> popupTexts().contains("支付成功"));
    }
}
