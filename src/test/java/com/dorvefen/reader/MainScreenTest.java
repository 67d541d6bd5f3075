/*
 * Exercises the main activity's bottom tabs and their fragments, the receive-money shortcuts, the
 * rotating banner, the payment-code screen, the reconciliation date stepper and the mall web pages
 * under Robolectric. Most tests sign a merchant in and build a fresh main activity through main().
 * They then click views and inspect fragments, label colours, started intents or the parameters
 * the backend last received. Time is driven by idling the main looper for a set duration, and
 * asynchronous requests are awaited with waitFor. The QR test decodes the drawn bitmap with ZXing,
 * and the mall test fetches the tab's page over HTTP from the local backend.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.activity.MainActivity;
import com.dorvefen.reader.ui.activity.MemberInputMoneyActivity;
import com.dorvefen.reader.ui.activity.PayMentCodeActivity;
import com.dorvefen.reader.ui.activity.ShopMallActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen's tabs, the receive-money tab, the payment code, reconciliation and the mall. */
public class MainScreenTest extends AppTest {

    /**
     * Signs in before building, so the activity starts with that merchant's token.
     */
    private static MainActivity main(String mobile) {
        signIn(mobile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomTabsShowTheirFragments() {
        MainActivity main = main("13900000101");
        FragmentManager fm = main.getSupportFragmentManager();
        // The three arrays are parallel: index i pairs a tab button, its label and the fragment
        // tag it should show. Home comes last, so every earlier click is a real switch away from
        // the starting tab.
        int[] tabs = {R.id.rl_search, R.id.rl_order, R.id.rl_mine, R.id.rl_shop, R.id.rl_home};
        int[] labels = {R.id.tv_search, R.id.tv_order, R.id.tv_mine, R.id.tv_shop, R.id.tv_home};
        String[] tags = {"transaction", "reconciliation", "mine", "shopmalls", "receivables"};
        int selected = main.getResources().getColor(R.color.color1d95f2);
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // After each click only the matching fragment is visible and only its label has the
            // selected colour. A fragment never added yet is null and counts as hidden.
            for (int j = 0; j < tags.length; j++) {
                Fragment f = fm.findFragmentByTag(tags[j]);
                assertEquals(tags[j], i == j, f != null && f.isVisible());
                assertEquals(i == j, ((TextView) main.findViewById(labels[j])).getCurrentTextColor() == selected);
            }
        }
        // The last tab clicked is home, so the receivables fragment's quick-receive text is on
        // screen.
        assertTrue(shownTexts(main.getWindow().getDecorView()).contains("快捷收款"));
        // A single back press shows the press-again-to-exit toast instead of closing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
    }

    @Test
    public void receiveMoneyTabOpensPaymentCodeCashierAndMall() {
        MainActivity main = main("13900000102");
        click(main, R.id.rl_shoukuan_code);
        assertEquals(PayMentCodeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.rl_weishouying);
        assertEquals(MemberInputMoneyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.rl_cloude_pay);
        assertEquals(ShopMallActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void bannerTurnsEveryThreeSecondsAndOpensTheMall() {
        MainActivity main = main("13900000104");
        // The banner's first child is its ViewPager; four pages are expected, starting on page 0.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Idling 3100 ms is just past one 3000 ms interval, so exactly one turn moves the page
        // from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, pager.getCurrentItem());
        // Clicking the pager's first child view opens the mall.
        pager.getChildAt(0).performClick();
        assertEquals(ShopMallActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void paymentCodeShowsReadableQrCode() throws Exception {
        PayMentCodeActivity code = Robolectric.buildActivity(PayMentCodeActivity.class).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.imv_pay_qrcode)).getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getPixels with stride w fills the array row by row with w*h ARGB values, which ZXing's
        // QR reader decodes; decode throws if no code is found, failing the test.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("https://wanwang.aliyun.com/mail/app", text);
        // A window brightness of 1 forces full screen brightness while the code shows.
        assertEquals(1f, code.getWindow().getAttributes().screenBrightness, 0f);
        assertTrue(shownTexts(code.getWindow().getDecorView()).contains("收款码"));
    }

    @Test
    public void reconciliationStepsByDayAndByMonth() {
        MainActivity main = main("13900000103");
        click(main, R.id.rl_order);
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), text(main, R.id.tv_serch_time));
        // The start button steps back one day, and the transaction request is re-sent with that
        // day as startTime, which is awaited.
        click(main, R.id.rl_start_dayOrMouth);
        assertEquals(today.minusDays(1).toString(), text(main, R.id.tv_serch_time));
        waitFor(() -> today.minusDays(1).toString().equals(BACKEND.lastParams("api/order/transaction").get("startTime")));
        assertEquals("账单统计时段为：" + today.minusDays(1) + " 00:00~23:59", text(main, R.id.tv_jianju_time));
        click(main, R.id.rl_end_dayOrMouth);
        // Two steps forward from yesterday land on tomorrow.
        click(main, R.id.rl_end_dayOrMouth);
        assertEquals(today.plusDays(1).toString(), text(main, R.id.tv_serch_time));

        // Month mode relabels the start button and shows the year-month part, the first seven
        // characters of the yyyy-MM-dd date.
        click(main, R.id.rl_an_month);
        assertEquals("前一月", text(main, R.id.tv_start_dayOrMouth));
        assertEquals(today.toString().substring(0, 7), text(main, R.id.tv_serch_time));
        click(main, R.id.rl_start_dayOrMouth);
        String lastMonth = today.minusMonths(1).toString().substring(0, 7);
        assertEquals(lastMonth, text(main, R.id.tv_serch_time));
        assertEquals("账单统计时段为：" + lastMonth, text(main, R.id.tv_jianju_time));
        // In month mode the stepped month is awaited as the request's endTime.
        waitFor(() -> lastMonth.equals(BACKEND.lastParams("api/order/transaction").get("endTime")));

        // Returning to day mode resets the display to today, not to a day stepped to earlier.
        click(main, R.id.rl_an_day);
        assertEquals("后一天", text(main, R.id.tv_end_dayOrMouth));
        assertEquals(today.toString(), text(main, R.id.tv_serch_time));
    }

    @Test
    public void mallPageOpensInItsScreenAndInTheMallTab() throws Exception {
        ShopMallActivity mall = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        WebView web = mall.findViewById(R.id.web_view);
        // The mall screen uses a platform WebView, so its shadow records the loaded URL and hands
        // back the chrome and page clients the screen installed.
        assertEquals("http://mall.example/index.php", shadowOf(web).getLastLoadedUrl());
        // Reporting 100 percent progress hides the progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, mall.findViewById(R.id.progress_bar).getVisibility());
        // With back history and a finished page, the left toolbar title goes back within the web
        // view; one goBack call is expected.
        shadowOf(web).setCanGoBack(true);
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://mall.example/goods.php");
        click(mall, R.id.toolbar_leftTitle);
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        MainActivity main = main("13900000104");
        click(main, R.id.rl_shop);
        assertTrue(shownTexts(main.getWindow().getDecorView()).startsWith("商城"));
        // The mall tab uses another WebView class, and its URL carries the current token as a
        // query parameter.
        String url = ((com.tencent.smtt.sdk.WebView) main.findViewById(R.id.mWebView)).getUrl();
        String mallPage = "http://127.0.0.1:" + BACKEND.port() + "/wap/page/index.html?token=";
        assertEquals(mallPage + UserPrefManager.getToken(), url);
        // A second merchant's tab must carry that merchant's token, so the URL is built per
        // sign-in.
        MainActivity other = main("13900000105");
        click(other, R.id.rl_shop);
        assertEquals(mallPage + UserPrefManager.getToken(), ((com.tencent.smtt.sdk.WebView) other.findViewById(R.id.mWebView)).getUrl());
        // The page is fetched from the local backend to show that the URL serves the mall page.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>商城</title>"));
        }
    }
}
