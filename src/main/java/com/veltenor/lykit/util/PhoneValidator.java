/*
 * Checks that a string is exactly 11 digits, starting with 1 followed by 3, 4, 5, 7 or 8, then
 * nine more digits. Null or empty input gives false.
 */
package com.veltenor.lykit.util;

import com.orhanobut.logger.Logger;

import cn.trinea.android.common.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        boolean valid = false;
        try {

            Pattern pattern = Pattern.compile("^[1][34578][0-9]{9}$");
            Matcher matcher = pattern.matcher(phone);
            valid = matcher.matches();

        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }

        return valid;
    }
}
