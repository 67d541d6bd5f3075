/*
 * Drives the personal centre, the mine tab, the wallet, withdrawal-account, cooperation and order
 * screens under Robolectric against the in-process merchant backend. Each test signs in a merchant
 * with its own mobile number. It may then seed state with post calls or by editing the BACKEND
 * merchant record. Finally it builds an activity and reads its views, its toasts or the next
 * intent it started. The centre fills its fields after the activity starts, so centre() waits for
 * the shop name before any assertion. Withdrawal tests compare the backend's card list size before
 * and after to tell whether a save added a card.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorvefen.backend.MerchantBackend;
import com.dorvefen.reader.ui.activity.AboutActivity;
import com.dorvefen.reader.ui.activity.CooperationActivity;
import com.dorvefen.reader.ui.activity.CooperativeActivity;
import com.dorvefen.reader.ui.activity.MainActivity;
import com.dorvefen.reader.ui.activity.MerchantCAOneActivity;
import com.dorvefen.reader.ui.activity.MerchantCASuActivity;
import com.dorvefen.reader.ui.activity.MyRechargeActivity;
import com.dorvefen.reader.ui.activity.MyWalletActivity;
import com.dorvefen.reader.ui.activity.OrderDetailActivity;
import com.dorvefen.reader.ui.activity.OrderProgressActivity;
import com.dorvefen.reader.ui.activity.PersonalCenterActivity;
import com.dorvefen.reader.ui.activity.SettingActivity;
import com.dorvefen.reader.ui.activity.ShopManageActivity;
import com.dorvefen.reader.ui.activity.WithdrawalAddTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Personal centre, mine tab, wallet, recharge, withdrawal account, cooperation and order screens. */
public class CentreTest extends AppTest {

    /**
     * Reads a view's shown text by id; the cast throws ClassCastException if the id names a view
     * that is not a TextView.
     */
    private static String text(PersonalCenterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds and starts a new centre each call, then blocks until the shop-name view is non-empty,
     * which marks that the merchant data has arrived; reading fields earlier could see blanks.
     * Because every call makes a fresh activity, a test that edits the backend between calls sees
     * each new state.
     */
    private static PersonalCenterActivity centre() {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        waitFor(() -> !text(centre, R.id.tv_person_shopName).isEmpty());
        return centre;
    }

    @Test
    public void personalCentreShowsShopNameCouponsBalanceAndVerification() {
        // The sign-in token authorises both order calls; a 12.5 order placed and then scan-paid is
        // expected to leave a balance of 12.50.
        String token = signIn("13800004001");
        post("api/order/place", "token=" + token + "&amount=12.5");
        post("api/order/scan-pay", "token=" + token + "&payEmpowerNo=134567890123456789");
        PersonalCenterActivity centre = centre();
        MerchantBackend.Merchant m = BACKEND.merchant("13800004001");
        assertEquals(m.nickname, text(centre, R.id.tv_person_shopName));
        // Checks the backend's own balance before the screen's, so a failing screen check points
        // at the display and not at the payment.
        assertEquals("12.50", m.balance.toString());
        assertEquals("12.50", text(centre, R.id.tv_price));
        assertEquals("0", text(centre, R.id.tv_coupon_num));
        assertEquals("待认证", text(centre, R.id.tv_verify_status));
    }

    @Test
    public void personalCentreRowsOpenWalletVerificationSettingAndCooperation() {
        signIn("13800004002");
        PersonalCenterActivity centre = centre();
        click(centre, R.id.rl_my_wallet);
        // Each click is followed by its own nextStarted call, pairing every row with the intent it
        // started.
        assertEquals(MyWalletActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        click(centre, R.id.rl_merchant_ca);
        Intent ca = nextStarted(centre);
        assertEquals(MerchantCASuActivity.class.getName(), ca.getComponent().getClassName());
        // With the default pending status the verification row opens the result screen with result
        // "1", which that screen shows as submitted.
        assertEquals("1", ca.getStringExtra("result"));
        click(centre, R.id.rl_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        click(centre, R.id.rl_cooperative_area);
        assertEquals(CooperationActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        click(centre, R.id.rl_cooperative_contract);
        assertEquals(CooperativeActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        click(centre, R.id.rl_contract_service);
        Intent dial = nextStarted(centre);
        // The service row opens the dialler with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        click(centre, R.id.iv_close);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void verificationRowFollowsRejectedUnverifiedAndVerifiedStatus() {
        signIn("13800004003");
        // Status is set straight on the backend record before each centre() call, so each fresh
        // activity loads one case: 2 shows the rejected label and opens the result screen with no
        // result extra, 3 opens verification step one, and 1 together with status 1 shows verified
        // and starts nothing.
        BACKEND.merchant("13800004003").verifyStatus = 2;
        PersonalCenterActivity rejected = centre();
        assertEquals("已拒绝", text(rejected, R.id.tv_verify_status));
        click(rejected, R.id.rl_merchant_ca);
        Intent su = nextStarted(rejected);
        assertEquals(MerchantCASuActivity.class.getName(), su.getComponent().getClassName());
        // A missing result extra is what the result screen shows as not passed.
        assertNull(su.getStringExtra("result"));

        BACKEND.merchant("13800004003").verifyStatus = 3;
        PersonalCenterActivity unverified = centre();
        click(unverified, R.id.rl_merchant_ca);
        assertEquals(MerchantCAOneActivity.class.getName(), nextStarted(unverified).getComponent().getClassName());

        BACKEND.merchant("13800004003").verifyStatus = 1;
        BACKEND.merchant("13800004003").status = 1;
        PersonalCenterActivity verified = centre();
        assertEquals("已认证", text(verified, R.id.tv_verify_status));
        click(verified, R.id.rl_merchant_ca);
        // nextStarted gives null here, so a verified merchant's row starts no screen.
        assertNull(nextStarted(verified));
    }

    @Test
    public void mineTabShowsPendingVerificationAndOpensShopVerification() {
        signIn("13800004004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_mine);
        // The mine tab shows the same pending label as the centre for a newly signed-in merchant.
        assertEquals("待认证", ((TextView) main.findViewById(R.id.tv_verify_status)).getText().toString());
        click(main, R.id.rl_my_renzheng);
        assertEquals(ShopManageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void mineTabHeadShopNameAndAboutOpenTheirScreens() {
        signIn("13800004008");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_mine);
        click(main, R.id.imv_person_center_head);
        assertEquals(PersonalCenterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.tv_person_shopName);
        // The shop name also opens the centre; the intent it started builds that centre, which is
        // then awaited until its name matches the backend nickname.
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class, nextStarted(main)).setup().get();
        waitFor(() -> BACKEND.merchant("13800004008").nickname.equals(text(centre, R.id.tv_person_shopName)));
        click(main, R.id.rl_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(main)).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void mineTabWithdrawalRowOffersAlipayAndOpensItsAccountScreen() {
        signIn("13800004009");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_mine);
        click(main, R.id.rl_mine_woyao_tixian);
        // The withdrawal row shows a dialog instead of starting a screen; its texts must begin
        // with the title line followed by the Alipay option.
        Dialog methods = ShadowDialog.getLatestDialog();
        assertTrue(methods.isShowing());
        assertTrue(shownTexts(methods.getWindow().getDecorView()).startsWith("选择提现方式\n支付宝"));
        methods.findViewById(R.id.rl_ali).performClick();
        // Picking Alipay both dismisses the dialog and starts the add-account screen.
        assertFalse(methods.isShowing());
        Intent add = nextStarted(main);
        assertEquals(WithdrawalAddTypeActivity.class.getName(), add.getComponent().getClassName());
        WithdrawalAddTypeActivity screen = Robolectric.buildActivity(WithdrawalAddTypeActivity.class, add).setup().get();
        assertEquals("添加支付宝", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void walletOpensRecharge() {
        signIn("13800004005");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        click(wallet, R.id.tv_wallet_recharge);
        Intent recharge = nextStarted(wallet);
        assertEquals(MyRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        MyRechargeActivity screen = Robolectric.buildActivity(MyRechargeActivity.class, recharge).setup().get();
        // The recharge screen is checked only by the presence of its title text anywhere in the
        // window.
        assertTrue(shownTexts(screen.getWindow().getDecorView()).contains("充值"));
        click(wallet, R.id.iv_close);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void withdrawalAddsAlipayAccount() {
        signIn("13800004006");
        WithdrawalAddTypeActivity add = Robolectric.buildActivity(WithdrawalAddTypeActivity.class).setup().get();
        type(add, R.id.edit_ali_account, "alipay4006@example.com");
        type(add, R.id.edit_ali_name, "张三");
        click(add, R.id.tv_save);
        // Saving completes asynchronously, so the test waits for the screen to finish before
        // reading the toast and the backend.
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());
        // The newest card is the last in the backend list; an Alipay account is expected with type
        // "2".
        MerchantBackend.Card card = BACKEND.cards().get(BACKEND.cards().size() - 1);
        assertEquals(BACKEND.merchant("13800004006").id, card.merchantId);
        assertEquals("alipay4006@example.com", card.card);
        assertEquals("张三", card.name);
        assertEquals("2", card.type);
    }

    @Test
    public void withdrawalRefusesEmptyFieldsAndDuplicateAccount() {
        String token = signIn("13800004007");
        // Seeds the same account directly through the backend API, so the screen's later save
        // meets a duplicate.
        post("shop/shop_card/add_card", "token=" + token + "&name=李四&card=alipay4007@example.com&type=2");
        // The card count before the attempts; an equal count at the end shows that neither save
        // added a card.
        int cards = BACKEND.cards().size();
        WithdrawalAddTypeActivity add = Robolectric.buildActivity(WithdrawalAddTypeActivity.class).setup().get();
        type(add, R.id.edit_ali_account, "alipay4007@example.com");
        // A name of only spaces counts as empty, so the first save is refused on the screen with
        // the fill-everything toast.
        type(add, R.id.edit_ali_name, "  ");
        click(add, R.id.tv_save);
        assertEquals("请填写完整信息", lastToast());
        type(add, R.id.edit_ali_name, "李四");
        click(add, R.id.tv_save);
        // The duplicate refusal arrives later, so it is awaited; the screen must stay open
        // afterwards.
        waitFor(() -> "该账号已添加".equals(lastToast()));
        assertFalse(add.isFinishing());
        assertEquals(cards, BACKEND.cards().size());
    }

    @Test
    public void cooperationListsAreasAndOrderDetailOpensProgress() {
        // No merchant is signed in here; the cooperation and progress lists are both expected to
        // hold ten rows.
        CooperationActivity cooperation = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        assertEquals(10, ((RecyclerView) cooperation.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        CooperativeActivity cooperative = Robolectric.buildActivity(CooperativeActivity.class).setup().get();
        assertTrue(shownTexts(cooperative.getWindow().getDecorView()).contains("合作合同"));
        // An empty intent is enough to build the detail screen and let its status row open the
        // progress screen.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()).setup().get();
        click(detail, R.id.rl_ali_status);
        Intent progress = nextStarted(detail);
        assertEquals(OrderProgressActivity.class.getName(), progress.getComponent().getClassName());
        OrderProgressActivity screen = Robolectric.buildActivity(OrderProgressActivity.class, progress).setup().get();
        assertEquals(10, ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
