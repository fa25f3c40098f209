/*
 * Loads key=value Properties either from the app's private files or from its assets, and keeps the
 * last result for getProperty lookups. with must be called first to supply the Context. Each read
 * that runs replaces the cached Properties, and any exception during a read leaves the cache null.
 */
package com.vallavan.common.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class FileUtils
{

    private Context con;
    private Properties property;

    /**
     * 设置上下文
     */
    public FileUtils with(Context context)
    {
        this.con = context;
        return this;
    }

    /**
     * 读文件
     */
    public Properties readFrom(String name)
    {
        property = new Properties();
        try
        {
            // A missing file or a null context throws inside the try, so the method returns null
            // instead of propagating the exception.
            FileInputStream fis = this.con.openFileInput(name);
            property.load(fis);
            fis.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            property = null;
        }

        return property;
    }

    /**
     * 读取已加载的属性值
     */
    public String getProperty(String key)
    {
        // This is null before any read or after a failed read, so callers get null rather than an
        // exception.
        if (this.property == null)
        {
            return null;
        }
        return this.property.getProperty(key);
    }

    /**
     * 从assets里读文件
     */
    public Properties readFromAssets(String name)
    {
        // Without a Context from with(), this returns null and leaves the previously loaded
        // properties in place.
        if (this.con == null)
        {
            return null;
        }

        this.property = new Properties();
        try
        {
            InputStream in = this.con.getAssets().open(name);
            this.property.load(in);
            in.close();
        } catch (Exception e)
        {
            e.printStackTrace();

            this.property = null;

        }
        return this.property;
    }

}
