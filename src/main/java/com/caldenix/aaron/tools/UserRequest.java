/*
 * Wires list and detail views to like, praise, follow and share actions, and applies each action
 * to the model object the view shows. Click handlers check the login state first and open the
 * login screen for guests. Otherwise they change the model, broadcast the change through
 * BaseFragmentActivity, and send the request through HttpTools or as a command to TiaoBaService.
 * Share methods load a thumbnail with Glide, shrink it, fall back to the launcher icon when
 * loading fails, and open ShareDialogFragment. The methods share no state beyond the model objects
 * passed in.
 */
package com.caldenix.aaron.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.dialog.ShareDialogFragment;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

public class UserRequest {

    /**
     * Selection is the only visual state; it is true only when islike is exactly "1", so null or
     * any other value shows the unselected look.
     */
    public static void upBtnLikeState(final TextView likeTextView, final RecommentInfo recommentInfo) {
        if ("1".equals(recommentInfo.getIslike())) {
            likeTextView.setSelected(true);
        } else {
            likeTextView.setSelected(false);
        }
    }

    /**
     * The label shows the support count as given, and each click records the support_button event
     * with the item id before the login check, so guests' clicks are recorded too.
     */
    public static void initBtnPraise(final TextView likeTextView, final RecommentInfo recommentInfo) {
        likeTextView.setText(recommentInfo.getSupport());
        likeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ToolsEventTrack.onEvent(likeTextView.getContext(), ToolsEventTrack.support_button, recommentInfo.getId());
                if (!TiaoBaApplication.isLogin()) {
                    LoginActivity.startActivity(likeTextView.getContext());
                } else {
                    // The praise count in the model is raised only after the server answers; the
                    // label set above is not rewritten here, so the new count leaves this method
                    // only through the ItemChange broadcast.
                    HttpTools.onGet(new Protocol().getPraise(recommentInfo.getId()), new OnResultT<String>(String.class) {

                        @Override
                        public void onSuccess1(String t) {
                            Animation animation = AnimationUtils.loadAnimation(likeTextView.getContext(), R.anim.btn_scale);
                            if (v != null) {
                                v.startAnimation(animation);
                            }
                            // Integer.valueOf throws NumberFormatException when support is null or
                            // not a plain integer; "12" becomes "13".
                            int like = getLikeCount(recommentInfo);
                            recommentInfo.setSupport("" + (like + 1));
                            BaseFragmentActivity.sendIntentItemChange(likeTextView.getContext(), ItemChange.getItemChange(recommentInfo));
                        }

                        @Override
                        public void onFailure1(String msg) {
                            Toast.makeText(likeTextView.getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    public static void initBtnLikeState(final TextView likeTextView, final RecommentInfo recommentInfo) {
        upBtnLikeState(likeTextView, recommentInfo);
        likeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TiaoBaApplication.isLogin()) {
                    LoginActivity.startActivity(likeTextView.getContext());
                } else {
                    // Order matters: postLikeChange flips islike first, so the following
                    // upBtnLikeState already shows the new state before the service replies.
                    postLikeChange(likeTextView.getContext(), recommentInfo);
                    upBtnLikeState(likeTextView, recommentInfo);
                }
            }
        });
    }

    /**
     * Keeps the first two characters of any text longer than three, so "1234" becomes "12" while
     * "999" stays as it is.
     */
    private static String getLikeCount(String count) {
        if (count.length() > 3) {
            count = count.substring(0, 2);
        } else if (count.length() > 4) {

        }
        return count;
    }

    /**
     * Both int overloads parse with Integer.valueOf, so a null or non-numeric count throws instead
     * of returning zero.
     */
    private static int getLikeCount(RecommentInfo recommentInfo) {
        int like = Integer.valueOf(recommentInfo.getSupport());
        return like;
    }

    private static int getLikeCount(ItemChange itmeChange) {
        int like = Integer.valueOf(itmeChange.getLike_count());
        return like;
    }

    /**
     * Toggles the favourite flag locally without touching the count and tracks an event only when
     * adding. It then broadcasts the change and asks TiaoBaService to run CMD_GET_VIDEO_LIKE for
     * the item id, so the local flip is visible before any reply.
     */
    public static void postLikeChange(Context context, RecommentInfo recommentInfo) {
        if ("1".equals(recommentInfo.getIslike())) {
//			取消收藏
            recommentInfo.setIslike("0");
        } else {
//			收藏
            ToolsEventTrack.onEvent(context, ToolsEventTrack.elegant_dateil_like);
            recommentInfo.setIslike("1");

        }
        BaseFragmentActivity.sendIntentItemChange(context, ItemChange.getItemChange(recommentInfo));

        ServiceCommand serviceCommand = new ServiceCommand(ServiceCommand.CMD_GET_VIDEO_LIKE);
        serviceCommand.mCmdParam = recommentInfo.getId();
        TiaoBaService.sendCommand(context, serviceCommand);
    }

    /**
     * Flips islike and moves like_count by one to match, e.g. "10" with islike "1" becomes "9" and
     * "0", then sends the service command and broadcasts the changed object.
     */
    public static void postLikeChange(Context context, ItemChange itmeChange) {
        if ("1".equals(itmeChange.getIslike())) {
//			取消收藏
            String like = "" + (getLikeCount(itmeChange) - 1);
            itmeChange.setLike_count(like);

            itmeChange.setIslike("0");
        } else {
//			收藏
            String like = "" + (getLikeCount(itmeChange) + 1);
            itmeChange.setLike_count(like);

            itmeChange.setIslike("1");

        }
        // The command code depends only on isState(); the two values are passed to ServiceCommand
        // as they are.
        byte post;

        if (itmeChange.isState()) {
           post = 8;
        } else {
           post = 35;
        }
        ServiceCommand serviceCommand = new ServiceCommand(post);
        serviceCommand.mCmdParam = itmeChange.getId();
        TiaoBaService.sendCommand(context, serviceCommand);
        BaseFragmentActivity.sendIntentItemChange(context, itmeChange);
    }

    /**
     * For an already-followed user the button is hidden and no listener is set here, so a reused
     * view keeps whatever click listener it had before.
     */
    public static void initBtnAttentionState(final View attention, final AttentionReslut attentionReslut) {
        if (attentionReslut.isAttention()) {
            attention.setVisibility(View.GONE);
        } else {
            attention.setSelected(false);
            attention.setVisibility(View.VISIBLE);
            attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TiaoBaApplication.isLogin()) {
                        attention.getContext().startActivity(new Intent(attention.getContext(), LoginActivity.class));
                    } else {
                        //淡出动画结束后隐藏关注按钮
                        Animation anim = AnimationUtils.loadAnimation(attention.getContext(),
                                R.anim.splash_fade_out);
                        // The listener hides the button when the fade ends; onAnimationStart sets
                        // selection again, though it is already set just before the animation
                        // starts.
                        anim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                                attention.setSelected(true);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                attention.setVisibility(View.GONE);
                            }
                        });
                        attention.setSelected(true);
                        attention.startAnimation(anim);
                        // The request starts together with the animation, and the button is hidden
                        // whatever the result.
                        postAttention(attention.getContext(), attentionReslut);
                    }
                }
            });
        }
    }

    /**
     * On success the model is marked as followed before the broadcast, so the sent object carries
     * the new flag; failure only shows the message, and the button hidden by the click stays
     * hidden.
     */
    public static void postAttention(final Context context, final AttentionReslut attentionReslut) {
        HttpTools.onGet(new Protocol().getAttentionUser(attentionReslut.getUid()), new OnResult() {

            @Override
            public void onSuccess2(String json) {
                attentionReslut.setAttention(true);
                BaseFragmentActivity.sendIntentAttention(context, attentionReslut);
            }

            @Override
            public void onFailure1(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Glide loads the thumbnail for a 640×480 target and the result is scaled by 0.3, so a 640×480
     * bitmap is shared as 192×144. A failed load passes null on, and shareBitMap then uses the
     * launcher icon.
     */
    public static void shareRecommentInfo(final FragmentActivity activity, final RecommentInfo recommentInfo) {
        Glide.with(activity).load(recommentInfo.getThumb())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(640, 480) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(0.3f, 0.3f);
                            resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                        }
                        shareBitMap(activity, resource, recommentInfo);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        shareBitMap(activity, null, recommentInfo);
                    }
                });
    }

    /**
     * Builds the share target from a fixed base plus the item id and opens the dialog with the
     * nickname, the content (given twice), the bitmap and the thumbnail address.
     */
    public static void shareBitMap(final FragmentActivity activity, Bitmap bitmap, RecommentInfo recommentInfo) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        }
        String target = "http://m.app.example/elegant/show/" + recommentInfo.getId();
        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance(recommentInfo.getNicheng(), target, recommentInfo.getId(), recommentInfo.getContent(), recommentInfo.getContent(), bitmap, recommentInfo.getThumb(), false, false, true, 3);
        // Shown with a null tag, so the dialog cannot be looked up later by tag.
        mShareDialogFragment.show(activity.getSupportFragmentManager(), null);

    }

    /**
     * Course variant: the thumbnail is scaled to 150 pixels high keeping its shape, e.g. 640×480
     * gives a scale of 0.3125 and a 200×150 bitmap.
     */
    public static void shareRecommentInfo(final FragmentActivity activity, final CourseDetail courseDetail) {
        Glide.with(activity).load(courseDetail.getTeach().getThumb())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(640, 480) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            Matrix matrix = new Matrix();
                            float height = resource.getHeight();
                            float scale = 150 / height;
                            matrix.postScale(scale, scale);
                            resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                        }
                        shareBitMap(activity, resource, courseDetail);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        shareBitMap(activity, null, courseDetail);
                    }
                });
    }

    /**
     * Same fallback to the launcher icon. The target and texts come from the course's teach
     * object, with null where the other variant passes a nickname, and with the title and content
     * instead of the content twice.
     */
    public static void shareBitMap(final FragmentActivity activity, Bitmap bitmap, CourseDetail courseDetail) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        }
        String target = "http://m.app.example/teach/show/" + courseDetail.getTeach().getId();
        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance(null, target, courseDetail.getTeach().getId(), courseDetail.getTeach().getTitle(), courseDetail.getTeach().getContent(), bitmap, courseDetail.getTeach().getThumb(), false, false, 0);
        mShareDialogFragment.show(activity.getSupportFragmentManager(), null);

    }
}
