/*
 * Groups the contracts for ad providers: IAd covers setup, loading and showing ads. Two callback
 * interfaces report whether a load succeeded and whether playback completed or was closed.
 */
package com.vallavan.common;

import android.content.Context;

public class IAdManager {

    public interface IAd{
        void init(Context context);
        void loadAd(Context context, AdLoadCallBack callBack);
        void loadAndShowVideoAd(Context context, AdLoadCallBack loadCallBack, AdCallBack callBack);


        // 播放视频
        void showRewardVideoAd(Context context, AdLoadCallBack loadCallBack,AdCallBack callBack);

    }


    public interface AdLoadCallBack{
        void onLoadComplete();
        void onLoadError();
    }

    public interface AdCallBack{
        void onComplete();//播放完成后回调
        void onClose();//播放关闭后回调
    }


}
