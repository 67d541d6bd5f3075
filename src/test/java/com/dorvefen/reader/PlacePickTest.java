/*
 * Robolectric tests cover the letter-indexed city chooser and the first merchant-registration step
 * with its category dialog and map address screen. They reuse pick, tapRow and text from
 * MerchantVerifyTest. The touch helper sends a touch at the centre of a side bar letter's slot and
 * then advances the looper. The results of the chooser and the map reach their calling screens
 * after the pick, which the tests read back from the caller's views.
 */
package com.dorvefen.reader;

import static com.dorvefen.reader.MerchantVerifyTest.pick;
import static com.dorvefen.reader.MerchantVerifyTest.tapRow;
import static com.dorvefen.reader.MerchantVerifyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.ui.activity.AddressMapActivity;
import com.dorvefen.reader.ui.activity.CityChooseActivity;
import com.dorvefen.reader.ui.activity.MerchantCAOneActivity;
import com.dorvefen.reader.ui.activity.MerchantCATwoActivity;
import com.dorvefen.reader.widget.SideBar;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Places: the letter-indexed city chooser, and the shop info step with its map address.
 * Under this host AMap's location SDK calls back reliably only to the first client that a JVM starts
 * (its static state outlives a test's application), so one test holds every screen that locates:
 * MerchantCAOneActivity's fix (the fallback position) is waited for, AddressMapActivity's is not.
 */
public class PlacePickTest extends AppTest {

    @Test
    public void cityChooserJumpsByLetterAndPostsPickedArea() {
        // Opens the chooser from the second registration step, which also receives the picked area
        // in tv_faren_city.
        MerchantCATwoActivity two = Robolectric.buildActivity(MerchantCATwoActivity.class).setup().get();
        click(two, R.id.tv_faren_city);
        CityChooseActivity choose = Robolectric.buildActivity(CityChooseActivity.class, nextStarted(two)).setup().get();
        // The whole screen text lists provinces under letter headers in letter order.
        assertEquals("城市选择\nB\n北京市\nG\n广东省\nH\n河南省\nJ\n江苏省\nS\n上海市\nZ\n浙江省\n",
                shownTexts(choose.getWindow().getDecorView()));
        SideBar side = choose.findViewById(R.id.side);
        // The side bar's last index is #.
        assertEquals("#", side.indexes.get(side.indexes.size() - 1));
        RecyclerView list = choose.findViewById(R.id.rv_pick);
        // The list starts scrollable downward; jumping to Z brings the last group to the end, so
        // it can no longer scroll.
        assertTrue(list.canScrollVertically(1));
        touch(side, MotionEvent.ACTION_DOWN, side.indexes.indexOf("Z"));
        assertEquals("Z", text(choose, R.id.tv_letter));
        assertFalse(list.canScrollVertically(1));
        // The data has no A group, so moving onto A updates the letter bubble but does not scroll
        // the list back.
        touch(side, MotionEvent.ACTION_MOVE, side.indexes.indexOf("A"));
        assertEquals("A", text(choose, R.id.tv_letter));
        assertFalse(list.canScrollVertically(1));
        // Lifting the finger hides the letter bubble.
        touch(side, MotionEvent.ACTION_UP, 0);
        assertEquals(View.GONE, choose.findViewById(R.id.tv_letter).getVisibility());

        // Tapping a province replaces the rows with its cities under letter headers. Province,
        // city and district taps then finish the chooser and fill the field joined by two spaces.
        tapRow(list, "广东省");
        assertEquals("G\n广州市\nS\n深圳市\n", shownTexts(list));
        tapRow(list, "深圳市");
        tapRow(list, "南山区");
        assertTrue(choose.isFinishing());
        assertEquals("广东省  深圳市  南山区", text(two, R.id.tv_faren_city));
    }

    @Test
    public void shopInfoStepTakesCategoryAndMapAddress() {
        signIn("13900031001");
        MerchantCAOneActivity one = Robolectric.buildActivity(MerchantCAOneActivity.class).setup().get();
        // Validation runs in order: name, category, address, door number. Each tap on next shows
        // the toast for the first missing field.
        click(one, R.id.tv_ca_next);
        assertEquals("请输入商户名称", lastToast());
        type(one, R.id.et_shopname, "示例小店");
        click(one, R.id.tv_ca_next);
        assertEquals("请选择经营类型", lastToast());
        // The click is repeated inside waitFor until a dialog is showing, since a single early
        // click may not open it.
        waitFor(() -> {
            click(one, R.id.rl_home_cats);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick("休闲娱乐");
        assertEquals("休闲娱乐", text(one, R.id.tv_home_cats));
        click(one, R.id.tv_ca_next);
        assertEquals("请选择店铺地址", lastToast());

        // A one-element array lets the lambda keep the intent it captured.
        Intent[] toMap = new Intent[1];
        waitFor(() -> {
            click(one, R.id.rl_map_address);
            return (toMap[0] = nextStarted(one)) != null;
        });
        // The map screen receives the located position as JSON that includes its area.
        assertTrue(toMap[0].getStringExtra("positionEntity").contains("\"area\":\"西湖区\""));
        ActivityController<AddressMapActivity> mapScreen = Robolectric.buildActivity(AddressMapActivity.class, toMap[0]).setup();
        AddressMapActivity map = mapScreen.get();
        assertEquals("西湖区", text(map, R.id.tv_address));
        type(map, R.id.et_keyword, "咖啡");
        View overlay = map.findViewById(R.id.rl_container);
        // Typing a keyword shows the search overlay. Offline the search fails with a toast and
        // leaves the result list empty, and clearing the keyword hides the overlay again.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        waitFor(() -> "搜索失败，请稍后重试".equals(lastToast()));
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.mSearchclerView)).getAdapter().getItemCount());
        type(map, R.id.et_keyword, "");
        assertEquals(View.GONE, overlay.getVisibility());
        // Picking from the chooser opened here shows only the district in the map's address field.
        click(map, R.id.tv_address);
        CityChooseActivity choose = Robolectric.buildActivity(CityChooseActivity.class, nextStarted(map)).setup().get();
        tapRow(choose.findViewById(R.id.rv_pick), "浙江省");
        tapRow(choose.findViewById(R.id.rv_pick), "杭州市");
        tapRow(choose.findViewById(R.id.rv_pick), "上城区");
        assertEquals("上城区", text(map, R.id.tv_address));
        // The location button recentres at zoom 17; latitude stays 0.0 because no real fix
        // arrives.
        click(map, R.id.imv_location);
        CameraPosition centre = ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition();
        assertEquals(17f, centre.zoom, 0f);
        assertEquals(0.0, centre.target.latitude, 1e-6);

        // Offline the map finds no places to tap: post what a tapped place posts, then close the map.
        EventBus.getDefault().post(new AddressChooseEvent("浙江省", "杭州市", "上城区", "示例中心", "30.24", "120.17"));
        // Closing the map after the event leaves the step showing province, city, area and place
        // name joined without spaces.
        mapScreen.pause().stop().destroy();
        assertEquals("浙江省杭州市上城区示例中心", text(one, R.id.tv_shop_address));
        click(one, R.id.tv_ca_next);
        assertEquals("请输入店铺门牌号或者楼层号", lastToast());
        type(one, R.id.et_door_number, "3楼");
        click(one, R.id.tv_ca_next);
        Intent toTwo = nextStarted(one);
        assertEquals(MerchantCATwoActivity.class.getName(), toTwo.getComponent().getClassName());
        // The registration extra carries name, category id, address parts and door number as one
        // JSON string.
        assertEquals("{\"name\":\"示例小店\",\"cat_id\":\"5\",\"address\":\"示例中心\",\"area_name\":\"上城区\","
                + "\"city_name\":\"杭州市\",\"province_name\":\"浙江省\",\"plate_number\":\"3楼\"}", toTwo.getStringExtra("reg"));
        click(one, R.id.iv_close);
        assertTrue(one.isFinishing());

        // Opened with only an mCity extra, the map screen still shows its default title.
        AddressMapActivity cityOnly = Robolectric.buildActivity(AddressMapActivity.class, new Intent().putExtra("mCity", "杭州市")).setup().get();
        assertEquals("选择地址", text(cityOnly, R.id.toolbar_title));
    }

    private static void touch(SideBar side, int action, int index) {
        long now = SystemClock.uptimeMillis();
        // Centres y in the index's slot; for example height 270, 27 indexes and index 2 give 2.5 ×
        // 270 / 27 = 25.0.
        float y = (index + 0.5f) * side.getHeight() / side.indexes.size();
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, action, side.getWidth() / 2f, y, 0));
        // Advances 50 ms so that UI work posted by the touch runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
