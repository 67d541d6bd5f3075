/*
 * Robolectric tests of the settings rows: each opens the next screen through AccountTest's open
 * and next helpers, requests codes with requestCode, and checks both the toasts and the BACKEND
 * state afterwards.
 */
package com.dorvefen.reader;

import static com.dorvefen.reader.AccountTest.next;
import static com.dorvefen.reader.AccountTest.open;
import static com.dorvefen.reader.AccountTest.requestCode;
import static com.dorvefen.reader.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvefen.backend.MerchantBackend.Merchant;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.AboutActivity;
import com.dorvefen.reader.ui.activity.ForgetPwdActivity;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.ui.activity.ReplacePhoneActivity;
import com.dorvefen.reader.ui.activity.SettingActivity;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

/** Settings and the screens its rows open: change phone, change login password, log out, about. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsChangePhoneRowMovesAccountToNewNumber() {
        signIn("13800002001");
        Merchant shop = BACKEND.merchant("13800002001");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.rl_replacement_phone);
        ReplacePhoneActivity replace = next(settings, ReplacePhoneActivity.class);
        type(replace, R.id.et_phone, "13800002002");
        type(replace, R.id.et_code, requestCode(replace, "13800002002"));
        click(replace, R.id.tv_submit);
        // The screen finishes only after the backend accepts the change, so the checks below wait
        // for that.
        waitFor(replace::isFinishing);

        assertEquals("更换成功", lastToast());
        // The merchant keeps its id under the new number, the old number no longer resolves, and
        // the locally stored username follows.
        assertNull(BACKEND.merchant("13800002001"));
        assertEquals(shop.id, BACKEND.merchant("13800002002").id);
        assertEquals("13800002002", UserPrefManager.getUserInfo().getUsername());
    }

    @Test
    public void changePhoneRefusesBadNumberLocallyAndTakenNumberByBackend() {
        // Two merchants sign in, and the second stays the current session while it tries to take
        // the first one's number.
        signIn("13800002003");
        signIn("13800002004");
        ReplacePhoneActivity replace = open(ReplacePhoneActivity.class);
        // A seven-digit number is refused locally, so the backend records no code for it.
        type(replace, R.id.et_phone, "1380000");
        click(replace, R.id.tv_code);
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(BACKEND.lastCode("1380000"));

        type(replace, R.id.et_phone, "13800002003");
        type(replace, R.id.et_code, requestCode(replace, "13800002003"));
        click(replace, R.id.tv_submit);
        waitFor(() -> "该手机号已被其他商户使用".equals(lastToast()));
        // After the refusal, the session token still belongs to 13800002004.
        assertEquals("13800002004", BACKEND.merchantByToken(UserPrefManager.getToken()).mobile);
    }

    @Test
    public void settingsLoginPasswordRowChangesLoginPassword() {
        signIn("13800002005");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.rl_login_pwd);
        ForgetPwdActivity change = next(settings, ForgetPwdActivity.class);
        // The password row reuses ForgetPwdActivity with a change-password title.
        assertEquals("修改登录密码", text(change, R.id.tv_title));
        type(change, R.id.et_phone, "13800002005");
        type(change, R.id.et_code, requestCode(change, "13800002005"));
        type(change, R.id.et_pwd, "newpass1");
        click(change, R.id.tv_submit);
        waitFor(change::isFinishing);

        assertEquals("修改成功", lastToast());
        assertEquals("newpass1", BACKEND.merchant("13800002005").password);
    }

    @Test
    public void settingsLogOutClearsSessionAndLandsOnLogin() {
        signIn("13800002006");
        SettingActivity settings = open(SettingActivity.class);
        // Logging out clears the stored user info, finishes settings and starts LoginActivity.
        click(settings, R.id.rl_login_out);

        assertNull(UserPrefManager.getUserInfo());
        assertTrue(settings.isFinishing());
        LoginActivity login = next(settings, LoginActivity.class);
        assertTrue(shownTexts(login.getWindow().getDecorView()).contains("手机号登陆/注册"));
    }

    @Test
    public void settingsAboutRowShowsVersionAndAgreementPageFromBaseUrl() throws Exception {
        // No sign-in is needed to reach the about screen.
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.rl_about_mi);
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        assertEquals("示例应用  V1.0.0", text(about, R.id.tv_version_text));
        click(about, R.id.rl_set_about);
        X5WebActivity web = next(about, X5WebActivity.class);

        // The agreement URL is built from the backend port with type=1, and the page is also
        // fetched directly to check the served HTML.
        String url = "http://127.0.0.1:" + BACKEND.port() + "/wap/h5/page/agreement.html?type=1";
        assertEquals("关于我们", text(web, R.id.toolbar_title));
        assertEquals(url, ((WebView) web.findViewById(R.id.mWebView)).getUrl());
        try (InputStream in = new URL(url).openStream()) {
            // Scanner with the \A delimiter returns the whole stream as a single token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h3>关于我们</h3>"));
        }
        click(settings, R.id.iv_close);
        assertTrue(settings.isFinishing());
    }
}
