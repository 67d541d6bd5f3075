/*
 * Robolectric tests of the cashier flow against the shared BACKEND. They cover the calculator
 * screen's input rules and order placement, the scanner screen paying an order when its camera
 * preview carries a QR pay code, and the transaction tab pages with their filter popup, refresh
 * and paging. Orders are placed and paid either through the screens or directly with post, then
 * checked through BACKEND.orders and merchant records. Camera input is a synthetic preview frame
 * rendered from text with ZXing.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvefen.backend.MerchantBackend;
import com.dorvefen.reader.ui.activity.MainActivity;
import com.dorvefen.reader.ui.activity.MemberInputMoneyActivity;
import com.dorvefen.reader.ui.activity.TransactionDelActivity;
import com.dorvefen.reader.ui.fragment.OrderTypeFragment;
import com.dorvefen.reader.ui.fragment.TransactionFragment;
import com.dorvefen.reader.widget.qrcode.view.QrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The cashier: calculator, order, scanning the customer's pay code, and the transaction lists. */
public class CashierTest extends AppTest {
    /**
     * Two 18-digit pay codes the backend accepts; the tests below show them recorded with payType
     * WECHAT and ALIPAY respectively.
     */
    private static final String WECHAT = "134567890123456789";
    private static final String ALIPAY = "280000000000000000";

    /**
     * Clicks each id in turn, idling the looper after every click.
     */
    private static void keys(Activity a, int... ids) {
        for (int id : ids) {
            click(a, id);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MerchantBackend.Order newestOrder(String mobile) {
        // Throws if no merchant has this mobile.
        long id = BACKEND.merchant(mobile).id;
        List<MerchantBackend.Order> orders = BACKEND.orders();
        // Walks from the end of the backend's list and returns the last-listed order of this
        // merchant, or null when it has none.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).merchantId == id) {
                return orders.get(i);
            }
        }
        return null;
    }

    /** Opens the scanner as the cashier does, for an order placed now. */
    private static QrCodeActivity scanner(String token, String amount) {
        // Places the order directly and passes the reply's data member, as JSON text, under the
        // orderPirce extra.
        String order = post("api/order/place", "token=" + token + "&amount=" + amount).get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class).putExtra("orderPirce", order);
        return Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
    }

    /** Shows the camera an NV21 preview frame whose grey plane holds the QR code of the text. */
    private static void showCamera(QrCodeActivity scan, String text) throws Exception {
        // Reads the screen's private camera field by reflection, so the frame matches the preview
        // size the screen set.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Renders the QR code at the full preview size, one matrix cell per frame pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luminance plane followed by interleaved chroma half that size.
        // For example, a 640 by 480 preview takes 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // The value 128 is neutral chroma and leaves a grey image; the loop below overwrites only
        // the luminance plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark cells become luminance 0 and light cells 255.
                frame[y * size.width + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        // Delivers the frame to the preview callback the screen registered, as the camera would.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void calculatorConfirmPlacesOrderAndOpensScanner() {
        signIn("13900000201");
        MemberInputMoneyActivity calc = Robolectric.buildActivity(MemberInputMoneyActivity.class).setup().get();
        // The default locale is switched only around the key presses and the confirm, and restored
        // in finally so later tests see the original.
        Locale given = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a device whose decimal separator is a comma
        try {
            keys(calc, R.id.btn_calculator_one, R.id.btn_calculator_two, R.id.btn_calculator_point, R.id.btn_calculator_five,
                    R.id.btn_calculator_plus, R.id.btn_calculator_three);
            assertEquals("12.5+3", text(calc, R.id.tv_calculator_result));
            // 12.5+3 evaluates live to 15.5, shown with two decimals, a point and a trailing space
            // even under the German locale.
            assertEquals("15.50 ", text(calc, R.id.tv_calculator_order_money));
            click(calc, R.id.btn_calculator_confirm_money);
        } finally {
            Locale.setDefault(given);
        }
        // The scanner intent is not there right after the click, hence the wait rather than an
        // immediate check.
        waitFor(() -> shadowOf(calc).peekNextStartedActivity() != null);
        Intent scan = nextStarted(calc);
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());
        MerchantBackend.Order order = newestOrder("13900000201");
        assertEquals(new BigDecimal("15.50"), order.amount);
        // Status 0 marks a placed, unpaid order; a successful scan later makes it 1.
        assertEquals(0, order.status);
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        assertTrue(shownTexts(scanner.getWindow().getDecorView()).contains("¥ 15.50"));
    }

    @Test
    public void calculatorRulesRefuseBadInputAndAmounts() {
        signIn("13900000202");
        MemberInputMoneyActivity calc = Robolectric.buildActivity(MemberInputMoneyActivity.class).setup().get();
        // Confirming the untouched display is refused before any request.
        click(calc, R.id.btn_calculator_confirm_money);
        assertEquals("金额必须大于0", lastToast());
        // This sequence mixes stray points, a minus and a doubled plus; the display keeps only
        // 0.5+.
        keys(calc, R.id.btn_calculator_point, R.id.btn_calculator_minus, R.id.btn_calculator_zero, R.id.btn_calculator_five,
                R.id.btn_calculator_point, R.id.btn_calculator_five, R.id.btn_calculator_point, R.id.btn_calculator_plus,
                R.id.btn_calculator_plus);
        assertEquals("0.5+", text(calc, R.id.tv_calculator_result));
        // Rollback removes the trailing operator, and the amount is recomputed as 0.50.
        keys(calc, R.id.btn_calculator_rollback);
        assertEquals("0.5", text(calc, R.id.tv_calculator_result));
        assertEquals("0.50 ", text(calc, R.id.tv_calculator_order_money));
        // Dividing by zero shows the infinity text in the amount field and makes confirm refuse
        // with the format toast.
        keys(calc, R.id.btn_calculator_clear, R.id.btn_calculator_nine, R.id.btn_calculator_division, R.id.btn_calculator_zero,
                R.id.btn_calculator_confirm_money);
        assertEquals("无穷大", text(calc, R.id.tv_calculator_order_money));
        assertEquals("金额格式有误", lastToast());
        // After the zero divisor the plus is refused and the 2 joins the zero, so 9÷02 is 9
        // divided by 2, which is 4.50.
        keys(calc, R.id.btn_calculator_plus, R.id.btn_calculator_two);
        assertEquals("9÷02", text(calc, R.id.tv_calculator_result));
        assertEquals("4.50 ", text(calc, R.id.tv_calculator_order_money));
        keys(calc, R.id.btn_calculator_clear);
        assertEquals("0", text(calc, R.id.tv_calculator_result));
        // Seven nines times two is 19999998, above the 9999999 limit, so confirm refuses: no
        // screen starts and no order exists.
        for (int i = 0; i < 7; i++) {
            click(calc, R.id.btn_calculator_nine);
        }
        keys(calc, R.id.btn_calculator_multiply, R.id.btn_calculator_two, R.id.btn_calculator_confirm_money);
        assertEquals("金额不能超过9999999", lastToast());
        assertNull(shadowOf(calc).getNextStartedActivity());
        assertNull(newestOrder("13900000202"));
    }

    @Test
    public void scanningPayCodeChargesTheOrder() throws Exception {
        String token = signIn("13900000203");
        // Granting the camera before the scanner is built lets it open the camera during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity scan = scanner(token, "8.8");
        // The amount 8.8 is shown with two decimals.
        assertTrue(shownTexts(scan.getWindow().getDecorView()).contains("¥ 8.80"));
        showCamera(scan, WECHAT);
        waitFor(scan::isFinishing);
        assertEquals("收款成功", lastToast());
        MerchantBackend.Order order = newestOrder("13900000203");
        assertEquals(1, order.status);
        assertEquals("WECHAT", order.payType);
        assertEquals(WECHAT, order.payNo);
        // The paid amount is credited to the merchant's balance.
        assertEquals(new BigDecimal("8.80"), BACKEND.merchant("13900000203").balance);
    }

    @Test
    public void scannerAsksForCameraAndShowsBackendErrors() throws Exception {
        String token = signIn("13900000204");
        QrCodeActivity scan = scanner(token, "5");
        // Without the camera permission, the scanner requests it at setup.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // The test calls the result callback itself with request code 1, first denied and then
        // granted after the permission is actually given.
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许使用相机", lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // A four-character code is refused by the backend and leaves the order unpaid.
        showCamera(scan, "1234");
        waitFor(() -> "无效的付款码".equals(lastToast()));
        assertEquals(0, newestOrder("13900000204").status);
        showCamera(scan, ALIPAY);
        waitFor(scan::isFinishing);
        assertEquals("ALIPAY", newestOrder("13900000204").payType);

        // A second order is paid directly through the backend before the scan, so the scan finds
        // nothing pending and the scanner stays open.
        QrCodeActivity again = scanner(token, "1");
        post("api/order/scan-pay", "token=" + token + "&payEmpowerNo=" + WECHAT);
        showCamera(again, WECHAT);
        waitFor(() -> "没有待支付的订单".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    private static OrderTypeFragment page(TransactionFragment tf, int type) {
        // Finds the child page whose type argument matches, so pages are told apart by argument,
        // not position. Returns null if none matches.
        for (Fragment f : tf.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return (OrderTypeFragment) f;
            }
        }
        return null;
    }

    private static void pickDate(View menu, int field) {
        // Opens the date picker for the given field and confirms 5 March 2020; DatePicker months
        // count from 0, so 2 is March.
        menu.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void transactionFilterMarksItsChoiceAndNarrowsTheLists() {
        String token = signIn("13900000206");
        // Places and pays three one-unit orders: two with the WECHAT code and one with ALIPAY.
        for (String code : new String[]{WECHAT, WECHAT, ALIPAY}) {
            post("api/order/place", "token=" + token + "&amount=1");
            post("api/order/scan-pay", "token=" + token + "&payEmpowerNo=" + code);
        }
        // The third order from the end is the first WECHAT one. Moving its date back to 5 March
        // 2020 lets a date range isolate it.
        BACKEND.orders().get(BACKEND.orders().size() - 3).createTime = "2020-03-05 10:00:00";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_search);
        TransactionFragment tf = (TransactionFragment) main.getSupportFragmentManager().findFragmentByTag("transaction");
        RecyclerView wechat = page(tf, 1).getView().findViewById(R.id.mRecyclerView);
        // Type 1 is the page listing WECHAT orders, and both appear before any filter.
        waitFor(() -> wechat.getAdapter().getItemCount() == 2);

        click(main, R.id.imv_find);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        // The filter marks its chosen option with this colour.
        int blue = main.getResources().getColor(R.color.color1d95f2);
        menu.findViewById(R.id.tv_yesterday).performClick();
        assertEquals(blue, ((TextView) menu.findViewById(R.id.tv_yesterday)).getCurrentTextColor());
        menu.findViewById(R.id.tv_comfirm).performClick();
        assertFalse(popup.isShowing());
        // Neither WECHAT order falls on yesterday, so the page shows its empty text.
        waitFor(() -> shownTexts(page(tf, 1).getView()).contains("暂无数据"));

        click(main, R.id.imv_find);
        // Both ends are set to 5 March 2020, and a custom date takes the highlight away from
        // yesterday.
        pickDate(menu, R.id.tv_start_time);
        pickDate(menu, R.id.tv_end_time);
        assertEquals("2020-03-05", ((TextView) menu.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(blue, ((TextView) menu.findViewById(R.id.tv_start_time)).getCurrentTextColor());
        assertTrue(((TextView) menu.findViewById(R.id.tv_yesterday)).getCurrentTextColor() != blue);
        menu.findViewById(R.id.tv_comfirm).performClick();
        // Only the back-dated WECHAT order matches.
        waitFor(() -> wechat.getAdapter().getItemCount() == 1 && !shownTexts(page(tf, 1).getView()).contains("暂无数据"));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // Runs the tab switch made by the click above. The type 2 page is empty because the ALIPAY
        // order is outside the range.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shownTexts(page(tf, 2).getView()).contains("暂无数据"));

        click(main, R.id.imv_find);
        // Reset clears the filter, so both lists return to their full counts: two WECHAT rows and
        // one ALIPAY row.
        menu.findViewById(R.id.tv_chongzhi).performClick();
        menu.findViewById(R.id.tv_comfirm).performClick();
        waitFor(() -> wechat.getAdapter().getItemCount() == 2);
        waitFor(() -> ((RecyclerView) page(tf, 2).getView().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void transactionTabsListPaidOrdersPerChannelWithRefreshAndPaging() {
        String token = signIn("13900000205");
        // Creates 21 paid WECHAT orders, one more than a page, then one paid ALIPAY order and an
        // unpaid order of 3 that none of the checked pages lists.
        for (int i = 0; i < 21; i++) {
            post("api/order/place", "token=" + token + "&amount=1");
            post("api/order/scan-pay", "token=" + token + "&payEmpowerNo=" + WECHAT);
        }
        post("api/order/place", "token=" + token + "&amount=2");
        post("api/order/scan-pay", "token=" + token + "&payEmpowerNo=" + ALIPAY);
        post("api/order/place", "token=" + token + "&amount=3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_search);
        TransactionFragment tf = (TransactionFragment) main.getSupportFragmentManager().findFragmentByTag("transaction");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(0);
        assertEquals("银联支付", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The first tab, type 0, lists none of these orders.
        waitFor(() -> shownTexts(page(tf, 0).getView()).contains("暂无数据"));

        tabs.getChildAt(1).performClick();
        OrderTypeFragment wechat = page(tf, 1);
        RecyclerView list = wechat.getView().findViewById(R.id.mRecyclerView);
        // The first load shows one page of 20 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = wechat.getView().findViewById(R.id.mRefreshLayout);
        // Logging the token out on the backend makes the next page request fail with the
        // session-expired toast.
        post("shop/user/logout", "token=" + token);
        refresh.autoLoadMore();
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
        signIn("13900000205");
        // Signing in again stores a fresh token. autoLoadMore returning true shows loading is
        // still allowed, and the 21st row arrives.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Another page finds nothing more. Once the loading text disappears, autoLoadMore returns
        // false, so paging has stopped.
        refresh.autoLoadMore();
        waitFor(() -> !shownTexts(refresh).contains("正在加载"));
        assertFalse(refresh.autoLoadMore());
        // Refresh reloads the first page, back to 20 rows, and enables loading more again.
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(refresh.autoLoadMore());

        tabs.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView alipay = page(tf, 2).getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> alipay.getAdapter().getItemCount() == 1);
        assertTrue(shownTexts(alipay).contains("交易订单"));
    }

    @Test
    public void transactionDetailListsRowsAndOpensARow() {
        // Built with nobody signed in, the detail screen lists 10 rows at once, with no wait for
        // the backend.
        TransactionDelActivity del = Robolectric.buildActivity(TransactionDelActivity.class).setup().get();
        RecyclerView list = del.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(shownTexts(del.getWindow().getDecorView()).contains("详情记录"));
        // Clicking a row starts another TransactionDelActivity.
        list.getChildAt(0).performClick();
        assertEquals(TransactionDelActivity.class.getName(), nextStarted(del).getComponent().getClassName());
    }
}
