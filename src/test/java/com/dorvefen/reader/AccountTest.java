/*
 * Robolectric tests that drive the account screens by typing into fields and clicking views. Each
 * test then checks the last toast, the next started activity and the merchant records held by the
 * shared BACKEND. Codes come from BACKEND.lastCode after the code button is tapped, and every test
 * uses its own phone number, so records left by other tests in the shared backend do not
 * interfere. Tests that need a signed-in merchant call signIn first, which stores the user and
 * token in UserPrefManager.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dorvefen.backend.MerchantBackend.Merchant;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.AmendLoginPwdActivity;
import com.dorvefen.reader.ui.activity.ForgetPayPwdActivity;
import com.dorvefen.reader.ui.activity.ForgetPwdActivity;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.ui.activity.LoginPhoneActivity;
import com.dorvefen.reader.ui.activity.MainActivity;
import com.dorvefen.reader.ui.activity.RegisterActivity;
import com.dorvefen.reader.ui.activity.SettingPayPwdActivity;

import cn.jpush.android.api.JPushInterface;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Sign-in by phone, registration and the login and payment passwords. */
public class AccountTest extends AppTest {

    static <T extends Activity> T open(Class<T> screen) {
        // setup() creates, starts and resumes the activity with no intent extras and returns it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the caller started, with the intent it put. */
    static <T extends Activity> T next(Activity caller, Class<T> screen) {
        android.content.Intent intent = nextStarted(caller);
        // Asserts that the started screen is the expected one before building it. If nothing was
        // started, intent is null and this line throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps tv_code and returns the new code the backend sent to the mobile. */
    static String requestCode(Activity screen, String mobile) {
        // Remembering the previous code lets the wait tell a fresh send apart from one left by an
        // earlier request. On a first request, old is null.
        String old = BACKEND.lastCode(mobile);
        click(screen, R.id.tv_code);
        // The send completes asynchronously, so the loop polls until the backend holds a code
        // other than old.
        waitFor(() -> !Objects.equals(old, BACKEND.lastCode(mobile)));
        return BACKEND.lastCode(mobile);
    }

    static String text(Activity screen, int id) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void loginByPhoneSignsInWithSixDigitCode() {
        LoginPhoneActivity login = open(LoginPhoneActivity.class);
        assertEquals("账号登录", text(login, R.id.toolbar_title));
        type(login, R.id.et_phone, "13800001001");
        type(login, R.id.et_code, requestCode(login, "13800001001"));
        click(login, R.id.tv_submit);
        // Success finishes the login screen; its toast, next activity and saved token are checked
        // only after that.
        waitFor(login::isFinishing);

        assertEquals("登录成功", lastToast());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The stored token must map back to the merchant with this mobile, which proves the
        // sign-in used the typed number.
        assertEquals("13800001001", BACKEND.merchantByToken(UserPrefManager.getToken()).mobile);
    }

    @Test
    public void loginByPhoneChecksNumberAndCodeLengthLocallyAndShowsWrongCode() {
        LoginPhoneActivity login = open(LoginPhoneActivity.class);
        // A ten-digit number starting with 2 is refused locally, so no code is sent and lastCode
        // stays null.
        type(login, R.id.et_phone, "2380000100");
        click(login, R.id.tv_code);
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(BACKEND.lastCode("2380000100"));

        type(login, R.id.et_phone, "13800001002");
        String code = requestCode(login, "13800001002");
        // Four of the six digits trip the local length check before any request is made, so the
        // toast is immediate and no waitFor is needed.
        type(login, R.id.et_code, code.substring(0, 4));
        click(login, R.id.tv_submit);
        assertEquals("请输入正确验证码", lastToast());
        // Picks a six-digit code that surely differs from the real one: if the real code is 000000
        // it types 111111, otherwise 000000. The backend, not the local check, then rejects it.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code leaves the screen open and creates no merchant for the number.
        assertFalse(login.isFinishing());
        assertNull(BACKEND.merchant("13800001002"));
    }

    @Test
    public void registerCreatesShopWithPasswordAndSignsIn() {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_shopname, "湖畔小馆");
        type(reg, R.id.et_phone, "13800001003");
        type(reg, R.id.et_code, requestCode(reg, "13800001003"));
        // The same eight-character password in both fields passes the match check, and the backend
        // record later holds it exactly as typed.
        type(reg, R.id.et_pwd, "abc12345");
        type(reg, R.id.et_pwd_more, "abc12345");
        click(reg, R.id.tv_register);
        waitFor(reg::isFinishing);

        assertEquals("注册成功", lastToast());
        assertEquals(MainActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
        Merchant shop = BACKEND.merchant("13800001003");
        assertEquals("湖畔小馆", shop.nickname);
        assertEquals("abc12345", shop.password);
        // Registration also signs in, because the saved token belongs to the new shop.
        assertEquals(shop, BACKEND.merchantByToken(UserPrefManager.getToken()));
    }

    @Test
    public void registerNeedsMatchingPasswordsAgreementAndAFreeNumber() {
        // Registers the number directly through the backend first, so the screen's attempt later
        // meets an existing account.
        post("api/sms/send", "mobile=13800001004");
        post("v3/login/reg", "username=13800001004&password=first123&nickname=老店&code=" + BACKEND.lastCode("13800001004"));
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_shopname, "新店");
        type(reg, R.id.et_phone, "13800001004");
        // Any six digits work here, because the password mismatch and agreement checks fire
        // locally before any request.
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_pwd, "abc12345");
        type(reg, R.id.et_pwd_more, "abc12346");
        click(reg, R.id.tv_register);
        assertEquals("前后二次密码输入不一致", lastToast());
        type(reg, R.id.et_pwd_more, "abc12345");
        // The agreement starts ticked, so this click unticks it and the next submit is refused
        // with a toast ending in the agreement's title.
        click(reg, R.id.imv_user_rigster_yes);
        click(reg, R.id.tv_register);
        assertTrue(lastToast().endsWith("注册协议"));

        // Ticks the agreement again and requests a real code, so only the backend's
        // duplicate-number check can refuse the submit.
        click(reg, R.id.imv_user_rigster_yes);
        type(reg, R.id.et_code, requestCode(reg, "13800001004"));
        click(reg, R.id.tv_register);
        waitFor(() -> "该手机号已注册，请直接登录".equals(lastToast()));
        // The refused registration leaves the existing shop's nickname and password untouched.
        assertEquals("老店", BACKEND.merchant("13800001004").nickname);
        assertEquals("first123", BACKEND.merchant("13800001004").password);
        // The back row finishes the screen at once, with no wait.
        click(reg, R.id.rl_back);
        assertTrue(reg.isFinishing());
    }

    @Test
    public void changedLoginPasswordLogsOutAndMainOpensLogin() {
        // Keeps the token so the test can later check that it is revoked once the password
        // changes.
        String token = signIn("13800001006");
        // A live MainActivity on the mine tab is the activity expected to start the login screen
        // once the user is cleared.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rl_mine);
        AmendLoginPwdActivity amend = open(AmendLoginPwdActivity.class);
        // The screen shows the signed-in number, and the code is requested for that same number.
        assertEquals("13800001006", text(amend, R.id.tv_phone));
        type(amend, R.id.et_code, requestCode(amend, "13800001006"));
        type(amend, R.id.et_pwd, "changed1");
        click(amend, R.id.tv_submit);
        // Completion is detected by the stored user being cleared rather than by the screen
        // finishing.
        waitFor(() -> UserPrefManager.getUserInfo() == null);

        assertEquals("changed1", BACKEND.merchant("13800001006").password);
        assertNull(BACKEND.merchantByToken(token));
        // After logout, the JPush alias static field, read by reflection, holds the text null.
        assertEquals("null", ReflectionHelpers.getStaticField(JPushInterface.class, "sAlias"));
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        main.destroy();
    }

    @Test
    public void forgottenPayPasswordIsResetByCodeToOwnPhone() {
        signIn("13800001007");
        ForgetPayPwdActivity forget = open(ForgetPayPwdActivity.class);
        assertEquals("忘记支付密码", text(forget, R.id.toolbar_title));
        assertEquals("13800001007", text(forget, R.id.tv_phone));
        type(forget, R.id.et_code, requestCode(forget, "13800001007"));
        type(forget, R.id.et_pwd, "246810");
        click(forget, R.id.tv_submit);
        waitFor(forget::isFinishing);

        assertEquals("修改成功", lastToast());
        assertEquals("246810", BACKEND.merchant("13800001007").payPassword);
        // Signing in by SMS code sets no login password, and resetting the pay password leaves it
        // unset.
        assertNull(BACKEND.merchant("13800001007").password);
    }

    @Test
    public void setPayPasswordStoresItAndReturnsOk() {
        signIn("13800001008");
        SettingPayPwdActivity set = open(SettingPayPwdActivity.class);
        type(set, R.id.et_one_pwd, "135790");
        type(set, R.id.et_sec_pwd, "135790");
        click(set, R.id.tv_submit);
        waitFor(set::isFinishing);

        assertEquals("设置成功", lastToast());
        // The Robolectric shadow reports the result code the screen set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("135790", BACKEND.merchant("13800001008").payPassword);
    }

    @Test
    public void passwordScreensRefuseShortOrUnmatchedPasswordsAndWrongCodes() {
        // Opened with nobody signed in, so the phone is typed here, unlike on the signed-in
        // password screens.
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tv_title));
        type(forget, R.id.et_phone, "13800001009");
        type(forget, R.id.et_code, "123456");
        // Five characters fall under the six-character minimum named in the toast. Six characters
        // pass and reach the backend, which refuses the unknown number.
        type(forget, R.id.et_pwd, "12345");
        click(forget, R.id.tv_submit);
        assertEquals("请输入6-18位长度密码", lastToast());
        type(forget, R.id.et_pwd, "123456");
        click(forget, R.id.tv_submit);
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        click(forget, R.id.iv_close);
        assertTrue(forget.isFinishing());

        String token = signIn("13800001010");
        AmendLoginPwdActivity amend = open(AmendLoginPwdActivity.class);
        String code = requestCode(amend, "13800001010");
        // Uses the same wrong-code choice as above. A rejected code must change nothing: no
        // password is set, the stored user stays, and the old token still works.
        type(amend, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(amend, R.id.et_pwd, "changed1");
        click(amend, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(BACKEND.merchant("13800001010").password);
        assertNotNull(UserPrefManager.getUserInfo());
        assertNotNull(BACKEND.merchantByToken(token));

        SettingPayPwdActivity set = open(SettingPayPwdActivity.class);
        type(set, R.id.et_one_pwd, "135790");
        // Each local refusal, for mismatch and then for length, leaves the backend's pay password
        // unset.
        type(set, R.id.et_sec_pwd, "135791");
        click(set, R.id.tv_submit);
        assertEquals("两次支付密码不一致", lastToast());
        type(set, R.id.et_one_pwd, "13579");
        type(set, R.id.et_sec_pwd, "13579");
        click(set, R.id.tv_submit);
        assertEquals("密码长度不能小于6位", lastToast());
        assertNull(BACKEND.merchant("13800001010").payPassword);
    }
}
