/*
 * Tests whether Wi-Fi or mobile data is usable. CheckInternetToContinueDownload returns true when
 * the Wi-Fi NetworkInfo is available and connected, and otherwise when the mobile one is, judging
 * by connection state alone. isOnline, reached through SureConnected, adds a probe: it starts
 * ConnectURL, which requests a web page on a worker thread and stores success in the shared
 * urlConnect field, then sleeps two seconds and returns that field.
 */
package com.torrador.hisnmuslim.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class InternertChecker {
    public enum InternetState {WIFI, MOBILE, NONE}

    Context mContext;
    /**
     * Written by ConnectURL on its worker thread and read by isOnline after its wait; isOnline
     * resets it to false before each probe.
     */
    boolean urlConnect;
    static boolean askForMobile;
    public static boolean mobileInternetOK=false;

    public InternertChecker(Context con) {
        this.mContext=con;
    }

    /**
     * Mobile data is checked only when Wi-Fi is not connected, and neither branch opens a URL.
     */
    public boolean CheckInternetToContinueDownload() {

        //1- check wifi internet
        if (checkWiFiInternet()==InternetState.WIFI) return true;
        else return SetupMobileInternet();

    }

    private boolean SetupMobileInternet() {
        boolean mobileAllow=false;
        if (checkMobileInternet()==InternetState.MOBILE) mobileAllow=true;

        return mobileAllow;
    }

    /**
     * NONE, or any other state, returns false without probing.
     */
    private boolean SureConnected(InternetState state) {
        if (state == InternetState.WIFI) {
            return isOnline(InternetState.WIFI);

        } else if (state == InternetState.MOBILE) {
            return isOnline(InternetState.MOBILE);

        }

        return false;
    }

    private InternetState checkWiFiInternet() {// wifi isConnected
        boolean haveConnectedWifi = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo != null)
            if (wifiNetInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (wifiNetInfo.isAvailable() && wifiNetInfo.isConnected())
                    haveConnectedWifi = true;

        if (haveConnectedWifi)
            return InternetState.WIFI;
        else
            return InternetState.NONE;
    }

    private InternetState checkMobileInternet() {// Mobile isConnected
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetInfo != null)
            if (mobileNetInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (mobileNetInfo.isAvailable() && mobileNetInfo.isConnected())
                    haveConnectedMobile = true;

        if (haveConnectedMobile)
            return InternetState.MOBILE;
        else
            return InternetState.NONE;
    }

    /**
     * Blocks the calling thread for the full two seconds even when the probe finishes sooner. The
     * answer reflects the probe only if it finished within that wait; a success that arrives later
     * sets urlConnect after false was already returned.
     */
    private boolean isOnline(InternetState whichInternet) {

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo =null;
        if (whichInternet == InternetState.WIFI) {
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        else if (whichInternet == InternetState.MOBILE) {
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        // Check availability and connectivity
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
            // make sure it is true by opening a URL
            urlConnect = false;
            // AsyncTask.execute must run on the main thread, so the sleep that follows blocks that
            // thread. doInBackground ignores the null argument.
            new ConnectURL().execute((String) null);
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return urlConnect;
        } else
            return false;
    }


    private void AskUserToContinueWithMobileInternet() {
    }

     /**
      * Non-static inner class, so it writes urlConnect on the enclosing checker.
      */
     class ConnectURL extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpURLConnection urlc = null;
            try {
                URL url = new URL("http://www.android.com/");
                urlc = (HttpURLConnection) url.openConnection();
                // Only the connect step has a time limit; no read timeout is set for
                // getResponseCode.
                urlc.setConnectTimeout(2000);
                urlc.connect();
                // Only HTTP 200 counts; any other status, or an IOException, leaves urlConnect
                // false.
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK)
                    urlConnect = true;
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // isOnline reads the field, not this return value.
            return urlConnect;
        }
    }
}
