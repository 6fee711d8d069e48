package com.brimeto.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取assets下的json文件
 */
public class GsonAnalysisUtils {

    /**
     * The whole asset as UTF-8 text; an asset that cannot be read gives an empty string.
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtils.d("读取" + fileName + "失败：" + e.getMessage());
        }
        // If reading fails partway, the bytes read so far are still returned, so the text can be
        // cut short.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
