/*
 * Two int keys for the Cocos side, whose values must stay distinct.
 */
package com.vallavan.common.base;

public class CocosConstants {
    //给cocos用的一些常量
    public static final int USER_TYPE = 0;//账号数据的key
    public static final int REWARD_VIDEO_TYPE = 1;//广告的key
}
