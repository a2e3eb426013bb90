/*
 * Sets up process-wide services when the app starts: a static handle to the application object, a
 * blank StrictMode VM policy, the utility library and its log settings, the ad helpers, and a
 * global RxJava error handler. onCreate runs these in a fixed order, with Utils.init ahead of the
 * logging and ad setup.
 */
package com.zentarix.textoverphoto;

import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.zentarix.textoverphoto.utility.admanager.BannerFbUtils;
import com.zentarix.textoverphoto.utility.admanager.InterstitialFbUtils;
import com.zentarix.textoverphoto.utility.admanager.InterstitialUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.AdSettings;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication INSTANCE;
    public static MyApplication getInstance() {
        return INSTANCE;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;

        // A VmPolicy built with no options turns off all VM-level StrictMode detection for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        Utils.init(this);
        initLog();
        initAd();
        setupRxErrorHandler();
    }

    private void initAd() {
        // An empty array sets no data processing options on the Facebook ad SDK, and this happens
        // before any ad helper is initialised.
        AdSettings.setDataProcessingOptions(new String[]{});
        BannerFbUtils.init(this);
        InterstitialUtils.getInstance().init(this);
        InterstitialFbUtils.getInstance().init(this);
    }

    public void initLog() {
        // Applies the settings and logs the resulting config string once, at debug level.
        LogUtils.d(
                LogUtils.getConfig()
                        .setLogSwitch(true)// 设置 log 总开关，包括输出到控制台和文件
                        .setConsoleSwitch(true)// 设置是否输出到控制台开关
                        .setGlobalTag(null)// 设置 log 全局标签
                        .setLogHeadSwitch(true)
                        .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关
                        .setDir("")
                        .setFilePrefix("")
                        .setBorderSwitch(true)// 输出日志是否带边框开关
                        .setConsoleFilter(LogUtils.V)// log 的控制台过滤器，和 logcat 过滤器同理
                        .setFileFilter(LogUtils.V)// log 文件过滤器，和 logcat 过滤器同理
                        .setStackDeep(1)// log 栈深度
                        .toString()
        );
    }

    private void setupRxErrorHandler() {
        // RxJava sends errors that cannot be delivered to a subscriber here. Logging them keeps
        // them from going to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.e(e);
            }
        });
    }


}
