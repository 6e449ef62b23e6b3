/*
 * Appends the gravida id held by GravidaManager's singleton to a URL.
 */
package com.calvatro.gravidasafeuser.common.helper;

import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.main.GravidaManager;

public class UrlHelper {

    public static String urlWithGravidaId(String url) {
        // A null or empty url gives null; the parameter is joined with '&'.
        return StringUtils.isEmpty(url) ? null : url + "&gravidaId=" + GravidaManager.getInstance().getGravidaId();
    }

}
