/*
 * Runs KownledgeRepository against the stub server, which is started once for the whole class.
 * Each test logs in a fixture account before it builds a repository. Every request goes through
 * call(), which blocks until the observable answers and turns any refusal into a String. Tests can
 * then tell success from refusal with instanceof String, or compare the server's message directly.
 * The tests change the shared server store (scores, orders, certifications, deletions, pins) and
 * read it back through TestServer.get().store() to check what the server recorded.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import static com.evratix.thinksnsplus.modules.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.login.bind.ServerAccounts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import stubserver.SettingsApi;

/**
 * The knowledge rules the app's repository meets on the server: categories and filtered lists,
 * publishing needs the permission and a cover, drafts stay the author's, pins are the admin's,
 * a points-only order completes, an unpaid order leaves the item locked, too few points is
 * "integration_check", and an item is deleted only while nobody collected or bought it.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeRulesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * The account is kept in the app before the repository exists, because the repository only
     * receives the app's shared service manager and is given no account of its own. A second
     * repository built after another login therefore acts as that other account.
     */
    private static KownledgeRepository repository(String phone, String password) throws Exception {
        ServerAccounts.keepInApp(ServerAccounts.login(phone, password));
        return new KownledgeRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /** The answer, or the server's refusal as a String. */
    private static <T> Object call(Observable<T> observable) throws Exception {
        // A one-slot array lets the anonymous subscriber hand its result out of the callback, and
        // waitFor polls the slot until it is non-null.
        Object[] box = new Object[1];
        observable.subscribe(new BaseSubscribeForV2<T>() {
            @Override
            protected void onSuccess(T data) {
                // A null success would leave the slot empty, and the wait would fail after its 20
                // s limit, so null is replaced by a plain Object.
                box[0] = data == null ? new Object() : data;
            }

            @Override
            protected void onFailure(String message, int code) {
                // Concatenating with "" turns even a null message into the String "null", so every
                // refusal fills the slot and comes back as a String.
                box[0] = "" + message;
            }

            @Override
            protected void onException(Throwable throwable) {
                // Exceptions also come back as Strings, so a test that checks only instanceof
                // String cannot tell a thrown error from a server refusal.
                box[0] = throwable.toString();
            }
        });
        waitFor("the server's answer", () -> box[0] != null);
        return box[0];
    }

    /**
     * The cast is unchecked: if a refusal String is passed in, the cast throws ClassCastException,
     * and the test fails at that line instead of at an assertion.
     */
    private static List<String> titles(Object items) {
        List<String> titles = new ArrayList<>();
        for (Object item : (List<?>) items) {
            titles.add(((KownledgeBean) item).title);
        }
        return titles;
    }

    /**
     * Only the item id and the pay method are set. The tests pass a null pay method for the points
     * order and the Alipay constant for the order that stays unpaid.
     */
    private static CreateKownRequestBean order(long id, String payMethod) {
        CreateKownRequestBean request = new CreateKownRequestBean();
        request.knowledge_id = id;
        request.pay_method = payMethod;
        return request;
    }

    @Test
    public void listsByCategoryAndKeyword() throws Exception {
        KownledgeRepository repository = repository("13800000001", "123456");
        List<?> categories = (List<?>) call(repository.getKnowledgeCategories());
        assertEquals(3, categories.size());
        assertEquals("编程", ((KownCategorysBean) categories.get(0)).name);
        // Setting only the second argument to category 1 narrows the list to one title. The next
        // line instead sets the fifth argument to the keyword "理财".
        assertEquals(List.of("Java 入门"), titles(call(repository.getKownledges(null, 1L, "1", null, null, null))));
        assertEquals(List.of("理财十讲"), titles(call(repository.getKownledges(null, null, "1", null, "理财", null))));
    }

    @Test
    public void pointsOrderCompletesAndMoneyOrderStaysUnpaid() throws Exception {
        KownledgeRepository repository = repository("13800000001", "123456");
        // A points order is paid at once: pay_status is 1, user 1's score on the server drops to
        // 490, and fetching item 1 shows it as purchased.
        KownledgeOrderBean paid = (KownledgeOrderBean) call(repository.createKownOrder(order(1, null)));
        assertEquals(1, paid.pay_status);
        assertEquals(490, TestServer.get().store().user(1).score);
        assertTrue(((KownledgeBean) call(repository.getKownledgeById("1", null, 1))).purchased);

        // An Alipay order stays at pay_status 0 and carries pay_data, and item 2 remains locked
        // for this user.
        KownledgeOrderBean unpaid = (KownledgeOrderBean) call(repository.createKownOrder(order(2, CreateKownRequestBean.PAY_METHOD_ALIPAY_AOPAPP)));
        assertEquals(0, unpaid.pay_status);
        assertNotNull(unpaid.pay_data);
        assertFalse(((KownledgeBean) call(repository.getKownledgeById("2", null, 1))).purchased);

        // Even when statuses "1,2" are asked for, only the paid order comes back; the unpaid
        // Alipay order is not in the bought list.
        List<?> bought = (List<?>) call(repository.getKownledgeList("user", null, "1,2", null, null));
        assertEquals(1, bought.size());
        assertEquals(paid.id, ((KownledgeOrderBean) bought.get(0)).id);
    }

    @Test
    public void tooFewPointsIsIntegrationCheck() throws Exception {
        KownledgeRepository repository = repository("13800000003", "123456");
        // The third fixture account doesn't hold enough points, so the refusal message itself is
        // compared.
        assertEquals("integration_check", call(repository.createKownOrder(order(1, null))));
    }

    @Test
    public void deletesOnlyWhileUnused() throws Exception {
        KownledgeRepository repository = repository("13800000001", "123456");
        // Collecting item 3 makes it "used". The list call with "only" shows it, and deleting it
        // is refused with a String.
        call(repository.collectKownledge("3"));
        assertEquals(List.of("手机摄影"), titles(call(repository.getKownledges(null, null, "1", "only", null, null))));
        assertTrue(call(repository.delKownledge("3")) instanceof String);
        // Once the item is uncollected, the delete succeeds. The item is only marked (deleted_at
        // is set) and can still be fetched by id.
        call(repository.unCollectKownledge("3"));
        assertFalse(call(repository.delKownledge("3")) instanceof String);
        assertNotNull(((KownledgeBean) call(repository.getKownledgeById("3", null, 1))).deleted_at);

        KownledgeRepository other = repository("13800000002", "654321");
        // Another account ordering the deleted item gets the deletion message rather than an
        // order.
        assertEquals("知识已被删除", call(other.createKownOrder(order(3, null))));
    }

    @Test
    public void createNeedsPermissionAndCoverDraftsStayPrivatePinsAreAdmins() throws Exception {
        SendKownledgeBean bean = new SendKownledgeBean();
        bean.setCategory_id(2);
        bean.setTitle("记账入门");
        bean.setSubtitle("每天五分钟");
        bean.setIntro("从记账开始理财");
        bean.setPrice(0);
        bean.setScore(0);
        bean.setStatus(0);
        KownledgeRepository author = repository("13800000002", "654321");
        // Without a certification the author is refused. Putting a status-1 certification under
        // user id 2 passes that check, and the next refusal is about the missing cover.
        assertEquals("没有发布知识的权限", call(author.addKownledge(bean)));
        SettingsApi.Certification passed = new SettingsApi.Certification();
        passed.status = 1;
        TestServer.get().store().settings.certifications.put(2L, passed);
        assertEquals("封面不能为空", call(author.addKownledge(bean)));
        bean.setCover("1");
        KownledgeBean draft = (KownledgeBean) call(author.addKownledge(bean));
        assertEquals(0, draft.status);
        assertTrue(titles(call(author.getKownledges(2L, null, "0,1", null, null, null))).contains("记账入门"));
        SendKownledgeBean pin = new SendKownledgeBean();
        pin.topped = true;
        // A pin edit by the author is refused. The same edit by the admin sets topped_at and moves
        // item 1 to the front of the list.
        assertEquals("没有权限", call(author.editKownledge("1", pin)));

        KownledgeRepository admin = repository("13800000001", "123456");
        assertFalse(titles(call(admin.getKownledges(2L, null, "0,1", null, null, null))).contains("记账入门"));
        assertNotNull(((KownledgeBean) call(admin.editKownledge("1", pin))).topped_at);
        assertEquals("Java 入门", titles(call(admin.getKownledges(null, null, "1", null, null, null))).get(0));
    }
}
