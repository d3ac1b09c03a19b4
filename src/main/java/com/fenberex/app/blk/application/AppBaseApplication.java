/*
 * Holds app-wide state in static fields and sets it up in initialize. It opens the local database
 * and loads the first stored UserInfoEntity, creating one if none exists. It then starts the Baidu
 * map SDK, publishes the instance, creates the hot-city cache and starts JPush. Listeners such as
 * FillInfoHttpListener read userInfo and dbManager directly, so these are only filled after
 * initialize has run. onTerminate empties the hot-city cache.
 */
package com.fenberex.app.blk.application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.cache.HotCityCache;

import library.application.BaseApplication;
import library.db.DbManager;
import library.util.ValidationUtil;

public class AppBaseApplication extends BaseApplication {
    public static int                        currentState = -1;
    public static String                     userId;
    public static UserInfoEntity             userInfo;

    public static  DbManager          dbManager;

    public static AppBaseApplication   instance;

    public static String    currentAlbumId;
    public static String    pickedCityName;
    public static String    pickedCityCode;// 选中城市的编码

    public static AppBaseApplication getInstance() {
        return AppBaseApplication.instance;
    }


    /**
     * Created in initialize and emptied in onTerminate.
     */
    public HotCityCache             hotCityCache;

 // 百度地图

    private void initBaiduMap() {
        SDKInitializer.initialize(this);
    }

    private void initDatabase() {
        try {
            AppBaseApplication.dbManager = DbManager.create(this, "EBC.db");
            AppBaseApplication.dbManager.configAllowTransaction(false);
            AppBaseApplication.dbManager.configDebug(true);
            AppBaseApplication.dbManager.createTableIfNotExist(UserInfoEntity.class);
            // Reads the first stored row. If it is empty, a new entity with firstOpenApp false is
            // saved before the read below.
            AppBaseApplication.userInfo = AppBaseApplication.dbManager.findFirst(UserInfoEntity.class);
            if ( ValidationUtil.isEmpty(AppBaseApplication.userInfo) ) {
                AppBaseApplication.userInfo = new UserInfoEntity();
                AppBaseApplication.userInfo.setFirstOpenApp(false);
                AppBaseApplication.dbManager.save(AppBaseApplication.userInfo);
            }
            // Read again so that, in both cases, userInfo is the object loaded from the database.
            AppBaseApplication.userInfo = AppBaseApplication.dbManager.findFirst(UserInfoEntity.class);

        } catch ( final Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {
        this.initDatabase();

        this.initBaiduMap();
        // instance is set only after the database and map setup, so getInstance returns null
        // until then.
        AppBaseApplication.instance = this;
        this.hotCityCache = new HotCityCache();
        JPushInterface.init(getApplicationContext());
        this.initJPush();
    }

    /**
     * 初始化JPush
     */
    public void initJPush() {
        // Debug mode is enabled before JPush is initialized with this application.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(AppBaseApplication.this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The cache is only cleared when ValidationUtil reports it non-empty.
        if ( !ValidationUtil.isEmpty(this.hotCityCache) ) {
            this.hotCityCache.clearHotCities();
        }
    }

}
