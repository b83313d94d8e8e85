/*
 * Static helpers for network requests and image loading. GET and POST calls are logged and handed
 * to CacheHttp. onGetW builds a Volley string request from a RequestMaps, queues it on the
 * application's request queue and reports through an OnRequestCallBack. The setBitmap family loads
 * a URL, File or resource id through Glide into an ImageView or target. Loads can add a
 * placeholder or error image, a centre crop, top-rounded corners, a blur or a drawable mask.
 */
package com.caldenix.aaron.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.CacheHttp;
import com.caldenix.aaron.privateletter.utils.RequestMaps;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.GlideTopRoundTransform;

import java.io.File;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;

public class HttpTools {
	/**
	 * Cache levels 0 to 6, passed unchanged as cacheLevle to CacheHttp.onGet.
	 */
	public static final int cache0 = 0;
	public static final int cache1 = 1;
	public static final int cache2 = 2;
	public static final int cache3 = 3;
	public static final int cache4 = 4;
	public static final int cache5 = 5;
	public static final int cache6 = 6;
	private static final String tag = HttpTools.class.getSimpleName();
	public static void onGet(String url, OnRequestCallBack callBack) {
		LogUtils.i(tag, "onGet1=" + url);
		CacheHttp.onGetHttp(url, callBack);
	}

	/**
	 * The flag and level are forwarded to CacheHttp.onGet after the url and callback, level before
	 * flag.
	 */
	public static void onGet(boolean iscache, int cacheLevle, String url,
			OnRequestCallBack callBack) {
		LogUtils.i(tag, "onGet2=" + url);
		CacheHttp.onGet(url, callBack,cacheLevle,iscache);
	}

	/**
	 * Sends a POST with no parameters, which reaches CacheHttp.onPostV as a null map.
	 */
	public static void onPost(String url, OnRequestCallBack callBack) {
		onPost(url, null, callBack);
	}

	/**
	 * 封装
	 * 
	 * @param url
	 * @param params
	 * @param callBack
	 */
	public static void onPost(String url, MyRequestParams params,
			OnRequestCallBack callBack) {
		LogUtils.i(tag, url);
		// A null params object becomes a null map rather than an empty one.
		CacheHttp.onPostV(url, params==null?null:params.getMap(), callBack);
	}
	/**
	 * Like onPost but takes a raw map, forwarded unchanged.
	 */
	public static void onPostM(String url, Map params,
			OnRequestCallBack callBack) {
		LogUtils.i(tag, url);
		CacheHttp.onPostV(url, params, callBack);
	}

	/**
	 * Despite the name, this issues a POST. The url, headers and form parameters all come from
	 * requestMaps, and the response string or error message goes to the callback.
	 */
	public static void onGetW(final OnRequestCallBack callBack,
			final RequestMaps requestMaps) {
		LogUtils.i(tag, requestMaps.url);
		String url = requestMaps.url;
		Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				LogUtils.i("----Response----", response);
				if (callBack != null) {
					callBack.onSuccess(response);
				}
			}

		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (callBack != null) {
					// A null error becomes an empty message; a VolleyError without a message
					// passes null.
					callBack.onFailure(error != null ? error.getMessage() : "");
				}
			}
		};
		// Volley calls getHeaders and getParams when it sends the request, so requestMaps is read
		// at that time, not here.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				url, listener,
				errorListener) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return requestMaps.header;
			}


			@Override
			 protected Map<String, String> getParams() throws AuthFailureError {  
			    return requestMaps.params;  
			 }
		};
		// Queued on the application-wide queue; results arrive through the two listeners above.
		TiaoBaApplication.getRequestQueue().add(stringRequest);
	}

	/**
	 * The int is the error drawable, shown only if loading fails.
	 */
	public static void setBitmap(FragmentActivity fragmentActivity, String url,int eroor,
			ImageView imageView) {
		Glide.with(fragmentActivity).load(url).error(eroor).into(imageView);
	}
	public static void setBitmap(Activity fragmentActivity, String url,int eroor,
			ImageView imageView) {
		Glide.with(fragmentActivity).load(url).error(eroor).into(imageView);
	}

	public static void setBitmap(Activity activity, String url,
			ImageView imageView) {

		Glide.with(activity).load(url).into(imageView);

	}
	/**
	 * Here the int is a placeholder shown while loading, not an error image.
	 */
	public static void setBitmap(Activity activity, String url,
			ImageView imageView,int eroor) {

		Glide.with(activity).load(url).placeholder(eroor).into(imageView);

	}
	/**
	 * Rounds the top corners with radius shap and shows eroor as a placeholder while loading.
	 */
	public static void setBitmap(Activity activity, String url,
			ImageView imageView,int eroor,int shap ) {

		Glide.with(activity).load(url).transform(
				new GlideTopRoundTransform(activity, shap)).placeholder(eroor).into(imageView);

	}

	public static void setBitmap(FragmentActivity activity, String url,
			ImageView imageView) {

		Glide.with(activity).load(url).into(imageView);
	}

    public static void setBitmap(FragmentActivity activity, File url,
                                 ImageView imageView) {

        Glide.with(activity).load(url).into(imageView);
    }

	/**图片虚化
	 * @param activity
	 * @param url
	 * @param imageView
	 * @param radius 半径
	 */
	public static void setBitmapBlur(FragmentActivity activity, String url,
			ImageView imageView,int radius) {
		// The blur uses this activity's Glide bitmap pool so bitmaps can be reused; radius sets
		// the blur strength.
		Glide.with(activity).load(url).bitmapTransform(
				new BlurTransformation(activity, Glide.get(activity).getBitmapPool(), radius)).into(imageView);
	}

	/**图片虚化
	 * @param activity
	 * @param url
	 * @param simpleTarget
	 * @param radius 半径
	 */
	public static void getBitmapBlur(FragmentActivity activity, String url,
									 SimpleTarget<GlideDrawable> simpleTarget,int radius) {
		// Delivers the blurred drawable to simpleTarget instead of a view, for callers that handle
		// the image themselves.
		Glide.with(activity).load(url).bitmapTransform(
				new BlurTransformation(activity, Glide.get(activity).getBitmapPool(), radius)).into(simpleTarget);
	}
	/**图片虚化
	 * @param activity
	 * @param url
	 * @param imageView
	 * @param radius 半径
	 */
	public static void setBitmapBlur(FragmentActivity activity,File url,
									 ImageView imageView,int radius) {
		Glide.with(activity).load(url).bitmapTransform(
				new BlurTransformation(activity, Glide.get(activity).getBitmapPool(), radius)).into(imageView);
	}
	public static void setBitmap(FragmentActivity activity, String url,
			ImageView imageView, int eroor) {

		Glide.with(activity).load(url).placeholder(eroor).into(imageView);
	}

	public static void setBitmap(Fragment fragment, String url,
			ImageView imageView) {

		Glide.with(fragment).load(url).into(imageView);

	}

	/**
	 * Accepts any Context; Glide ties the load to the lifecycle it derives from that context.
	 */
	public static void setBitmap(Context context, String url,
			ImageView imageView,int shap) {

		Glide.with(context).load(url).transform(new GlideTopRoundTransform(context, shap)).into(imageView);
	}

	public static void setBitmap(Context context, String url,
			ImageView imageView) {

		Glide.with(context).load(url).into(imageView);
	}
	/**
	 * Centre-crops the resource before rounding the top corners, so the rounding fits the final
	 * crop rather than the unscaled image.
	 */
	public static void setBitmapRecource(Context context, int resource,
							   ImageView imageView,int shap ) {

		Glide.with(context).load(resource).transform(new CenterCrop(context), new GlideTopRoundTransform(context, shap)).into(imageView);

	}
	public static void setBitmapCenterCrop(Context context, String url,
	   ImageView imageView,int shap ) {

		// centerCrop is applied before the rounding transform.
		Glide.with(context).load(url).transform(new CenterCrop(context), new GlideTopRoundTransform(context, shap)).into(imageView);

	}
	/**
	 * Clips the image to the shape of the round2 drawable through MaskTransformation, without
	 * cropping first.
	 */
	public static void setBitmap2(Context context, String url,
			ImageView imageView) {
		Glide.with(context).load(url).bitmapTransform(new MaskTransformation(context, R.drawable.round2)).into(
				imageView);
	}

	/**
	 * Centre-crops, then applies the round4 mask, so the mask covers the cropped area.
	 */
	public static void setBitmap4CropCube(Context context, String url,
										  ImageView imageView) {

		Glide.with(context).load(url).bitmapTransform(
				new CenterCrop(context),new MaskTransformation(context, R.drawable.round4)).into(
				imageView);
	}


	private static void setBitmap2Crop(Context context, String url,
			ImageView imageView) {
		Glide.with(context).load(url).bitmapTransform(new CenterCrop(context),new MaskTransformation(context, R.drawable.round2)).into(
				imageView);
	}
	private static void setBitmap4Crop(Context context, String url,
			ImageView imageView) {

		Glide.with(context).load(url).bitmapTransform(
				new CenterCrop(context),new MaskTransformation(context, R.drawable.round4)).into(
				imageView);
	} 
	/**
	 * Rounds the top corners of a resource image by radius, with no crop.
	 */
	public static void setBitmapRadius(Context context, int  resId,int radius,
									   ImageView imageView) {


		Glide.with(context).load(resId).transform(new GlideTopRoundTransform(context, radius)).into(
				imageView);
	}

	/**
	 * Applies the round4 mask without a crop.
	 */
	private static void setBitmap4(Context context, String url,
			ImageView imageView) {

		Glide.with(context).load(url).bitmapTransform(
				new MaskTransformation(context, R.drawable.round4)).into(
				imageView);
	}
}
