/*
 * Returns the MD5 digest of a string as 32 uppercase hex characters. It returns an empty string if
 * hashing throws.
 */
package com.veltenor.lykit.util;

import java.security.MessageDigest;

/**
 * 计算字符串的MD5值
 */
public class Md5Utils {
    public static String md5(String s) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        String result = "";
        try {
            // getBytes() uses the platform default charset.
            byte[] strTemp = s.getBytes();

            // 使用MD5创建MessageDigest对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Byte 0x9C sign-extends, shifts and masks to 9, and its low nibble is C, giving
                // "9C".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str);
        } catch (Exception ex) {
        }
        return result;
    }
}
