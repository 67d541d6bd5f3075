/*
 * Lets the user pick an address on a map and hands the choice back through an AddressChooseEvent
 * before finishing. On creation a single high-accuracy location fix (or coordinates passed in the
 * intent) centres the map, clears it, runs a 2000 m POI search around that centre and pins a
 * marker. Each later camera stop reverse-geocodes the new centre, which re-pins the marker, and
 * repeats the POI search. Typing a keyword asks the presenter to search within the region shown in
 * tvAddress and fills an overlay list. Picking a city elsewhere arrives as a CityChooseEvent,
 * which geocodes the place name and moves the camera there.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvefen.reader.R;
import com.dorvefen.reader.city.AreaBean;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;
import com.dorvefen.reader.data.entity.main.PositionEntity;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.mvp.contract.AddressMapContract;
import com.dorvefen.reader.mvp.presenter.AddressMapPresenter;
import com.dorvefen.reader.ui.adapter.MyPointMapAdapter;
import com.dorvefen.reader.ui.adapter.PoiListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ClearEditText;
import com.qixiang.baselibs.utils.ConverterUtil;
import com.qixiang.baselibs.utils.LogUtils;
import com.qixiang.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as location source, location listener, camera listener, geocode listener and
 * POI listener, so every asynchronous map result comes back into the methods below on this one
 * instance.
 */
public class AddressMapActivity extends BaseMvpActivity<AddressMapPresenter> implements
        AddressMapContract.View, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener
        , PoiSearch.OnPoiSearchListener {

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.map)
    MapView map;
    /**
     * Taken from the MapView once in init; the null check there keeps the listeners and the
     * location client from being set up twice.
     */
    private AMap aMap;
    /**
     * Holds the presenter's keyword-search results and lives inside the rlContainer overlay.
     */
    @BindView(R.id.mSearchclerView)
    RecyclerView mSearchclerView;
    /**
     * Holds the nearby POIs found around the map centre by doSearchQuery.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Overlay over the map: its background alpha is set to 120 when shown and 0 when hidden,
     * always together with a visibility change.
     */
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;
    private MyPointMapAdapter myPointMapAdapter;
    private PoiListAdapter poiListAdapter;
    /**
     * Region of the address being chosen, filled from the intent extras, from the location fix or
     * from a CityChooseEvent; when mArea is empty the posted AddressChooseEvent carries "" as its
     * area.
     */
    private String mArea;
    private String mCity;
    private String mProvince;

    private AMapLocationClient mLocationClient;
    /**
     * Current map centre used by doSearchQuery, which reads its fields, so it must be set by
     * onLocationChanged or onCameraChangeFinish before any search.
     */
    private LatLng latlng;
    private GeocodeSearch geocodeSearch;
    /**
     * Pipe-separated list of POI category names, set in init and passed as the type of every
     * nearby POI query.
     */
    private String deepType = "";
    /**
     * Coordinates passed in the intent as strings; if both are empty the device fix is used, and
     * doSearchQuery overwrites them with each searched centre.
     */
    private String mlatitude;
    private String mlongitude;
    /**
     * Point the location button returns to, set by onLocationChanged; it stays 0.0, 0.0 until the
     * first successful fix.
     */
    private double mLat;
    private double mLon;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    /**
     * poi搜索
     */
    private PoiOverlay poiOverlay;// poi图层
    private List<PoiItem> poiItems;// poi数据
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    /**
     * Kept so onPoiSearched can drop results that belong to an earlier query once a newer one has
     * replaced it.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Only ever set to false here, in onGeocodeSearched when a geocode finds no match.
     */
    public boolean type = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView is handed its lifecycle calls by the activity, and init calls map.getMap(),
        // so onCreate is forwarded first.
        map.onCreate(savedInstanceState);
        hideInput();
        init();
    }

    @Override
    protected AddressMapPresenter createPresenter() {
        return new AddressMapPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressmap;
    }

    @Override
    protected void getIntent(Intent intent) {
        // A passed province wins: with mProvince present the method returns before the
        // positionEntity JSON is parsed, so the entity is only read when no province was given.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mProvince = bundle.getString("mProvince");
            mCity = bundle.getString("mCity");
            mArea = bundle.getString("mArea");
            mlatitude = bundle.getString("mLat");
            mlongitude = bundle.getString("mLon");
            String pisitionBean = bundle.getString("positionEntity");
            if (!TextUtils.isEmpty(mProvince)) {
                return;
            }
            if (TextUtils.isEmpty(pisitionBean)) {
                return;
            }
            // Parsed entity is kept on the presenter; initData reads its area only when neither
            // area nor city came in the extras.
            mPresenter.positionEntity = GsonUtils.getInstant().toObject(pisitionBean,
                    PositionEntity.class);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("选择地址");
    }

    /**
     * Sets up the keyword-result list; a tap posts the chosen POI's title and coordinates, turned
     * into strings by concatenation with "", and then closes the screen.
     */
    public void initMyPointAdapter() {
        myPointMapAdapter = new MyPointMapAdapter(R.layout.item_my_point);
        mSearchclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSearchclerView.setNestedScrollingEnabled(false);
        mSearchclerView.setVerticalScrollBarEnabled(true);
        mSearchclerView.setAdapter(myPointMapAdapter);
        mLoadingLayout.showContent();
        myPointMapAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The two branches differ only in the area sent: "" when mArea is empty, otherwise
            // mArea.
            if (TextUtils.isEmpty(mArea)) {
                EventBus.getDefault().post(
                        new AddressChooseEvent(mProvince, mCity, "",
                                myPointMapAdapter.getData().get(position).getTitle(),
                                myPointMapAdapter.getData().get(position).getLatLonPoint().getLatitude() + "",
                                myPointMapAdapter.getData().get(position).getLatLonPoint().getLongitude() + "")

                );
                finish();
            } else {
                EventBus.getDefault().post(
                        new AddressChooseEvent(mProvince, mCity, mArea,
                                myPointMapAdapter.getData().get(position).getTitle(),
                                myPointMapAdapter.getData().get(position).getLatLonPoint().getLatitude() + "",
                                myPointMapAdapter.getData().get(position).getLatLonPoint().getLongitude() + "")
                );
                finish();
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<PoiItem> list, boolean isrefresh) {
        if (list != null && list.size() > 0) {
            if (isrefresh) {
                myPointMapAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                myPointMapAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            if (isrefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initListener() {
        // Every text change re-runs the search from page one, so each typed character sends a new
        // presenter request.
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides the keyboard, drops old results and hides the overlay.
                if (s.toString().equals("")) {
                    hideInput();
                    rlContainer.getBackground().setAlpha(0);
                    // Results are reset only when some are shown, avoiding a needless adapter
                    // reset.
                    if (myPointMapAdapter != null && myPointMapAdapter.getData().size() > 0) {
                        myPointMapAdapter.setNewData(null);
                    }
                    rlContainer.setVisibility(View.GONE);
                } else {
                    onLoadData(true);
                    rlContainer.getBackground().setAlpha(120);
                    rlContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning false leaves the IME's own handling of the action in place after the keyboard
        // is hidden.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideInput();
            }
            return false;
        });
        setUseEventBus();
    }


    @Override
    protected void initData() {
        // The label takes the most specific name available, area before city before the parsed
        // entity's area, and that label text later scopes keyword searches.
        if (!TextUtils.isEmpty(mArea)) {
            tvAddress.setText(mArea);
        } else if (!TextUtils.isEmpty(mCity)) {
            tvAddress.setText(mCity);
        } else {
            tvAddress.setText(mPresenter.positionEntity.area);
        }
        initMyPointAdapter();
    }

    private void onLoadData(boolean isRefresh) {
        // Keyword and region are both trimmed text read straight from the views, so a label
        // changed by a city choice changes the search scope at once.
        mPresenter.serarchAddress(AddressMapActivity.this,
                etKeyword.getText().toString().trim(), tvAddress.getText().toString().trim(), isRefresh);
    }


    @OnClick({R.id.mRefreshLayout, R.id.imv_location, R.id.et_keyword, R.id.rl_container, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //定位
            case R.id.imv_location:
                location();
                break;
            case R.id.et_keyword:
                // Tapping the empty field shows the dimmed overlay before anything is typed.
                if (etKeyword.getText().toString().equals("")) {
                    rlContainer.getBackground().setAlpha(120);
                    rlContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_container:
                // With an empty keyword the overlay is dismissed; with text the results stay and
                // only the keyboard is hidden.
                if (etKeyword.getText().toString().equals("")) {
                    hideInput();
                    rlContainer.getBackground().setAlpha(0);
                    rlContainer.setVisibility(View.GONE);
                } else {
                    hideInput();
                }
                break;
            case R.id.mRefreshLayout:
                // Same handling as a tap on the overlay.
                if (etKeyword.getText().toString().equals("")) {
                    hideInput();
                    rlContainer.getBackground().setAlpha(0);
                    rlContainer.setVisibility(View.GONE);
                } else {
                    hideInput();
                }
                break;
            case R.id.tv_address:
                // The chosen city comes back through the CityChooseEvent subscriber below, not
                // through an activity result.
                startActivity(CityChooseActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityChooseEvent cityChooseEvent) {
        if (cityChooseEvent == null) {
            return;
        }
        ProvinceBean province = cityChooseEvent.getProvince();
        CityBean city = cityChooseEvent.getCity();
        AreaBean area = cityChooseEvent.getArea();
        mProvince = "";
        mCity = "";
        mArea = "";
        if (area != null) {
            tvAddress.setText(area.getArea_name());
            mProvince = province.getProvince_name();
            mCity = city.getCity_name();
            mArea = area.getArea_name();
            // Geocodes the joined names with the narrowest one as the city argument; province "P",
            // city "C", area "A" gives query "PCA" with city "A". The result lands in
            // onGeocodeSearched.
            String strLcation = mProvince + mCity + mArea;
            GeocodeQuery query = new GeocodeQuery(strLcation, mArea);
            // 异步获得定位结果
            geocodeSearch.getFromLocationNameAsyn(query);
        } else {
            ProvinceBean provinces = cityChooseEvent.getProvince();
            CityBean citys = cityChooseEvent.getCity();
            if (citys != null) {
                tvAddress.setText(citys.getCity_name());
                mProvince = provinces.getProvince_name();
                mCity = citys.getCity_name();
                // Same as above one level up, e.g. "PC" with city "C".
                String strLcation = mProvince + mCity;
                GeocodeQuery query = new GeocodeQuery(strLcation, mCity);
                // 异步获得定位结果
                geocodeSearch.getFromLocationNameAsyn(query);
            }
        }
    }

    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method is active, using the keyword field's
        // window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(etKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Geocoder is created before any CityChooseEvent or camera stop can use it.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        if (aMap == null) {
            aMap = map.getMap();
            // activate and deactivate are empty, so the map's own location layer gets no position
            // from this source; positions arrive through onLocationChanged instead.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.setOnCameraChangeListener(this);
            setUpMap();
        }
        // Categories for the nearby search; only the text matters and it is passed unchanged to
        // PoiSearch.Query.
        deepType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * 初始化并启动定位
     */
    private void setUpMap() {
        // Starts one high-accuracy fix with address details, since onLocationChanged reads
        // province, city and district from it; the result arrives in onLocationChanged.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setWifiActiveScan(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * Takes longitude first, then latitude. After adding the pin, setPositionByPixels fixes it at
     * half the screen width and a quarter of its height, e.g. (540, 480) on a 1080×1920 display,
     * so it stays at that screen point rather than at the geographic position.
     */
    private void setMarker(double lon, double lat) {
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth() / 2;
        int height = wm.getDefaultDisplay().getHeight() / 4;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lon));
        markerOptions.visible(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_pin));
        markerOptions.icon(bitmapDescriptor);
        Marker marker = aMap.addMarker(markerOptions);
        marker.setPositionByPixels(width, height);
        marker.showInfoWindow();
    }

    /**
     * Records the centre as the current coordinates, then searches page 0, up to 20 items, within
     * 2000 m of latlng using the deepType categories and no keyword; showLoading here is matched
     * by hideLoading in onPoiSearched.
     */
    protected void doSearchQuery() {
        mlatitude = String.valueOf(latlng.latitude);
        mlongitude = String.valueOf(latlng.longitude);
        aMap.setOnMapClickListener(null);
        //起始页0
        int currentPage = 0;
        // 构造Poi查询条件
        query = new PoiSearch.Query("", deepType, "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // 设置查询页码
        query.setPageNum(currentPage);
        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以lp点为圆心，其周围2000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
        showLoading();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (TextUtils.isEmpty(mlatitude) && TextUtils.isEmpty(mlongitude)) {
                    latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));
                    mLat = aMapLocation.getLatitude();
                    mLon = aMapLocation.getLongitude();
                    mProvince = aMapLocation.getProvince();
                    mCity = aMapLocation.getCity();
                    mArea = aMapLocation.getDistrict();
                } else {
                    mLat = ConverterUtil.getDouble(mlatitude);
                    mLon = ConverterUtil.getDouble(mlongitude);
                    latlng = new LatLng(mLat, mLon);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));
                }
                // Removes earlier markers before the new search and pin, so only one pin is shown.
                aMap.clear();
                doSearchQuery();
                setMarker(mLon, mLat);
            } else {
                // On failure the user is prompted about the location permission and the error code
                // and info are logged; the map is not moved.
                Toast.makeText(this, "定位失败,请打开定位权限", Toast.LENGTH_SHORT).show();
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtils.e("AmapErr", errText);
            }
        }
    }

    private void location() {
        // Returns to the last fix or passed coordinates at zoom 17; before any fix this is 0.0,
        // 0.0.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLon), 17));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        latlng = cameraPosition.target;
        getAddressByLatlng(latlng);
        doSearchQuery();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideLoading();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 搜索poi的结果
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results from an older query are dropped, so only the latest camera stop's POIs
                // are shown.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        // A new adapter and layout manager are made for every result set,
                        // replacing the previous list entirely.
                        poiListAdapter = new PoiListAdapter(R.layout.item_my_poi);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                        mRecyclerView.setNestedScrollingEnabled(false);
                        mRecyclerView.setVerticalScrollBarEnabled(true);
                        mRecyclerView.setAdapter(poiListAdapter);
                        mLoadingLayout.showContent();
                        poiListAdapter.setNewData(poiItems);
                        // Tapping a POI centres the map on it, posts it like the keyword list
                        // does, with "" as the area when mArea is empty, and closes the screen.
                        poiListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (TextUtils.isEmpty(mArea)) {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(poiListAdapter.getData().get(position).getLatLonPoint().getLatitude(), poiListAdapter.getData().get(position).getLatLonPoint().getLongitude()), 17));
                                EventBus.getDefault().post(
                                        new AddressChooseEvent(mProvince, mCity, "",
                                                poiListAdapter.getData().get(position).getTitle(),
                                                poiListAdapter.getData().get(position).getLatLonPoint().getLatitude() + "",
                                                poiListAdapter.getData().get(position).getLatLonPoint().getLongitude() + "")

                                );
                                finish();
                            } else {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(poiListAdapter.getData().get(position).getLatLonPoint().getLatitude(), poiListAdapter.getData().get(position).getLatLonPoint().getLongitude()), 17));
                                EventBus.getDefault().post(
                                        new AddressChooseEvent(mProvince, mCity, mArea,
                                                poiListAdapter.getData().get(position).getTitle(),
                                                poiListAdapter.getData().get(position).getLatLonPoint().getLatitude() + "",
                                                poiListAdapter.getData().get(position).getLatLonPoint().getLongitude() + "")
                                );
                                finish();
                            }
                        });
                    }else{
                        LogUtils.e("无结果");
                    }
                }
            } else {
                LogUtils.e("无结果");
            }
        } else if (rCode == 27) {
            LogUtils.e("error_network");
        } else if (rCode == 32) {
            LogUtils.e("error_key");
        } else {
            LogUtils.e("error_other：" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume, pause, save and destroy calls forwarded to it.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client if it was started, so no fix is delivered after
        // the screen is gone.
        map.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Ignores rCode and the returned address; it only re-pins the marker at the point that was
        // queried, reading it from the query itself.
        setMarker(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
    }

    /**
     * Only the success code with at least one match is handled. The first match is taken, a 300 m reverse
     * geocode is started there and the camera moves to it.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() != 0) {
                List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
                GeocodeAddress geocodeAddress = addressList.get(0);
                LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 300, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                // Old markers are cleared here; the marker at the geocoded point is added when the
                // reverse geocode returns in onRegeocodeSearched.
                aMap.clear();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 17));
            } else {
                type = false;
            }

        }
    }

    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLng), 300, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * LatLng 转换为 LatLonPoint
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // Copies latitude and longitude across as they are, with no conversion.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * Inverse of convertToLatLonPoint, again copying both values directly.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }


}
