/*
 * Checks and requests location, storage and phone-state permissions, and reports the device's
 * network location to a LocationCallBack. The constructor tries to start location at once. If
 * permissions were missing, the caller asks for them with checkPermission, then passes the result
 * to checkReslut, which tries again. When location is allowed, the last known network fix goes to
 * the callback, and updates are registered until onDestroy removes them. An AddressEvent handed to
 * onEventMainThread is passed on to the callback as a changed address.
 */
package com.valletor.media.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldenix.aaron.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationUtils {
    String tag = "LocationUtils";
    /**
     * Request code for requestPermissions, matched again in checkReslut.
     * MediaPermissonUtils.RESULT_CODE has the same value, 5, so a result with code 5 passes both
     * classes' checks.
     */
    public static final int RESULT_CODE = 5;
    public static class AddressEvent{
        public String address;
        public AddressEvent(String address){
            this.address=address;
        }
    }
    /**
     * Does nothing when the event is null or no callback was given. Otherwise it hands the event's
     * address to changeLocation.
     */
    public void onEventMainThread(AddressEvent event){
        if (event!=null&&locationCallBack!=null){
            locationCallBack.changeLocation(event.address);
        }
    }
    /**
     * locationCallback receives longitude first and latitude second, the reverse of the usual
     * order.
     */
    public static interface LocationCallBack{
        void locationCallback(double lon,double lat);
        public void onError();
        public void changeLocation(String address);
    }
    /**
     * Empty onError and changeLocation bodies, so a subclass only has to implement
     * locationCallback.
     */
    public static abstract class LocationCallBack2 implements LocationCallBack{

        @Override
        public void onError() {

        }

        @Override
        public void changeLocation(String address) {

        }
    }
    LocationCallBack locationCallBack;
    /**
     * initLocation runs inside the constructor. If permission is already granted, the callback can
     * fire with the last known fix before the constructor returns. If it is not granted, nothing
     * starts until checkReslut succeeds.
     */
    public LocationUtils(Activity activity, LocationCallBack callBack){
        locationCallBack=callBack;
        initLocation(activity);
    }

    /**
     * 没有权限提示框
     */
    public static void startLocationActivity(Activity activity){
        // Shows the settings prompt when any permission in the full list is still reported as
        // denied, not only the location ones.
        List<String> needPermissionList= findDeniedPermissions(needPermissions,activity);
        if (needPermissionList!=null&&needPermissionList.size()>0) {
            //授予权限页，提示用户选择
            showMissingPermissionDialog(activity);
        }
    }

    /**
     * 需要的所有权限
     */
    protected static final String[] needPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    /**
     * 请求所有需要的权限
     */
    public static void checkPermission(Activity activity){
        // Asks only for the permissions that findDeniedPermissions returns. When none are
        // returned, no request or result callback happens at all.
        List<String> needPermissionList= findDeniedPermissions(needPermissions,activity);
        if (needPermissionList!=null&&needPermissionList.size()>0) {
            String[] strarray = new String[needPermissionList.size()];
            strarray = needPermissionList.toArray(strarray);
            ActivityCompat.requestPermissions(activity, strarray, RESULT_CODE);
        }
    }

    /**
     * 检查所有需要的权限是否有没授权的
     */
    private static List<String> findDeniedPermissions(String[] needPermissions, Activity activity) {
        // A permission is listed when it is not granted, or when the platform says a rationale
        // should be shown for it. An empty list therefore means everything is granted and no
        // rationale is pending.
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : needPermissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED || ActivityCompat
                    .shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissionList.add(perm);
                LogUtils.i("yyl","请求权限："+perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * OnRequestPermissionsResultCallback回调
     */
    public void checkReslut(final int requestCode, final int[] grantResults, Activity activity){
        // Only the first entry of grantResults is checked. For example, [DENIED, GRANTED] skips
        // initLocation, even though a location permission may have been granted.
        if (requestCode==RESULT_CODE&&grantResults!=null&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            initLocation(activity);
        }
    }
    private LocationManager mLocationManager;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    private void initLocation(Activity activity){
        // Goes on if either fine or coarse location is granted, and returns silently only when
        // both are missing.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Any exception here, such as a SecurityException from the location manager, is printed
        // and swallowed, so the callback simply never fires.
        try {
            mLocationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
            // The last known network location may be null, for example when there has been no fix
            // yet. setLocation then only logs.
            Location location=mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            setLocation(location);
            // Registers locationListener for network updates, at least 2000 ms apart and with no
            // minimum distance. onDestroy must be called to remove it.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0, locationListener);
            LogUtils.i("无法获取位置");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude(); // 纬度
            double longitude = location.getLongitude(); // 经度
            // Arguments are passed longitude then latitude, to match
            // LocationCallBack.locationCallback.
            locationCallBack.locationCallback(longitude,latitude);
            LogUtils.i("latitude=" + latitude + " longitude" + longitude);
        } else {
            LogUtils.i("无法获取位置");
        }
    }
    /**
     * The null check covers the case where initLocation returned early or threw before
     * mLocationManager was set.
     */
    private void destroyLocation(){
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }
    }

    public void onDestroy(){
        destroyLocation();
    }


    /**
     * 显示提示信息
     */
    private static void showMissingPermissionDialog(final Activity activity){
        // "Cancel" only closes the dialog. "Settings" opens this app's details page in system
        // settings, where the user can grant permissions by hand.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限提示");
        builder.setMessage("没有定位权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
        builder.setCancelable(true);
        builder.show();
    }
}
