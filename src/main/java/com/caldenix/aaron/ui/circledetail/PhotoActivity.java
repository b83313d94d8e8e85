/*
 * Shows a swipeable full-screen gallery of the image addresses passed in the launch extras, with
 * an "n/total" counter whose slash is green. When the extras carry a non-empty "key", the user can
 * also delete pages and return the trimmed list. The start helpers pack the list and start index
 * into a bundle. initUiAndListener reads that bundle, and loadData then builds the pager from
 * mData and curentNum, so it depends on initUiAndListener having run first. Deleting slides the
 * current page up, removes its entry, and sets isDelete so MultiAdapter drops only that page on
 * refresh; finishResult returns mData and key.
 */
package com.caldenix.aaron.ui.circledetail;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.AnimatorUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.MultiTouchViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoActivity extends BaseActivity {
    /**
     * Extra name for the image list, used both in the launch bundle and in the result intent.
     */
    public static final String imgList = "images";
    @BindView(R.id.viewPager)
    MultiTouchViewPager viewPager;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.delete)
    TextView tvDelete;
    @BindView(R.id.finish)
    TextView tvFinish;
    /**
     * Zero-based index of the page shown; it drives the counter, the deletion target and the tag
     * lookup.
     */
    int curentNum = 0;
    int totalNum = 0;

    /**
     * Image addresses as received, shrunk in place by deletions and returned as-is in the result.
     */
    private ArrayList<String> mData;
    private MultiAdapter multiAdapter;
    private String key;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Copies the array into an ArrayList, because the bundle stores string lists, and stores it
     * together with the start index.
     */
    public static void start(Context context, String[] imags, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        images.addAll(Arrays.asList(imags));
        bundle.putStringArrayList(PhotoActivity.imgList, images);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the same bundle as the overload above; the view argument is not read.
     */
    public static void start(Activity context, String[] imags, int position, View view) {
        Intent intent = new Intent(context, PhotoActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        images.addAll(Arrays.asList(imags));
        bundle.putStringArrayList(PhotoActivity.imgList, images);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateFinish() {
        return super.onCreateFinish();
    }

    public boolean initInjector() {
        return true;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_photo;
    }

    @Override
    public void initUiAndListener(Bundle bundle) {
        ButterKnife.bind(this);
        mData = bundle.getStringArrayList(imgList);
        // Without the list there is nothing to page through, so the screen closes at once.
        if (mData == null) {
            finish();
            return;
        }
        curentNum = bundle.getInt("position", 0);
        totalNum = mData.size();
        key = bundle.getString("key");
        // Delete and finish controls appear only when the caller supplied a non-empty "key".
        boolean isNeesUpdate = !StringUtils.isEmpty(key);
        tvDelete.setVisibility(isNeesUpdate ? View.VISIBLE : View.GONE);
        tvFinish.setVisibility(isNeesUpdate ? View.VISIBLE : View.GONE);
    }

    public void refreshData() {
        totalNum = mData.size();
        // Steps back only when the last page was removed, e.g. three images with index 2: the size
        // becomes 2, which equals the index, so it becomes 1. Removing index 0 keeps 0, which now
        // shows the next image.
        curentNum = curentNum - (curentNum == totalNum ? 1 : 0);
        updateNum();
    }

    @Override
    public void loadData() {
        updateNum();
        // The adapter is set before setCurrentItem, so the start index refers to pages that exist.
        multiAdapter = new MultiAdapter();
        viewPager.setAdapter(multiAdapter);
        viewPager.setCurrentItem(curentNum);
        View protoView = viewPager.findViewById(R.id.photoView);
        if (protoView != null) protoView.setVisibility(View.GONE);
        // The counter follows the position reported while scrolling, not only when a page settles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (curentNum != position) {
                    curentNum = position;
                    updateNum();
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateNum() {
        String statusNum;
        // Example: index 2 of 5 gives "3/5", the slash is found at offset 1, and the span covers
        // only that character.
        statusNum = (curentNum + 1) + "/" + totalNum;
        int start = statusNum.indexOf("/");
        SpannableStringBuilder style = new SpannableStringBuilder(statusNum);
        style.setSpan(new ForegroundColorSpan(Color.GREEN), start, start + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvNum.setText(style);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.delete, R.id.finish})
    public void btnClick(View view) {
        // Blocks repeat taps for 500 ms before the click is dispatched.
        onClickableDouble(view);
        switch (view.getId()) {
            case R.id.delete:
                animatorDeleteCurrent();
                break;
            case R.id.finish:
                finishResult();
                break;
        }
    }

    /**
     * Keeps a second tap on the same button from acting while the first is handled: the view
     * takes clicks again after 500 ms.
     */
    private void onClickableDouble(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 500);
    }

    private void animatorDeleteCurrent() {
        // Pages are tagged with their Integer position in instantiateItem, so this finds the page
        // being shown.
        View currentView = viewPager.findViewWithTag(curentNum);
        if (currentView != null) {
            // Slides the page up by its own height over 500 ms, and deletes only when the
            // animation ends.
            AnimatorUtils.translationY(currentView, 0, -currentView.getMeasuredHeight(), 500, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    deleteCurrent();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else deleteCurrent();
    }

    /**
     * True only while a deletion refreshes the adapter, so getItemPosition marks that one page for
     * removal.
     */
    private boolean isDelete;

    private void deleteCurrent() {
        // The flag is set before removal and cleared after notifyDataSetChanged, because the
        // adapter reads it during that call.
        isDelete = true;
        if (mData.size() == 0) return;
        mData.remove(curentNum);
        // Removing the last image returns the empty list right away instead of showing an empty
        // pager.
        if (mData.size() == 0)
            finishResult();
        else {
            // Recomputes the count and index before the pager rebuilds, so setCurrentItem uses the
            // adjusted index.
            refreshData();
            multiAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(curentNum);
            isDelete = false;
        }
    }

    private void finishResult() {
        Intent intent = new Intent();
        // Sends back the current list and the caller's key under RESULT_OK; onBackPressed and tap
        // close without this, so the caller sees RESULT_CANCELED.
        intent.putStringArrayListExtra(imgList, mData);
        intent.putExtra("key", key);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each page object is its inflated view, which carries its position as a tag.
     */
    class MultiAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and rebuild the deleted page; every other page
            // keeps its view.
            if (isDelete && ((int) ((View) object).getTag()) == curentNum)
                return POSITION_NONE;
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_imgs, container, false);
            final PhotoDraweeView photoDraweeView = (PhotoDraweeView) view.findViewById(R.id.photoView);
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            String uriStr = mData.get(position);
            Uri uri = Uri.parse(uriStr);
            if (UriUtil.isNetworkUri(uri) || !TextUtils.isEmpty(uri.getScheme()))
                controller.setUri(uri);
            else controller.setUri(Uri.fromFile(new File(uriStr)));
            controller.setAutoPlayAnimations(true);
            controller.setOldController(photoDraweeView.getController());
            // Once the image loads, its width and height are passed to the zoom view so scaling
            // fits the real size; a null ImageInfo skips this.
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            Log.i("tag:", "instantiateItem   " + position);
            photoDraweeView.setController(controller.build());
            try {
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Read by findViewWithTag during deletion and by getItemPosition.
            view.setTag(position);
            return view;
        }
    }
}
