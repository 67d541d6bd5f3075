/*
 * Walks merchant verification through its screens: the type choice in ShopManageActivity, step two
 * with the legal person, shop details and ID photos, and step three with the settlement bank and
 * card photos, ending in an application stored by the backend. Helpers drive the UI as a user
 * would: pick taps a row in the list dialog that is showing, chooseCity taps province, city and
 * area in the chooser, and uploadFromAlbum answers the album intent with a small JPEG and waits
 * for the upload and preview. Tests check the stored application's fields, the web screen opened
 * afterwards, the order of validation toasts, the camera-permission path and the result screen.
 * MediaScan answers media scans so the camera path can run.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvefen.backend.MerchantBackend;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;
import com.dorvefen.reader.data.entity.Individualreginfo;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.ui.activity.CityChooseActivity;
import com.dorvefen.reader.ui.activity.MerchantCASuActivity;
import com.dorvefen.reader.ui.activity.MerchantCAThreeActvitiy;
import com.dorvefen.reader.ui.activity.MerchantCATwoActivity;
import com.dorvefen.reader.ui.activity.ShopManageActivity;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Merchant verification in steps: type, legal person and shop, photos, settlement account, submit. */
public class MerchantVerifyTest extends AppTest {

    @Test
    public void personMerchantVerifiesInStepsAndSubmits() throws IOException {
        signIn("13900030001");
        // The type row clicked in stepOne decides the kind recorded on the application.
        MerchantCATwoActivity two = stepOne(R.id.shop_person);
        fillStepOne(two);
        // The city text joins province, city and district with two spaces between them.
        assertEquals("浙江省  杭州市  西湖区", text(two, R.id.tv_faren_city));
        uploadFromAlbum(two, R.id.imv_idCardFrontUrl);
        uploadFromAlbum(two, R.id.imv_idCardBackUrl);
        uploadFromAlbum(two, R.id.imv_handIdCardUrl);
        MerchantCAThreeActvitiy three = stepThree(two);
        fillStepThree(three);
        uploadFromAlbum(three, R.id.imv_handBankCardUrl);
        click(three, R.id.tv_ca_next);
        waitFor(three::isFinishing);

        // The names picked in fillStepOne and fillStepThree arrive on the application as codes.
        MerchantBackend.Application app = lastApplication("13900030001");
        assertEquals("person", app.kind);
        assertEquals("1002", app.fields.get("merLevel1No"));
        assertEquals("100202", app.fields.get("merLevel2No"));
        assertEquals("330106", app.fields.get("merDistrict"));
        assertEquals("BOC", app.fields.get("headBankCode"));
        assertEquals("BOC330100003", app.fields.get("bankCode"));
        // Photos are sent as backend paths under /files/, not as image bytes.
        assertTrue(app.fields.get("handIdCardUrl").startsWith("/files/"));
        // No log message may contain the ID number, legal phone or card number typed in the steps.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> String.valueOf(l.msg).matches(".*(330106199001011234|13900030002|6222021234567890123).*")));
        Intent web = nextStarted(three);
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("个人入驻", web.getStringExtra("title"));
        // The web screen gets the new application's id in its URL, and step two is finished along
        // with step three.
        assertTrue(web.getStringExtra("url").endsWith("mer_authorize.html?id=" + app.id));
        assertTrue(two.isFinishing());
    }

    @Test
    public void individualMerchantSubmitsWithLicenceAndGetsAgreement() throws IOException {
        signIn("13900030011");
        MerchantCATwoActivity two = stepOne(R.id.shop_single);
        // For an individual shop the hand-held ID slot is hidden and the licence slot is shown
        // instead.
        assertEquals(View.GONE, two.findViewById(R.id.ll_handle_view).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.ll_yingye_view).getVisibility());
        fillStepOne(two);
        // What the city chooser posts for a city without districts.
        EventBus.getDefault().post(new CityChooseEvent(new ProvinceBean(null, "330000", "浙江省"),
                new CityBean(null, "330600", "绍兴市"), null));
        // An event with a null district replaces the earlier city and leaves province and city
        // only; the submitted district is then an empty string.
        assertEquals("浙江省  绍兴市", text(two, R.id.tv_faren_city));
        uploadFromAlbum(two, R.id.imv_idCardFrontUrl);
        uploadFromAlbum(two, R.id.imv_idCardBackUrl);
        // The licence photo takes the place of the hand-held ID photo in step two.
        uploadFromAlbum(two, R.id.imv_corpCodeUrl);
        MerchantCAThreeActvitiy three = stepThree(two);
        assertEquals(View.GONE, three.findViewById(R.id.ll_handle_view).getVisibility());
        fillStepThree(three);
        click(three, R.id.tv_ca_next);
        waitFor(three::isFinishing);

        MerchantBackend.Application app = lastApplication("13900030011");
        assertEquals("individual", app.kind);
        assertTrue(app.fields.get("corpCodeUrl").startsWith("/files/"));
        assertEquals("330600", app.fields.get("merCity"));
        assertEquals("", app.fields.get("merDistrict"));
        // This kind uploads no hand-held card photo, and the field is sent as an empty string.
        assertEquals("", app.fields.get("handBankCardUrl"));
        Intent web = nextStarted(three);
        assertEquals("个体入驻", web.getStringExtra("title"));
        // The URL carries the shop's full name typed in step one.
        assertTrue(web.getStringExtra("url").contains("杭州示例餐饮店"));
    }

    @Test
    public void verifyStepsRefuseMissingInputAndShowBackendErrors() throws IOException {
        signIn("13900030021");
        MerchantCATwoActivity two = stepOne(R.id.shop_person);
        // Checks run field by field and report the first gap, so with nothing filled the legal
        // name comes first.
        click(two, R.id.tv_ca_next);
        assertEquals("请输入法人姓名", lastToast());
        // The second-level type picker refuses to open before a first level is chosen.
        click(two, R.id.et_end_two);
        assertEquals("请先选择一级商户类型", lastToast());
        fillStepOne(two);
        click(two, R.id.tv_ca_next);
        // With every text field filled, the next gap is the front ID photo, and nothing is
        // started.
        assertEquals("请上传身份证正面照", lastToast());
        assertNull(nextStarted(two));

        // Step three is built straight from a serialised record whose photo paths were never
        // uploaded, so the screen's own checks can pass while the backend refuses the submission.
        MerchantCAThreeActvitiy three = Robolectric.buildActivity(MerchantCAThreeActvitiy.class, new Intent()
                .putExtra("reginfo", new Gson().toJson(notUploaded())).putExtra("type", 1)).setup().get();
        // The branch picker needs the head bank first and then the region, in that order.
        click(three, R.id.tv_faren_open_bank_zhi);
        assertEquals("请选择开户总行名称", lastToast());
        click(three, R.id.tv_headBank);
        pick("青岛银行");
        click(three, R.id.tv_faren_open_bank_zhi);
        assertEquals("请选择开户所在省市区", lastToast());
        chooseCity(three, "浙江省", "杭州市", "西湖区");
        click(three, R.id.tv_faren_open_bank_zhi);
        // This head bank has no branch in the chosen region; the toast arrives later and is
        // awaited.
        waitFor(() -> "未找到该开户总行的支行".equals(lastToast()));
        click(three, R.id.tv_ca_next);
        assertEquals("请输入银行卡号", lastToast());
        type(three, R.id.et_cardNo, "6222021234567890123");
        click(three, R.id.tv_headBank);
        pick("中国银行");
        click(three, R.id.tv_faren_open_bank_zhi);
        pick("中国银行杭州分行营业部");
        // Changing the head bank after a branch was chosen drops the branch, so the next submit
        // reports it missing.
        click(three, R.id.tv_headBank);
        pick("中国农业银行");
        click(three, R.id.tv_ca_next);
        assertEquals("请选择开户支行", lastToast());
        click(three, R.id.tv_headBank);
        pick("中国银行");
        click(three, R.id.tv_faren_open_bank_zhi);
        pick("中国银行杭州分行营业部");
        click(three, R.id.tv_ca_next);
        // The photo checks come after the branch check: settlement card first, then hand-held
        // card.
        assertEquals("请上传结算银行卡照片", lastToast());
        uploadFromAlbum(three, R.id.imv_settleBankCardUrl);
        click(three, R.id.tv_ca_next);
        assertEquals("请上传手持银行卡照片", lastToast());
        uploadFromAlbum(three, R.id.imv_handBankCardUrl);
        click(three, R.id.tv_ca_next);
        // The last refusal comes from the backend, about the front ID photo path, and no
        // application is stored for this merchant.
        waitFor(() -> "身份证正面照未上传".equals(lastToast()));
        assertTrue(BACKEND.applications().stream().noneMatch(a -> a.merchantId == BACKEND.merchant("13900030021").id));
        assertFalse(three.isFinishing());
    }

    @Test
    public void cameraPhotoAsksForCameraPermissionFirst() throws IOException {
        signIn("13900030031");
        MerchantCAThreeActvitiy three = Robolectric.buildActivity(MerchantCAThreeActvitiy.class, new Intent()
                .putExtra("reginfo", new Gson().toJson(notUploaded())).putExtra("type", 2)).setup().get();
        click(three, R.id.imv_settleBankCardUrl);
        // Choosing the camera first asks for the camera permission; Robolectric records the
        // request as an activity started for result with the permissions action.
        pick("拍照");
        ShadowActivity.PermissionsRequest asked = shadowOf(three).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(three).getNextStartedActivityForResult().intent.getAction());
        // When the permission is denied, nothing further is started.
        three.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(three).getNextStartedActivityForResult());

        // Registering MediaScan under the media authority lets the scan of the captured file get
        // an answer; the permission is granted on the application before the granted result is
        // delivered.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        three.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(three).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries the output URI the screen chose; the test writes the photo to
        // that file itself.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 6-megapixel photo of noise, still above 200 kB as a quality-0 JPEG.
        Bitmap photo = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the noise, and so the file sizes, the same on every run; OR-ing in
        // full alpha makes each random pixel opaque.
        Random random = new Random(7);
        int[] row = new int[3000];
        for (int y = 0; y < 2000; y++) {
            for (int x = 0; x < row.length; x++) {
                row[x] = 0xFF000000 | random.nextInt();
            }
            photo.setPixels(row, 0, row.length, 0, y, row.length, 1);
        }
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // Saved at quality 100, so the file on disk is far larger than the upload limit
            // checked below.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        int uploads = BACKEND.uploads().size();
        // RESULT_OK with an empty intent, as the camera returns after writing to EXTRA_OUTPUT.
        shadowOf(three).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> BACKEND.uploads().size() == uploads + 1);
        // The quality-0 JPEG is sent, not a full-quality one of many megabytes.
        assertTrue(BACKEND.uploads().get(uploads).bytes.length < 512 * 1024);
        // The slot holds a GradientDrawable placeholder until the picture is shown.
        waitFor(() -> !(((ImageView) three.findViewById(R.id.imv_settleBankCardUrl)).getDrawable() instanceof GradientDrawable));
    }

    @Test
    public void samplePhotoShowsForEachPhotoAndCloses() {
        signIn("13900030090");
        MerchantCATwoActivity two = stepOne(R.id.shop_person);
        // The sample link beside the back-of-ID slot opens a dialog whose background comes from
        // the matching sample drawable.
        click(two, R.id.tv_idCardBackUrl);
        Dialog sample = ShadowDialog.getLatestDialog();
        assertTrue(sample.isShowing());
        assertEquals(R.drawable.faren_fan_icon, shadowOf(sample.findViewById(R.id.imv_dialog_bg).getBackground()).getCreatedFromResId());
        // The close icon dismisses the sample dialog.
        sample.findViewById(R.id.imv_close).performClick();
        assertFalse(sample.isShowing());
    }

    @Test
    public void verifyResultShowsSubmittedOrRejected() {
        Intent submitted = new Intent().putExtra("result", "1");
        Activity shown = Robolectric.buildActivity(MerchantCASuActivity.class, submitted).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ll_fail).getVisibility());
        // Without a result extra the success block is hidden and the not-passed text shows.
        shown = Robolectric.buildActivity(MerchantCASuActivity.class).setup().get();
        assertEquals(View.GONE, shown.findViewById(R.id.ll_success).getVisibility());
        assertTrue(shownTexts(shown.getWindow().getDecorView()).contains("认证未通过"));
    }

    /** Stands in for the platform's media provider, which the host lacks: a file scan answers the file's own URI. */
    public static class MediaScan extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers any call by returning the given path as a file URI under EXTRA_STREAM; the
         * method name and extras are ignored.
         */
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * Queries, inserts, updates and deletes return null or zero.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the type screen, clicks the given row, checks that the started intent targets step
     * two, and builds step two from it.
     */
    private static MerchantCATwoActivity stepOne(int typeRow) {
        ShopManageActivity manage = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        click(manage, typeRow);
        Intent toTwo = nextStarted(manage);
        assertEquals(MerchantCATwoActivity.class.getName(), toTwo.getComponent().getClassName());
        return Robolectric.buildActivity(MerchantCATwoActivity.class, toTwo).setup().get();
    }

    /**
     * Fills every step-two text field, then the two type pickers in order, since the second needs
     * the first, then the province, city and district.
     */
    private static void fillStepOne(MerchantCATwoActivity two) {
        type(two, R.id.et_legalName, "张三");
        type(two, R.id.et_legalPhone, "13900030002");
        type(two, R.id.et_legalIdCard, "330106199001011234");
        type(two, R.id.et_merFullName, "杭州示例餐饮店");
        type(two, R.id.et_merShortName, "示例餐饮");
        type(two, R.id.et_merContactName, "李四");
        type(two, R.id.et_merContactPhone, "13900030003");
        type(two, R.id.et_merScope, "餐饮服务");
        type(two, R.id.et_merAddress, "文三路1号");
        click(two, R.id.et_start_one);
        pick("零售");
        click(two, R.id.et_end_two);
        pick("超市");
        chooseCity(two, "浙江省", "杭州市", "西湖区");
    }

    /**
     * Clicks next on step two and builds step three from the started intent; step two's photos
     * must already be uploaded, or nextStarted gives nothing.
     */
    private static MerchantCAThreeActvitiy stepThree(MerchantCATwoActivity two) {
        click(two, R.id.tv_ca_next);
        Intent toThree = nextStarted(two);
        assertEquals(MerchantCAThreeActvitiy.class.getName(), toThree.getComponent().getClassName());
        return Robolectric.buildActivity(MerchantCAThreeActvitiy.class, toThree).setup().get();
    }

    /**
     * Picks head bank, then region, then branch, since the branch picker needs the first two; it
     * also types the card number and uploads the settlement card photo, leaving the hand-held card
     * photo to the caller.
     */
    private static void fillStepThree(MerchantCAThreeActvitiy three) throws IOException {
        click(three, R.id.tv_headBank);
        pick("中国银行");
        chooseCity(three, "浙江省", "杭州市", "西湖区");
        click(three, R.id.tv_faren_open_bank_zhi);
        pick("中国银行杭州城西支行");
        assertEquals("中国银行杭州城西支行", text(three, R.id.tv_faren_open_bank_zhi));
        type(three, R.id.et_cardNo, "6222021234567890123");
        uploadFromAlbum(three, R.id.imv_settleBankCardUrl);
    }

    /**
     * A complete step-two record whose photo paths point at a file never uploaded, with an empty
     * licence path; it opens step three on its own.
     */
    private static Individualreginfo notUploaded() {
        Individualreginfo r = new Individualreginfo();
        r.legalName = r.merContactName = "王五";
        r.legalPhone = r.merContactPhone = "13900030022";
        r.legalIdCard = "330106199001011234";
        r.merLevel1No = "1001";
        r.merLevel2No = "100101";
        r.merProvince = "330000";
        r.merCity = "330100";
        r.merDistrict = "330106";
        r.merAddress = r.merScope = r.merFullName = r.merShortName = "示例";
        r.idCardFrontUrl = r.idCardBackUrl = r.handIdCardUrl = "/files/none.jpg";
        r.corpCodeUrl = "";
        return r;
    }

    /**
     * Returns the newest application and asserts it is this merchant's, so an application from
     * another test can't be taken for it.
     */
    private static MerchantBackend.Application lastApplication(String mobile) {
        List<MerchantBackend.Application> apps = BACKEND.applications();
        MerchantBackend.Application app = apps.get(apps.size() - 1);
        assertEquals(BACKEND.merchant(mobile).id, app.merchantId);
        return app;
    }

    /** Taps the row with the given text in the dialog that is showing (picker or photo sheet). */
    static void pick(String item) {
        // Waits until a showing dialog holds a ListView, because a picker may appear only after
        // its items load.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows match on the string form of each adapter item, so items must print as their
            // label.
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // performItemClick is given a null view and the position as id; idling then runs
                // the work the click posted.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The error names the label that no row had.
        throw new AssertionError("no row " + item);
    }

    /** Opens the city chooser from the screen's tv_faren_city and taps province, city and area. */
    static void chooseCity(Activity from, String... names) {
        // The chooser is built from the intent that tv_faren_city started, and it must finish
        // after the last name is tapped.
        click(from, R.id.tv_faren_city);
        CityChooseActivity choose = Robolectric.buildActivity(CityChooseActivity.class, nextStarted(from)).setup().get();
        for (String name : names) {
            tapRow(choose.findViewById(R.id.rv_pick), name);
        }
        assertTrue(choose.isFinishing());
    }

    static void tapRow(RecyclerView list, String name) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Each row is scrolled into view and the looper idled briefly so its view holder
            // exists; a null holder would throw on the next line.
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            TextView label = row.findViewById(R.id.tv_name);
            // Rows without a tv_name view are skipped.
            if (label != null && name.contentEquals(label.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps a photo slot, picks the album, answers it with a real picture, and waits for upload and preview. */
    static void uploadFromAlbum(Activity activity, int slot) throws IOException {
        // The upload count before the tap; one more upload marks this photo's upload.
        int uploads = BACKEND.uploads().size();
        click(activity, slot);
        pick("从相册选择");
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The same cache file is overwritten for every upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        writePicture(picture);
        // The album result carries the file URI as its data.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> BACKEND.uploads().size() == uploads + 1);
        // The slot keeps a GradientDrawable placeholder until the picture has been loaded.
        waitFor(() -> !(((ImageView) activity.findViewById(slot)).getDrawable() instanceof GradientDrawable));
    }

    private static void writePicture(File file) throws IOException {
        // A small 64 by 48 solid-colour JPEG at quality 90 serves as the album picture.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search: returns the view itself if it matches, otherwise the first match among
     * its descendants in child order, or null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition fails at once for a view that is not a ViewGroup, so leaves end the
        // search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
