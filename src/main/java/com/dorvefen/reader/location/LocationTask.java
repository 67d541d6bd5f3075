/*
 * Wraps one AMapLocationClient in a shared instance that reports each fix to one registered
 * OnLocationGetListener as a PositionEntity. Callers get the instance, set the listener, then
 * start a one-shot or repeating locate; the client calls onLocationChanged, which copies
 * coordinates, POI name and non-empty address parts into the entity. A failed or null fix is
 * replaced by a fixed default position parsed from JSON, so the listener gets an entity either
 * way. stopLocate halts updates and onDestroy also releases the client.
 */
package com.dorvefen.reader.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorvefen.reader.data.entity.main.PositionEntity;
import com.dorvefen.reader.utils.GsonUtils;
import com.qixiang.baselibs.utils.LogUtils;

public class LocationTask implements AMapLocationListener, OnLocationGetListener {
    /**
     * Shared instance, created on the first getInstance call and set back to null only by clear.
     */
    private static LocationTask mLocationTask;

    private AMapLocationClient mLocationClient;

    private OnLocationGetListener mOnLocationGetListener;

    private Context mContext;

    /**
     * Registers this object as the client's listener, so every fix arrives in onLocationChanged.
     */
    private LocationTask(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(this);
        mContext = context;
    }

    /**
     * The context from the first call is the one kept; later calls ignore their argument until
     * clear resets the instance.
     */
    public static LocationTask getInstance(Context context) {
        if (mLocationTask == null) {
            mLocationTask = new LocationTask(context);
        }
        return mLocationTask;
    }

    /**
     * Only forgets the shared instance; stopping and releasing the client is left to onDestroy,
     * and the next getInstance builds a new client.
     */
    public void clear() {
        mLocationTask = null;
    }

    /**
     * Set this before starting a locate, because onLocationChanged calls the listener with no null
     * check.
     */
    public void setOnLocationGetListener(OnLocationGetListener onGetLocationListener) {
        mOnLocationGetListener = onGetLocationListener;
    }

    public void startSingleLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix, after which the client stops by itself.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    public void startLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        // Repeating mode: a fix about every 8000 ms until stopLocate.
        option.setInterval(8000L);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    public void stopLocate() {
        mLocationClient.stopLocation();
    }

    public void onDestroy() {
        stopLocate();
        mLocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix; any other code, or a null location, takes the
        // fallback branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            PositionEntity entity = new PositionEntity();
            entity.latitue = amapLocation.getLatitude();
            entity.longitude = amapLocation.getLongitude();
            entity.poiName = amapLocation.getPoiName();
            // Address parts are copied only when non-empty, so blank values leave the entity's own
            // defaults in place.
            if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                entity.address = amapLocation.getAddress();
            }
            if (!TextUtils.isEmpty(amapLocation.getProvince())) {
                entity.province = amapLocation.getProvince();
            }
            if (!TextUtils.isEmpty(amapLocation.getCity())) {
                entity.city = amapLocation.getCity();
            }
            if (!TextUtils.isEmpty(amapLocation.getDistrict())) {
                entity.area = amapLocation.getDistrict();
            }
            String gs = GsonUtils.getInstant().toJson(entity);
            LogUtils.e(gs);
            mOnLocationGetListener.onLocationGet(entity);
        } else {
            if (amapLocation != null) {
                LogUtils.d("Location", amapLocation.getErrorInfo());
            }
            // Locating failed: fall back to a fixed default position
            String gs = "{\"address\":\"示例路1号示例中心\",\"area\":\"西湖区\",\"area_id\":2146,\"city\":\"杭州市\",\"city_id\":176,\"latitue\":30.300711,\"longitude\":120.099273,\"poiName\":\"示例中心\",\"province\":\"浙江省\"}";
            // The listener still gets a position on failure, so this callback alone does not tell
            // a real fix from the fallback.
            mOnLocationGetListener.onLocationGet(GsonUtils.getInstant().toObject(gs, PositionEntity.class));
        }

    }

    /**
     * Required by OnLocationGetListener; does nothing here.
     */
    @Override
    public void onLocationGet(PositionEntity entity) {
    }
}
