/*
 * Produces device token strings and decides, in a(Map), whether to send a device data report to a
 * server. The static a(Context) and b(Context) read g first and fall back to the record from
 * c_2.a; b(Context) then tries two more sources, and neither of them reports. a(Map) compares a
 * value computed from the input map with the b() of the stored record, and calls the private
 * b(Map) to build and upload a DeviceDataReportRequest when a report is needed. On success it
 * stores the new record and a timestamp, and on failure it falls back to the stored token. Last,
 * it may start a background thread when the device is on Wi-Fi.
 */
package com.alipay.apmobilesecuritysdk.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.apmobilesecuritysdk.http.UploadFactory;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    final Context a;

    public a_2(Context context) {
        this.a = context;
        // The constructor runs the c.a_2 setup call and swallows any exception, so constructing
        // this object does not fail.
        try {
            com.alipay.apmobilesecuritysdk.c.a_2.a(context);
        } catch (Exception e) {
        }
    }

    /**
     * Returns g.b() unless e.a_2.a flags it. Otherwise it returns the c() of the c_2.a record, and
     * falls back to the g.b() value when that record is null or its c() is also flagged. Any
     * Throwable returns what str held at that point, which starts as the empty string.
     */
    public static String a(Context context) {
        String str = "";
        try {
            str = g.b();
            if (!com.alipay.apmobilesecuritysdk.e.a_2.a(str)) {
                return str;
            }
            d_2 record = c_2.a(context);
            if (record == null) {
                return str;
            }
            String token = com.alipay.apmobilesecuritysdk.e.a_2.a(record.c()) ? str : record.c();
            return token;
        } catch (Throwable th) {
            return str;
        }
    }

    /**
     * Tries g.a(), then the a() of the c_2.a record, then a.a.a_2.a(context), then
     * e.b_2.a(context), moving on each time e.a_2.a flags the current value. The last value
     * reached is returned even if it is flagged, and a Throwable returns the last value assigned.
     */
    public static String b(Context context) {
        String str = "";
        try {
            str = g.a();
            if (!com.alipay.apmobilesecuritysdk.e.a_2.a(str)) {
                return str;
            }
            d_2 record = c_2.a(context);
            if (record != null && !com.alipay.apmobilesecuritysdk.e.a_2.a(record.a())) {
                str = record.a();
            } else {
                str = com.alipay.apmobilesecuritysdk.a.a.a_2.a(context);
                if (com.alipay.apmobilesecuritysdk.e.a_2.a(str)) {
                    str = com.alipay.apmobilesecuritysdk.e.b_2.a(context);
                    if (!com.alipay.apmobilesecuritysdk.e.a_2.a(str)) {
                    }
                }
            }
            return str;
        } catch (Throwable th) {
            return str;
        }
    }

    /**
     * Builds and sends one report. Token, private id and last time come from the c_2.b record, and
     * the public id comes from the c_2.c record; each is left empty when its record is null. Any
     * Throwable is passed to c.a_2.a and gives null, which the caller treats as a server failure.
     */
    private e_2 b(Map<String, String> map) {
        e_2 reportResponse;
        try {
            Context context = this.a;
            DeviceDataReportRequest deviceDataReportRequest = new DeviceDataReportRequest();
            String token = "";
            String pubApdid = "";
            String umid = com.alipay.apmobilesecuritysdk.e.a_2.a(map, "umid", "");
            d_2 privateRecord = c_2.b(context);
            String priApdid;
            String lastTime;
            if (privateRecord != null) {
                token = privateRecord.c();
                priApdid = privateRecord.a();
                lastTime = privateRecord.d();
            } else {
                priApdid = "";
                lastTime = "";
            }
            d_2 publicRecord = c_2.c(context);
            if (publicRecord != null) {
                pubApdid = publicRecord.a();
            }
            // Both ids are replaced, from a.a.a_2.b and a.a.a_2.a(), only when both are flagged by
            // e.a_2.a; if just one is flagged, both are sent as they are.
            if (com.alipay.apmobilesecuritysdk.e.a_2.a(priApdid) && com.alipay.apmobilesecuritysdk.e.a_2.a(pubApdid)) {
                priApdid = com.alipay.apmobilesecuritysdk.a.a.a_2.b(context);
                pubApdid = com.alipay.apmobilesecuritysdk.a.a.a_2.a();
            }
            deviceDataReportRequest.os = "android";
            deviceDataReportRequest.priApdid = priApdid;
            deviceDataReportRequest.pubApdid = pubApdid;
            deviceDataReportRequest.token = token;
            deviceDataReportRequest.umidToken = umid;
            deviceDataReportRequest.lastTime = lastTime;
            deviceDataReportRequest.version = "3";
            // The map from d.d_2.a is copied into a new HashMap, so the AL3 entry added below goes
            // into this request's own map.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.putAll(com.alipay.apmobilesecuritysdk.d.d_2.a(context, map));
            deviceDataReportRequest.dataMap = hashMap;
            if (deviceDataReportRequest.dataMap != null) {
                Map<String, String> dataMap = deviceDataReportRequest.dataMap;
                com.alipay.security.mobile.module.b.a_2.a();
                dataMap.put("AL3", com.alipay.security.mobile.module.b.a_2.k(context));
            }
            // UploadFactory.a is given b.a_2.b. The result is wrapped in e_2, whose a() the caller
            // checks for success.
            DeviceDataReportResult result = UploadFactory.a(this.a, com.alipay.apmobilesecuritysdk.b.a_2.b).a(deviceDataReportRequest);
            reportResponse = new e_2(result);
        } catch (Throwable th) {
            com.alipay.apmobilesecuritysdk.c.a_2.a(this.a, th);
            reportResponse = null;
        }
        return reportResponse;
    }

    /**
     * Returns the empty string when map is null, or when its "enable" entry (default "1") is
     * anything other than "1". Otherwise it returns the token from a new report, the stored token,
     * or the empty string.
     */
    public final String a(Map<String, String> map) {
        boolean onWifi = true;
        String str = "";
        if (map == null) {
            return str;
        }
        if (!com.alipay.apmobilesecuritysdk.e.a_2.a(map, "enable", "1").equals("1")) {
            return str;
        }
        try {
            com.alipay.apmobilesecuritysdk.c.a_2.a(this.a, map);
            com.alipay.apmobilesecuritysdk.d.d_2.a();
            String dataHash = com.alipay.apmobilesecuritysdk.d.d_2.b(this.a, map);
            d_2 record = c_2.a(this.a);
            // changed is true when there is no record, or when the new value differs from
            // record.b(), with two nulls counted as equal. For example, record.b() "x" and a new
            // value "y" give true.
            boolean changed = record == null ? true : dataHash == null ? record.b() != null : !dataHash.equals(record.b());
            boolean cacheValid = g.a(this.a);
            // A report is sent when the input changed, when g.a returns false, or when the stored
            // c() is flagged. record cannot be null in the third test, because changed is true
            // whenever record is null and || stops early.
            if (changed || !cacheValid || com.alipay.apmobilesecuritysdk.e.a_2.a(record.c())) {
                String fallback;
                e_2 reportResponse = b(map);
                // On failure the reason is logged through c.a_2.a, and the stored c() is returned
                // when present, so a failed report keeps the earlier token.
                if (reportResponse == null || !reportResponse.a()) {
                    if (reportResponse != null) {
                        com.alipay.apmobilesecuritysdk.c.a_2.a(this.a, "Server error, result:" + reportResponse.e());
                    } else {
                        com.alipay.apmobilesecuritysdk.c.a_2.a(this.a, "Server error, response is null");
                    }
                    if (record == null || com.alipay.apmobilesecuritysdk.e.a_2.a(record.c())) {
                        fallback = str;
                    } else {
                        fallback = record.c();
                    }
                    str = fallback;
                } else {
                    Context context = this.a;
                    boolean logSwitch = reportResponse.f();
                    try {
                        // Mode 0 is Context.MODE_PRIVATE. The f() switch is stored as b_2.a
                        // applied to "1" or "0".
                        SharedPreferences.Editor edit = context.getSharedPreferences("vkeyid_settings", 0).edit();
                        if (edit != null) {
                            edit.putString("log_switch", logSwitch
                                    ? com.alipay.security.mobile.module.a.b_2.a(com.alipay.security.mobile.module.a.b_2.a(), "1")
                                    : com.alipay.security.mobile.module.a.b_2.a(com.alipay.security.mobile.module.a.b_2.a(), "0"));
                            edit.commit();
                        }
                    } catch (Throwable th) {
                    }
                    // The value is computed again from the map after the report, and this new
                    // value is the one the new d_2 record keeps.
                    dataHash = com.alipay.apmobilesecuritysdk.d.d_2.b(this.a, map);
                    if (reportResponse != null) {
                        // The new record goes to c_2.a, g.a and a.a.a_2.a. The current time in
                        // milliseconds is then written under vkey_valid, in the form b_2.a gives
                        // it.
                        d_2 deviceRecord = new d_2(reportResponse, dataHash);
                        c_2.a(this.a, deviceRecord);
                        g.a(deviceRecord);
                        com.alipay.apmobilesecuritysdk.a.a.a_2.a(deviceRecord);
                        context = this.a;
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            SharedPreferences.Editor edit2 = context.getSharedPreferences("vkeyid_settings", 0).edit();
                            if (edit2 != null) {
                                edit2.putString("vkey_valid", com.alipay.security.mobile.module.a.b_2.a(
                                        com.alipay.security.mobile.module.a.b_2.a(), String.valueOf(currentTimeMillis)));
                                edit2.commit();
                            }
                        } catch (Throwable th2) {
                        }
                    }
                    str = reportResponse.c();
                }
            } else {
                // No report is needed here, so the stored token is returned as is.
                str = record.c();
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) this.a.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            // Type 1 is ConnectivityManager.TYPE_WIFI, so onWifi stays true only on a connected
            // Wi-Fi network.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getType() != 1) {
                onWifi = false;
            }
            // The b_2 task starts on a new thread only on Wi-Fi and when f.a allows it, whichever
            // branch above produced str.
            if (onWifi && f.a(this.a)) {
                new Thread(new b_2(this)).start();
            }
        } catch (Throwable th3) {
            // Any Throwable is handed to c.a_2.a, and whatever str holds at that point is
            // returned.
            com.alipay.apmobilesecuritysdk.c.a_2.a(this.a, th3);
        }
        return str;
    }
}
