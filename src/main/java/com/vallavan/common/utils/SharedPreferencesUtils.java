/*
 * Wraps one SharedPreferences file of string values behind a lazily created singleton. getInstance
 * stores the application context and may change the file name, both in static fields, so every
 * later call on the shared instance uses the name that was set last. put, putAll, get and clear
 * each reopen that file by name.
 */
package com.vallavan.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class SharedPreferencesUtils {
    private static Context mContext;
    private static String SP_FILE_NAME = "sp_data";

    private SharedPreferencesUtils() {
    }

    /**
     *  获取SharedPreferencesUtils实例
     * @param context
     * @return
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        return getInstance(context,null);
    }

    /**
     *  获取SharedPreferencesUtils实例
     * @param context
     * @param sp_fileName
     * @return
     */
    public static SharedPreferencesUtils getInstance(Context context,String sp_fileName) {
        // Keeping the application context means no Activity is held by the static field.
        mContext = context.getApplicationContext();
        // A null or empty name keeps the current file name, which is sp_data unless an earlier
        // call changed it; a new name persists for all later calls.
        if(!TextUtils.isEmpty(sp_fileName)){
            SP_FILE_NAME = sp_fileName;
        }
        return Holder.spu;
    }

    /**
     * The holder class defers creating the instance until the first getInstance call and relies on
     * class initialization for thread safety.
     */
    private static class Holder {
        private static final SharedPreferencesUtils spu = new SharedPreferencesUtils();
    }

    /**
     * 保存 data
     * @param key
     * @param value
     */
    public void put(String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 批量保存 data
     * @param data
     */
    public void putAll(Map<String, String> data) {
        // A null or empty map writes nothing; otherwise every entry is written in a single apply.
        if (data != null && data.size() > 0) {
            SharedPreferences sp = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            for (String key : data.keySet()) {
                editor.putString(key, data.get(key));
            }
            editor.apply();
        }
    }

    /**
     * 获取对应key的data
     * @param key
     * @return
     */
    public String get(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // A missing key returns the empty string, never null.
        return sp.getString(key, "");
    }

    /**
     * 清空当前所有保存的数据
     */
    public void clear() {
        SharedPreferences sp = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // commit writes synchronously, unlike the asynchronous apply used by put and putAll.
        editor.commit();
    }

}
