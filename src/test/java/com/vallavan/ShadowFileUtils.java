/*
 * Robolectric shadow for FileUtils.readFromAssets, active only in tests that list it in @Config. A
 * name present in the static map is parsed from that text; any other name falls through to the
 * real method.
 */
package com.vallavan;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.vallavan.common.utils.FileUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Lets a test give an assets file other contents than the shipped one; other files are read as
 * they are.
 */
@Implements(FileUtils.class)
public class ShadowFileUtils {
    /**
     * Static and shared by every test; tests clear it in tearDown so an override can't leak into
     * the next one.
     */
    public static final Map<String, String> assets = new HashMap<>();

    @RealObject
    private FileUtils realFileUtils;

    @Implementation
    protected Properties readFromAssets(String name) throws IOException {
        String text = assets.get(name);
        if (text == null) {
            // The @Direct reflector calls the unshadowed method, avoiding endless recursion into
            // this one.
            return reflector(FileUtilsReflector.class, realFileUtils).readFromAssets(name);
        }
        Properties properties = new Properties();
        properties.load(new StringReader(text));
        return properties;
    }

    @ForType(FileUtils.class)
    interface FileUtilsReflector {
        @Direct
        Properties readFromAssets(String name);
    }
}
