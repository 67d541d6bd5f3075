/*
 * Robolectric tests drive the message list, the version update flow and the push receiver against
 * the shared BACKEND, then check screens, locally stored messages, started intents and dialogs.
 * Each test first sets up backend state with signIn and post, builds the activity, and uses
 * waitFor for asynchronous loads. The push test registers this instance on the default EventBus so
 * that onEvent collects BlutthStatusEvents into events. The list helper finds a tab's
 * RecyclerView, and the message helper finds a merchant's backend message of a given type.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvefen.backend.MerchantBackend;
import com.dorvefen.reader.event.BlutthStatusEvent;
import com.dorvefen.reader.manager.MessageLocalManager;
import com.dorvefen.reader.ui.activity.MainActivity;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.fragment.NotiMessageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Messages, the update check and download, and the push receiver. */
public class MessagesUpdateTest extends AppTest {

    /**
     * Grows only while this instance is registered on the default EventBus, which the push test
     * does between its register and unregister calls. That test counts it to see which pushes post
     * a status event.
     */
    private final List<BlutthStatusEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BlutthStatusEvent event) {
        events.add(event);
    }

    private static RecyclerView list(NotiMessageActivity screen, int page) {
        // Takes the fragment manager's list index as the pager page: index 0 is the tab the tests
        // call payments and 1 is the system tab. Any other fragment added to that manager would
        // shift these indexes.
        NotiMessageFragment fragment = (NotiMessageFragment) screen.getSupportFragmentManager().getFragments().get(page);
        // getView is null until the fragment has created its view, so call this only on an
        // activity that has gone through setup().
        return fragment.getView().findViewById(R.id.mRecyclerView);
    }

    private static MerchantBackend.Message message(String mobile, int type) {
        // Resolves the merchant id from the mobile number; a number the backend does not know
        // fails here before the scan.
        long id = BACKEND.merchant(mobile).id;
        // Linear scan that returns the first message matching both merchant and type, or null when
        // none does. If several messages match, the earliest in backend order wins.
        for (MerchantBackend.Message m : BACKEND.messages()) {
            if (m.merchantId == id && m.type == type) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void messagesListBothTabsStoreThemAndOpenTheMessagePage() {
        // The order, scan-pay and card posts are expected to leave exactly one type 2 message (tab
        // 0) and one type 1 message (tab 1) for this merchant.
        String token = signIn("13800005001");
        post("api/order/place", "token=" + token + "&amount=8");
        post("api/order/scan-pay", "token=" + token + "&payEmpowerNo=280000000000000000");
        post("shop/shop_card/add_card", "token=" + token + "&name=王五&card=5001@example.com&type=2");
        NotiMessageActivity screen = Robolectric.buildActivity(NotiMessageActivity.class).setup().get();
        RecyclerView payments = list(screen, 0);
        // Items arrive asynchronously, so the test waits for the count before reading the shown
        // texts.
        waitFor(() -> payments.getAdapter().getItemCount() == 1);
        assertTrue(shownTexts(payments).contains(message("13800005001", 2).content));
        // The loaded payment message must also be stored locally under type 2.
        assertEquals(1, MessageLocalManager.getInstance().getListMessage(2).size());

        // Tapping the system-message header must move the ViewPager to page 1.
        click(screen, R.id.rl_system_message);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.mViewPager)).getCurrentItem());
        RecyclerView system = list(screen, 1);
        waitFor(() -> system.getAdapter().getItemCount() == 1);
        MerchantBackend.Message card = message("13800005001", 1);
        assertTrue(shownTexts(system).contains(card.title));
        // Tapping the row should start X5WebActivity with a detail URL built from the backend
        // port, the token and the message id.
        system.getChildAt(0).performClick();
        Intent web = nextStarted(screen);
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + BACKEND.port() + "/wap/h5/page/shop_msg_detail.html?token=" + token
                + "&id=" + card.id, web.getStringExtra("url"));
        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, web).setup().get();
        assertTrue(shownTexts(page.getWindow().getDecorView()).contains("消息详情"));
    }

    @Test
    public void messagesReopenedShowEachOnceOnlyToTheirMerchantAndEmptyOrSignedOutListSaysSo() {
        String token = signIn("13800005002");
        post("shop/shop_card/add_card", "token=" + token + "&name=赵六&card=5002@example.com&type=2");
        // The screen is opened twice for the same merchant. The second screen waits for any item
        // and then asserts exactly one, so a duplicate after reloading fails, and the local store
        // must still hold a single type 1 message.
        NotiMessageActivity first = Robolectric.buildActivity(NotiMessageActivity.class).setup().get();
        waitFor(() -> list(first, 1).getAdapter().getItemCount() == 1);
        NotiMessageActivity again = Robolectric.buildActivity(NotiMessageActivity.class).setup().get();
        waitFor(() -> list(again, 1).getAdapter().getItemCount() > 0);
        assertEquals(1, list(again, 1).getAdapter().getItemCount());
        assertEquals(1, MessageLocalManager.getInstance().getListMessage(1).size());
        // This merchant has no payment messages, so the parent of the tab 0 list should show the
        // empty-data placeholder text.
        waitFor(() -> shownTexts((View) list(again, 0).getParent()).contains("暂无数据"));

        // After logout the old token is rejected, so opening the screen again should end in the
        // expired-session toast.
        post("shop/user/logout", "token=" + token);
        Robolectric.buildActivity(NotiMessageActivity.class).setup();
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));

        // A second merchant must see only their own message, and the local type 1 store must hold
        // one entry, so the earlier merchant's message does not stay behind.
        String other = signIn("13800005003");
        post("shop/shop_card/add_card", "token=" + other + "&name=钱七&card=5003@example.com&type=2");
        NotiMessageActivity second = Robolectric.buildActivity(NotiMessageActivity.class).setup().get();
        waitFor(() -> list(second, 1).getAdapter().getItemCount() > 0);
        assertEquals(1, list(second, 1).getAdapter().getItemCount());
        assertEquals(1, MessageLocalManager.getInstance().getListMessage(1).size());
    }

    @Test
    public void updateCheckOffersNewVersionDownloadsWithProgressAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With install permission reported as granted, a finished download goes straight to the
        // install intent without the permission dialog.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity checks the version on start and shows the dialog fragment tagged
        // checkVersion only when the backend offers a newer build.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("checkVersion") != null);
        View dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("checkVersion")).getView();
        assertEquals("发现新版本 V" + BACKEND.latestVersionName,
                ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        dialog.findViewById(R.id.tv_update).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Opens the downloaded file as a zip and reads META-INF/version.txt to confirm it is the
        // build the backend currently serves as latest.
        try (ZipFile apk = new ZipFile(install.getData().getPath())) {
            String version = new String(apk.getInputStream(apk.getEntry("META-INF/version.txt")).readAllBytes());
            assertTrue(version.contains("versionCode=" + BACKEND.latestVersionCode));
        }
        // After the download, the progress dialog must have reached 100 and been dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void updateAsksForInstallPermissionCanBePutOffAndIsSilentWhenCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With install permission refused, tapping update must first show an AlertDialog asking
        // for it.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("checkVersion") != null);
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("checkVersion")).getView()
                .findViewById(R.id.tv_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the click runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The settings request targets this app's own package URI.
        assertEquals("package:com.dorvefen.reader", settings.getDataString());
        // A cancelled result while permission is still off must give the authorisation-failed
        // toast and no install.
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("授权失败，无法安装应用", lastToast());
        // Once permission is granted, an OK result must start the install intent and finish
        // MainActivity.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(main.isFinishing());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> later.getFragmentManager().findFragmentByTag("checkVersion") != null);
        ((DialogFragment) later.getFragmentManager().findFragmentByTag("checkVersion")).getView()
                .findViewById(R.id.tv_cancel).performClick();
        // Tapping cancel dismisses the dialog, so the fragment tag must be gone after the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(later.getFragmentManager().findFragmentByTag("checkVersion"));

        // Saves latestVersionCode and restores it in finally so later tests sharing BACKEND still
        // see the newer version.
        int latest = BACKEND.latestVersionCode;
        // The test expects the app to treat 20 as not newer than the installed build, so no dialog
        // should appear.
        BACKEND.latestVersionCode = 20;
        try {
            MainActivity current = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Absence has no condition to wait on, so the loop pumps 40 × 50 ms = 2 s of looper
            // time plus about 400 ms of real sleep to let the background check answer.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertNull(current.getFragmentManager().findFragmentByTag("checkVersion"));
        } finally {
            BACKEND.latestVersionCode = latest;
        }
    }

    @Test
    public void openedNotificationOpensMessages() {
        signIn("13800005004");
        Application app = RuntimeEnvironment.getApplication();
        // A notification-opened broadcast from the push SDK should make the receiver start the
        // message screen.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 8));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NotiMessageActivity.class.getName(), open.getComponent().getClassName());
        // Masking isolates FLAG_ACTIVITY_NEW_TASK, which is needed because the start comes from
        // the application context rather than an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        NotiMessageActivity screen = Robolectric.buildActivity(NotiMessageActivity.class, open).setup().get();
        assertTrue(shownTexts(screen.getWindow().getDecorView()).contains("我的消息"));
    }

    @Test
    public void pushNewOrderPlaysSoundAndPostsEventAndRefundPlaysItsSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source gets empty media info so ShadowMediaPlayer accepts it, and the create
        // listener records each player's shadow in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        EventBus.getDefault().register(this);
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        // Extra JSON with txt 10020 is expected to play the new-order sound and post one status
        // event of type 1.
        push.putExtra("cn.jpush.android.EXTRA", "{\"txt\":\"10020\"}");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.raw.neworder, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).type);

        // A message-received broadcast with txt 10019 is expected to play the refund sound on the
        // newest player.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"txt\":\"10019\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.raw.backorder, players.get(players.size() - 1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        // The count stays at 1, so the refund push must not post a status event.
        assertEquals(1, events.size());
        EventBus.getDefault().unregister(this);
    }
}
