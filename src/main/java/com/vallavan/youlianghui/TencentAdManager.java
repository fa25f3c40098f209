/*
 * Wraps a Tencent GDT rewarded-video ad behind a lazily created singleton. init reads APPID and
 * POSID from an asset config and starts the SDK, so it must run before loadAd, which builds a new
 * RewardVideoAD for POSID. Three flags link the SDK listener to callers: isLoadAndShow makes a
 * finished load show at once, adLoaded gates showing, and onVideoComplete picks whether a close
 * reports completion or a plain close. showRewardVideoAd shows a loaded, unshown, valid ad and
 * otherwise falls back to loading and then showing.
 */
package com.vallavan.youlianghui;

import android.content.Context;

import b.c.a.f;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.vallavan.common.IAdManager;
import com.vallavan.common.utils.FileUtils;

import java.util.Map;
import java.util.Properties;

public class TencentAdManager implements IAdManager.IAd {

    private boolean isLoadAndShow; // 标记是否只先加载（在加载成功后自动开始展示）
    private boolean adLoaded; // 广告是否加载完成；true - 可展示；false - 不可展示
    private boolean onVideoComplete; //激励视频是否激活激励行为
    private RewardVideoAD rewardVideoAD;
    private IAdManager.AdCallBack callBack;
    /**
     * Both stay null until init has read the config.
     */
    private String APPID;
    private String POSID;
    private static final String TAG = "";

    public static TencentAdManager getInstance(){
        return TencentAdManagerHolder.holder;
    }

    /**
     * The holder class is first initialized on the first getInstance call, so the JVM creates the
     * single instance lazily and only once.
     */
    private static class TencentAdManagerHolder{
        private static final TencentAdManager holder = new TencentAdManager();
    }

    private TencentAdManager(){}

    @Override
    public void init(Context context) {
        FileUtils fileUtils = new FileUtils();
        Properties properties = fileUtils.with(context).readFromAssets("tencent_config.ini");
        APPID = properties.getProperty("APPID");
        POSID = properties.getProperty("POSID");
        GDTAdSdk.init(context.getApplicationContext(), APPID);
    }

    @Override
    public void loadAd(final Context context, final IAdManager.AdLoadCallBack loadCallBack) {
        // Each call replaces the previous ad object, and the listener keeps this call's context
        // and loadCallBack.
        rewardVideoAD = new RewardVideoAD(context, POSID,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        adLoaded = true;
                        if (loadCallBack != null) {
                            loadCallBack.onLoadComplete();
                        }
                        // The flag is cleared before showing, so a later plain load, such as the
                        // preload after a reward, does not show itself.
                        if (isLoadAndShow){
                            isLoadAndShow = false;
                            showRewardVideoAd(context, loadCallBack, callBack);
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        // Marks the reward for onADClose and drops adLoaded, because this ad
                        // cannot be shown again, then preloads a replacement with no load
                        // callback.
                        onVideoComplete = true;
                        adLoaded = false;
                        isLoadAndShow = false;
                        loadAd(context, null);
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onADClose() {
                        // Uses the callback saved by the most recent show request; a rewarded
                        // close reports onComplete once and resets the flag, while any other close
                        // reports onClose.
                        if (callBack != null){
                            if (onVideoComplete){
                                onVideoComplete = false;
                                callBack.onComplete();
                            } else {
                                callBack.onClose();
                            }
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        // Cleared so a failed load-and-show does not leave a pending auto-show for
                        // the next load.
                        isLoadAndShow = false;
                        if (loadCallBack != null){
                            loadCallBack.onLoadError();
                        }
                    }
                });
        rewardVideoAD.loadAD();
    }

    @Override
    public void loadAndShowVideoAd(Context context, IAdManager.AdLoadCallBack loadCallBack, IAdManager.AdCallBack callBack) {
        // Set before loading so onADLoad shows the ad as soon as it arrives.
        isLoadAndShow = true;
        this.callBack = callBack;
        loadAd(context, loadCallBack);
    }

    @Override
    public void showRewardVideoAd(Context context, IAdManager.AdLoadCallBack loadCallBack, IAdManager.AdCallBack callBack) {
        if (!adLoaded){
            loadAndShowVideoAd(context, loadCallBack, callBack);
            f.c(TAG, "成功加载广告后再进行广告展示！");
        } else {
            // An ad that was already displayed is replaced by a fresh load, which then shows
            // itself through isLoadAndShow.
            if (rewardVideoAD.hasShown()) {
                loadAndShowVideoAd(context, loadCallBack, callBack);
                f.b("此条广告已经展示过，请再次请求广告后进行广告展示！");
            } else if (rewardVideoAD.isValid()) {// 广告未过期
                this.callBack = callBack;
                rewardVideoAD.showAD();
            } else {
                loadAndShowVideoAd(context, loadCallBack, callBack);
                f.c(TAG, "激励视频广告已过期，请再次请求广告后进行广告展示！");
            }
        }
    }
}
