/*
 * Process-wide static cache of bitmaps keyed by URL, backed by a single ArrayMap with no locking.
 * getBitmap returns null for an unknown key. clearAll recycles each cached bitmap before emptying
 * the map, so a bitmap fetched earlier must not be drawn after it.
 */
package com.quatato.xmini.utils;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import java.util.Map;

/**
 * 用于缓存bitmap的
 */
public class BitmapPool {
    private static Map<String, Bitmap> bitmapMap = new ArrayMap<>();

    public static void addBitmap(String url, Bitmap bitmap){
        bitmapMap.put(url, bitmap);
    }

    public static Bitmap getBitmap(String url){
        if (bitmapMap.containsKey(url)){
            return bitmapMap.get(url);
        }
        return null;
    }

    public static void removeBit(String url){
        if (bitmapMap.containsKey(url)){
            bitmapMap.remove(url);
        }
    }

    /**
     * 主要是释放每个Bitmap对象的nativeBitmap
     * （nativeBitmap即分配到native内存上的Bitmap）
     */
    public static void clearAll(){
        // Null or already-recycled entries are skipped. An error thrown while recycling jumps past
        // clear(), leaving the entries in the map.
        try {
            // 循环每一个bitmap对象
            for (Bitmap b : bitmapMap.values()) {
                if (null != b && !b.isRecycled()) {
                    b.recycle(); // 释放nativeBitmap
                }
            }
            bitmapMap.clear();// 清除集合
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }catch (Exception e){
            e.printStackTrace();
            System.gc();
        }
    }

}
