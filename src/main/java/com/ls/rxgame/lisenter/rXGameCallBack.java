package com.ls.rxgame.lisenter;

import com.ls.rxgame.httpservice.api.model.OneGameModel;

/**
 * Groups every callback interface the SDK hands back to callers; each nested interface carries one
 * notification, so implementers only see the single method they need.
 */
public interface rXGameCallBack {
    /**
     * 广告调用回调
     */
    interface rxAdCallback {
        /**
         * @param adName   广告类别 观看视频或者插屏，示例：Insert或者Reward
         * @param index    广告下列表中广告序号，示例：0或者1
         * @param adId     广告ID
         * @param isSelect 是否随机获得true false
         */
        void getProps(String adName, String adId, int index, boolean isSelect);
    }

    /**
     * 观看视频插屏完成回调
     */
    interface rxRewardFinishCallback {
        /**
         * @param isHasNext true when no ad was played, so the next network is tried
         * @param isReward  whether the watched ad earned its reward
         */
        void callback(boolean isHasNext, boolean isReward);
    }

    /**
     * 插屏完成回调
     */
    interface rxInsertFinishCallback {
        /**
         * @param isNext true when no ad was shown, so the next network is tried; false after a
         *               shown ad closed
         */
        void callback(boolean isNext);
    }

    /**
     * 开屏完成回调
     */
    interface rxSplashFinishCallback {
        /**
         * @param isNext true to try the next network's splash, false to go to the game
         */
        void callback(boolean isNext);
    }

    /**
     * 交叉Nav完成回调
     */
    interface rxNavFinishCallback {
        /**
         * @param isFinish 是否自动切换
         * @param isClick 是否点击导航
         */
        void callback(boolean isFinish,boolean isClick);
    }

    /**
     * 显示开屏
     */
    interface rxSplashCallback {
        /**
         * Takes no arguments; it only signals that the splash step has been reached.
         */
        void callback();
    }

    /**
     * 显示banner
     */
    interface rxBannerCallback {
        /**
         * @param adName adName开发者自己自定义检测广告为哪个平台广告调用，示例：Insert或者Reward
         */
        void callback(String adName);
    }

    /**
     * banner加载结果回调
     */
    interface rxBannerResultCallback {
        /**
         * isFail is true when no banner was shown, so the next network is tried, and false when
         * one was added.
         */
        void callback(boolean isFail);
    }
    /**
     * 判断用户关闭观看回调
     */
    interface rxRewardCallback {
        /**
         * @param isClose 是否结束观看
         */
        void callback(String isClose);
    }


    /**
     * 观看视频插屏
     */
    interface rxRewardToInsertCallback {
        void callback();
    }

    /**
     * 展示插屏
     */
    interface rxInsertCallback {
        /**
         * @param isClose 是否结束插屏
         */
        void callback(String isClose);
    }

    /**
     * 展示原生插屏
     */
    interface rxNativeCallback {
        /**
         * @param nativeType 接着展示的原生广告平台
         */
        void callback(String nativeType);
    }

    /**
     * 原生广告关闭回调
     */
    interface rxNativeCloseCallback {
        void callback();
    }

    /**
     * 登录回调
     */
    interface loginCallback {
        /**
         * isSuccess reports the login result; callers must handle both values.
         */
        void callback(boolean isSuccess);
    }

    /**
     * Csj初始化回调
     */
    interface csjAdInit {
        void callback(boolean isSuccess);
    }


    /**
     * 原生展示回调
     */
    interface nativedShow {
        void show();
    }

    /**
     * Topon原生回调
     */
    interface topOnNative {
        /**
         * Every TopOn callback below passes isFail, so true means failure, the opposite sense of
         * the isSuccess callbacks.
         */
        void callback(boolean isFail);
    }

    /**
     * Topon原生回调
     */
    interface topOnNativeLoadCallback {
        void callback(boolean isFail);
    }

    /**
     * Topon插屏回调
     */
    interface topOnInsert {
        void callback(boolean isFail);
    }

    /**
     * Topon视频回调
     */
    interface topOnReward {
        void callback(boolean isFail);
    }

    /**
     * topOnBanner回调
     */
    interface topOnBanner {
        void callback(boolean isFail);
    }

    /**
     * topOnSplash回调
     */
    interface topOnSplash {
        void callback(boolean isFail);
    }

    /**
     * KsInit回调
     */
    interface ksInit {
        void callback(boolean isSuccess);
    }

    /**
     * TextSpan回调
     */
    interface TextSpanCallback {
        /**
         * position is the index reported by the span that was tapped.
         */
        void callback(int position);
    }
    /**
     * 单个游戏数据回调
     */
    interface OneGameCal {
        void callback(OneGameModel gameModel);
    }


    /**
     * 原生广告全屏回调
     */
    interface rXNativeFullCallback{
        /**
         * adName must match one of the ConstantData native names, because
         * DialogInsertDoubleFullNativeManager compares against them with equals and a null adName
         * would throw there.
         */
        public void callback(String adName,boolean isClose,boolean isLoadFail);
    }
}
