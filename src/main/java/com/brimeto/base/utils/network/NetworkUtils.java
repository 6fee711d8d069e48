/*
 * Turns the device's active connection into a display name, read through the deprecated
 * NetworkInfo API by a single static method.
 */
package com.brimeto.base.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Names the network the device is on.
 */
public class NetworkUtils {

    /**
     * Private, so the class only holds its static helper and is never instantiated.
     */
    private NetworkUtils() {
    }

    /**
     * Returns the name of the active network: WIFI, 2G..5G for mobile data, 以太网, 无网络 when
     * nothing is connected, 未知网络类型 for anything else.
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and an absent network both give a null info, which ends as
        // 无网络 together with a network that is not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        // Transport types are tested in order: wifi, then ethernet, then mobile. Any other type,
        // e.g. TYPE_BLUETOOTH, ends as 未知网络类型.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "以太网";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "未知网络类型";
        }
        // Only mobile data reaches here, and its subtype picks the generation, e.g.
        // NETWORK_TYPE_LTE gives 4G and NETWORK_TYPE_HSPAP gives 3G. A subtype not listed,
        // NETWORK_TYPE_UNKNOWN among them, falls to the default.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is counted with LTE as 4G here.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "未知网络类型";
        }
    }
}
