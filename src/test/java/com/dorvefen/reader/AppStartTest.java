/*
 * Starts the app the way the launcher does and walks the first screen through an SMS sign-in. The
 * test checks that the agreement tick blocks login until it is set, and that success opens
 * MainActivity, stores the user and sets the push alias.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.ui.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The start: the launcher activity, and the job it does, sign-in by SMS code. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherShowsLoginAndSignsInBySmsCode() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorvefen.reader");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        LoginActivity login = controller.get();
        String shown = shownTexts(login.getWindow().getDecorView());
        // Prints the visible texts to the test output, which helps when the contains check fails.
        System.out.println("== " + login.getClass().getSimpleName() + " shows:\n" + shown);
        assertTrue(shown.contains("手机号登陆/注册"));
        // As the first screen, it does not show the back icon.
        assertFalse(login.findViewById(R.id.iv_back).isShown());
        // The agreement starts ticked, so one click shows the unticked drawable.
        click(login, R.id.imv_user_rigster_yes);
        assertEquals(R.drawable.login_no_check, agreementDrawable(login));

        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.tv_code);
        waitFor(() -> BACKEND.lastCode("13800000001") != null);
        type(login, R.id.et_code, BACKEND.lastCode("13800000001"));
        click(login, R.id.tv_quicklyLogin);
        assertEquals("请先同意《服务协议》", lastToast());
        assertFalse(login.isFinishing());
        click(login, R.id.imv_user_rigster_yes);
        assertEquals(R.drawable.login_check, agreementDrawable(login));
        click(login, R.id.tv_quicklyLogin);
        waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(BACKEND.merchant("13800000001").mobile, UserPrefManager.getUserInfo().getUsername());
        // After sign-in, the JPush alias, read by reflection, equals the saved token.
        assertEquals(UserPrefManager.getToken(), ReflectionHelpers.getStaticField(JPushInterface.class, "sAlias"));
    }

    private static int agreementDrawable(LoginActivity login) {
        // Compares drawable resource ids rather than images, because the Robolectric shadow
        // records which resource the background was created from.
        return shadowOf(login.findViewById(R.id.imv_user_rigster_yes).getBackground()).getCreatedFromResId();
    }
}
