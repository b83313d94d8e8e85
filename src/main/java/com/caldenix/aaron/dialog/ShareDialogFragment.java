/*
 * Full-screen share sheet. A newInstance factory packs the share data into the fragment arguments,
 * and onAttach unpacks them, filling in a default title and description when those are empty.
 * onCreateView wires the buttons and, in simple or remove mode, changes the layout. onClick sends
 * the share to WeChat, Moments, Weibo, QQ or Qzone and records an analytics event keyed by the
 * static currentType. Each dismissal is reported to the single ShareListener. Because currentType
 * is static, the last factory call sets it for every instance.
 */
package com.caldenix.aaron.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.tauth.Tencent;
import com.caldenix.aaron.weixin.WeiXinInterface;
import com.caldenix.aaron.R;
import com.caldenix.aaron.share.ShareHandle;
import com.caldenix.aaron.share.ShareListener;
import com.caldenix.aaron.tools.L;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.weibo.sina.SinaWeiBoInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareDialogFragment extends AbsDialogFragment implements View.OnClickListener, ShareHandle {

    /**
     * These keys are shared by the factories and onAttach and must match between them.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DESCRIPTION = "description";
    private static final String EXTRA_THUMB = "thumb";
    private static final String EXTRA_THUMB_URL = "thumbUrl";

    private String mUrl;
    private String mTitle;
    private String mDescription;
    private Bitmap mThumbBitmap;
    private String mThumbUrl;
    private boolean isSimple;
    private boolean isShowRemove;
    private SinaWeiBoInterface mWeiboInterface;
    private String mid;
    private Tencent mTencent;
    private boolean isDanceStar;
    private String niCheng;

    /**
     * The type constants choose the event name in shareTrack.
     */
    public static final int TypeCourse = 0;//课程详情
    public static final int TypeAD = 1;//跳星球banner 分享
    public static final int TypeMagagame = 2;//发现—全民大赛 大赛分享按钮点击
    public static final int TypeTiao = 3;//作品详情——分享按钮点击
    /**
     * Static, so it holds the type from the most recent factory call for all instances. The
     * starting value -1 matches no case, so shareTrack sends nothing.
     */
    public static int currentType = -1;

    /**
     * 跳视频分享
     */
    public static ShareDialogFragment newInstance(String nicheng, String url, String id, String title, String description, Bitmap thumb, String thumbUrl,
                                                  boolean isSimple, boolean isShowRemove, int type) {
        // The type goes into the static field, not the arguments Bundle.
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        currentType = type;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        arguments.putString(EXTRA_URL, url);
        arguments.putString(EXTRA_TITLE, title);
        arguments.putString(EXTRA_DESCRIPTION, description);
        arguments.putParcelable(EXTRA_THUMB, thumb);
        arguments.putString(EXTRA_THUMB_URL, thumbUrl);
        arguments.putBoolean("isSimple", isSimple);
        arguments.putBoolean("isShowRemove", isShowRemove);
        arguments.putString("nicheng", nicheng);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    /**
     * This factory stores no id and no nickname, so shareTrack adds no video id for shares built
     * with it.
     */
    public static ShareDialogFragment newInstance(String url, String title, String description, Bitmap thumb, String thumbUrl,
                                                  boolean isSimple, boolean isShowRemove, int type) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        currentType = type;
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_URL, url);
        arguments.putString(EXTRA_TITLE, title);
        arguments.putString(EXTRA_DESCRIPTION, description);
        arguments.putParcelable(EXTRA_THUMB, thumb);
        arguments.putString(EXTRA_THUMB_URL, thumbUrl);
        arguments.putBoolean("isSimple", isSimple);
        arguments.putBoolean("isShowRemove", isShowRemove);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    /**
     * Sets only isShowRemove and leaves currentType as it is, so tracking uses whatever type an
     * earlier factory set. URL, title and thumbnail stay null.
     */
    public static ShareDialogFragment newInstance(boolean isShowRemove) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isShowRemove", isShowRemove);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }


    /**
     * Same as the first factory plus isDanceStar, which makes the WeChat and Moments buttons use
     * the title as the description.
     */
    public static ShareDialogFragment newInstance(String nicheng, String url, String id, String title, String description, Bitmap thumb, String thumbUrl,
                                                  boolean isSimple, boolean isShowRemove, boolean isDanceStar, int type) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        currentType = type;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_DESCRIPTION, description);
        args.putParcelable(EXTRA_THUMB, thumb);
        args.putString(EXTRA_THUMB_URL, thumbUrl);
        args.putBoolean("isSimple", isSimple);
        args.putBoolean("isShowRemove", isShowRemove);
        args.putBoolean("isDanceStar", isDanceStar);
        args.putString("nicheng", nicheng);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needs arguments from a factory; a fragment created without setArguments has none to read
        // here.
        Bundle arguments = getArguments();
        mUrl = arguments.getString(EXTRA_URL);
        mTitle = arguments.getString(EXTRA_TITLE);
        mDescription = arguments.getString(EXTRA_DESCRIPTION);
        // When the title is empty, a default title is used and the description is replaced by one
        // naming the nickname, even if a description was passed. For example, title "" and
        // description "x" become the default title and a sentence naming the given nickname. The
        // next check then copies the title into any description still empty.
        if (StringUtils.isNull(mTitle)) {
            mTitle = "跳吧视频";
            mDescription = "分享来自【" + arguments.getString("nicheng") + "】的跳吧舞蹈作品，一起来看吧~";
        }
        if (StringUtils.isNull(mDescription)) {
            mDescription = mTitle;
        }

        mThumbBitmap = arguments.getParcelable(EXTRA_THUMB);
        mThumbUrl = arguments.getString(EXTRA_THUMB_URL);
        isSimple = arguments.getBoolean("isSimple");
        isShowRemove = arguments.getBoolean("isShowRemove");
        mid = arguments.getString("id");
        // Defaults to false because only the isDanceStar factory stores this key.
        isDanceStar = arguments.getBoolean("isDanceStar", false);
        niCheng = arguments.getString("nicheng");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        rootView.findViewById(R.id.layout_background).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareWeixin).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareCircle).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareWeiboSina).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareWeiboTecent).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareQQ).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareQzone).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shareCancel).setOnClickListener(this);
        // Simple mode hides the header text, the cancel button and the background, and pins the
        // button row to the bottom of the parent.
        if (isSimple) {
            rootView.findViewById(R.id.share_text).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_shareCancel).setVisibility(View.GONE);
            rootView.findViewById(R.id.share_bg).setVisibility(View.GONE);
            View shareButton = rootView.findViewById(R.id.layout_shareButtons);
            RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareButton.setLayoutParams(buttonLayoutParams);
        }
        // Remove mode shows the remove button and hides the whole share button row, so only
        // removal is offered. If simple mode is also set, the ABOVE rule is added to the same
        // layout params.
        if (isShowRemove) {
            rootView.findViewById(R.id.btn_remove).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.btn_remove).setOnClickListener(this);
            View shareButton = rootView.findViewById(R.id.layout_shareButtons);
            RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
            buttonLayoutParams.addRule(RelativeLayout.ABOVE, R.id.btn_remove);
            shareButton.setLayoutParams(buttonLayoutParams);
            shareButton.setVisibility(View.GONE);
        }
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Touching outside the window cancels the dialog, which also goes through onDismiss.
        Dialog mDialog = new Dialog(getActivity(), R.style.dialog_no_background_with_animation);
        mDialog.setCanceledOnTouchOutside(true);
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the window fills the screen. The full-screen layout_background
        // then catches taps outside the buttons and dismisses the sheet.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shareCancel:
            case R.id.layout_background:
                dismiss();
                break;
            case R.id.btn_remove:
                // The dialog is not dismissed here, so the listener decides when it closes. The
                // listener may be missing after the fragment is recreated; then the tap does
                // nothing.
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;
            case R.id.btn_shareWeixin:
                // In dance-star mode the field itself is overwritten, so later taps on any button
                // also send the title as the description.
                if (isDanceStar) {
                    mDescription = mTitle;
                }
                // If WeChat is missing, only a toast is shown and the sheet stays open, but the
                // tap is still tracked below.
                if (WeiXinInterface.get(getActivity()).isWxAppInstalled()) {
                    WeiXinInterface.get(getActivity()).shareWebPage(getActivity(), mUrl, mTitle, mDescription, mThumbBitmap, false);
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), R.string.weixin_not_installed, Toast.LENGTH_SHORT).show();
                }

                shareTrack("微信");
                break;
            case R.id.btn_shareCircle:
                if (isDanceStar) {
                    mDescription = mTitle;
                }
                // Tracked before the checks, so the event is recorded even when the share cannot
                // be made. The share needs WeChat installed and Moments support.
                shareTrack("微信朋友圈");
                if (WeiXinInterface.get(getActivity()).isWxAppInstalled()) {
                    if (WeiXinInterface.get(getActivity()).isFriendCircleShareSupported()) {
                        WeiXinInterface.get(getActivity()).shareWebPage(getActivity(), mUrl, mTitle, mDescription, mThumbBitmap, true);
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), R.string.weixin_friendcircle_not_support, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.weixin_not_installed, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_shareWeiboSina:
                // Created on first use and kept, because handleWeiboResponse later uses the same
                // object. The sheet closes whatever the share outcome.
                if (mWeiboInterface == null) {
                    mWeiboInterface = new SinaWeiBoInterface();
                }
                mWeiboInterface.shareWebPage(getActivity(), niCheng, mUrl, mTitle, mDescription, mThumbBitmap);
                dismiss();
                shareTrack("微博");
                break;
            case R.id.btn_shareQQ: {
                // Created on first use. The QQ share sends only the thumbnail URL, never the
                // bitmap, and leaves imageUrl out when that URL is empty.
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                }
                Bundle qqShareParams = new Bundle();
                qqShareParams.putInt("req_type", 1);
                qqShareParams.putString("title", mTitle);
                qqShareParams.putString("summary", mDescription);
                qqShareParams.putString("targetUrl", mUrl);
                if (!TextUtils.isEmpty(mThumbUrl)) {
                    qqShareParams.putString("imageUrl", mThumbUrl);
                }
                qqShareParams.putString("appName", "跳吧");
                L.i("share", "getActivity=" + getActivity().toString());
                L.i("share", "mTitle=" + mTitle);
                L.i("share", "qqParams=" + qqShareParams.toString());
                L.i("share", "mTencent=" + mTencent.toString());

                try {
                    // A failing call drops the Tencent instance so the next tap creates a new one.
                    // The sheet is dismissed and tracked either way.
                    mTencent.shareToQQ(getActivity(), qqShareParams, null);
                } catch (Exception e) {
                    mTencent = null;
                    e.printStackTrace();
                }
                dismiss();
                shareTrack("QQ");
                break;
            }
            case R.id.btn_shareQzone: {
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                }
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", mTitle);
                params.putString("summary", mDescription);
                params.putString("targetUrl", mUrl);
                // Qzone takes a list of image URLs, which is empty when there is no thumbnail URL.
                // Unlike the QQ branch, an exception keeps the Tencent instance.
                ArrayList<String> imageUrls = new ArrayList<>();
                if (!TextUtils.isEmpty(mThumbUrl)) {
                    imageUrls.add(mThumbUrl);
                }
                params.putStringArrayList("imageUrl", imageUrls);
                try {
                    mTencent.shareToQzone(getActivity(), params, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                shareTrack("QQ空间");
                break;
            }
        }
    }


    /**
     * Maps currentType to an event name; any other value, including -1, sends nothing. For
     * example, currentType 3, platform "QQ" and id "42" send the work-detail share event with the
     * platform and video id "42". The id is added only when mid is non-empty.
     */
    private void shareTrack(String s) {
        String event_name = null;
        switch (currentType) {
            case TypeCourse:
                event_name = "课程详情_分享按钮点击";
                break;
            case TypeAD:
                //跳星球banner 分享
                event_name = "跳星球_banner_分享";
                break;
            case TypeMagagame:
                //发现—全民大赛 大赛分享按钮点击
                event_name = "发现_全民大赛_大赛分享按钮点击";
                break;
            case TypeTiao:
                //作品详情——分享按钮点击
                event_name = "作品详情_分享按钮点击";
                break;
            default:
                break;
        }

        if (event_name != null) {
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("平台", s);
            if (mid != null && !mid.equals("")) {
                eventProperties.put("视频id", mid);
            }
            ToolsEventTrack.onEventZhuge(getContext(), event_name, eventProperties);
        }

    }


    /**
     * Uses the interface created by a Weibo tap on this instance, so it must be called only after
     * the Weibo button has been pressed; before that mWeiboInterface is null.
     */
    public void handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        mWeiboInterface.handleWeiboResponse(intent, handler);
    }

    /**
     * The one listener slot shared by both setters below, so whichever setter runs last wins.
     */
    private ShareListener shareListener;

    @Override
    public void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    @Override
    public void setListener(ShareListener listener) {
        shareListener = listener;
    }

    /** The sheet went away (shared or closed): the share listener hears it. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether after a share, cancel, outside touch or failed share.
        // onShareFinished therefore does not mean a share succeeded, and onDismiss is always
        // called before it.
        ShareListener listener = shareListener;
        if (listener != null) {
            listener.onDismiss(this);
            listener.onShareFinished(this);
        }
    }

    /**
     * Not kept in the arguments, so it is lost when the fragment is recreated and must be set
     * again.
     */
    private onDeleteListener deleteListener;

    public onDeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(onDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Called when the remove button is tapped; the implementation decides whether to close the
     * sheet.
     */
    public interface onDeleteListener {
        public void onDelete();
    }

}
