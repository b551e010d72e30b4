/*
 * Hashing and random-string helpers. digest returns the lower-case, 32-character hex MD5 of a
 * string, or an empty string if hashing throws. getRandomString draws each character uniformly
 * from 26 lower-case letters and 10 digits.
 */
package com.quatato.xmini.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.util.Random;

public class Md5Utils {
    private static final String TAG = "Md5Utils";

    public static String digest(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the default charset, which is UTF-8 on Android.
            byte[] hash = md.digest(string.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking gives 0–255, and the zero pad keeps two digits per byte, e.g. 0x0A
                // becomes "0a" rather than "a".
                int hexVal = b & 0xFF;
                if (hexVal < 0x10)
                    hex.append("0");
                hex.append(Integer.toHexString(hexVal));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e(TAG, "digest: ", e);
        }
        return "";
    }

    /** 生成长度为length的随机字符串 */
    public static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        // A zero or negative length returns an empty string.
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        //长度为几就循环几次
        for(int i=0; i < length; i++){
            //随机从一个字符串中获取一个字符
            int number=random.nextInt(36);
            char charAt=str.charAt(number);
            sb.append(charAt);
        }
        return sb.toString();
    }
}
