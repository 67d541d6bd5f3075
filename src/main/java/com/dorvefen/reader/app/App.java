/*
 * Application subclass that configures startup. A static block registers the default
 * pull-to-refresh header and footer styling, MultiDex is installed when the base context is
 * attached, and the Mob SDK is initialized in onCreate. Two lazily built static values are shared
 * app-wide: a media utility and the province tree parsed from assets.
 */
package com.dorvefen.reader.app;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.dorvefen.reader.R;
import com.dorvefen.reader.city.CityParseUtils;
import com.dorvefen.reader.city.ProvinceBean;
import com.dorvefen.reader.utils.MediaUtils;
import com.mob.MobSDK;
import com.qixiang.baselibs.app.BaseApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;


public class App extends BaseApplication {
    public static MediaUtils mediaUtils;


    static {
        // Registered in the static initializer so the defaults exist before any SmartRefreshLayout
        // is built; each new layout calls these creators to obtain its header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.color_666);
                layout.setDisableContentWhenRefresh(true);
                layout.setHeaderHeight(60);
                return new ClassicsHeader(context).setTextSizeTitle(15);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                // With these settings the footer never loads by itself: content does not fill the
                // screen, and scrolling to the end triggers nothing, so loading needs an explicit
                // pull.
                layout.setDisableContentWhenLoading(true);
                layout.setEnableLoadMoreWhenContentNotFull(false);

                layout.setPrimaryColorsId(R.color.white, R.color.color_666);
                layout.setEnableAutoLoadMore(false);
                layout.setFooterHeight(60);

                return new ClassicsFooter(context).setTextSizeTitle(15);
            }
        });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes in secondary dex files loadable before
        // any startup code touches them.
        MultiDex.install(this);
    }


    /**
     * Built on the first call and reused afterwards, so every caller shares one instance.
     */
    public static MediaUtils getMediaPlayer() {
        if (mediaUtils == null) {
            mediaUtils = new MediaUtils();
        }
        return mediaUtils;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        MobSDK.init(this);


    }

    private static List<ProvinceBean> list;

    /**
     * Parses the asset JSON only on the first call. Later callers get the same list object, so any
     * change to it is seen everywhere.
     */
    public static List<ProvinceBean> getListAggregateEntity() {
        if (list == null) {
            list = CityParseUtils.parseCityList();
        }
        return list;
    }

}
