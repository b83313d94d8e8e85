/*
 * Shows ad covers in a RecyclerView, one item per ADBean, appending a thumbnail suffix from
 * QiniuImageSuffix to each cover URL. A null or empty list still reports one item; its holder
 * returns before loading any image, so the slot stays blank.
 */
package com.caldenix.aaron.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.config.QiniuImageSuffix;
import com.caldenix.aaron.mode.home.ADBean;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.utils.R;

import java.util.List;

@Deprecated
public class BannerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ADBean> banner;
    private int itemId;

    public BannerAdapter(List<ADBean> banner) {
        // The default item layout comes from the utils module's R, which also supplies the
        // ad_cover id.
        this(banner, R.layout.item_mdt_ad);
    }

    public BannerAdapter(List<ADBean> banner, int itemId) {
        this.banner = banner;
        this.itemId = itemId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemId, null);
        return new AdHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        viewHolder.setData(i);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the banner keeps one placeholder slot; setData
        // guards that case.
        if (banner != null && banner.size() > 0)
            return banner.size();
        return 1;
    }

    class AdHolder extends BaseViewHolder {
        private DraweeView cover;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            cover = (DraweeView) itemView.findViewById(R.id.ad_cover);
        }

        @Override
        public void setData(int position) {
            if (banner == null || banner.size() < 1) {
                return;
            }
            ADBean ad = banner.get(position);
            // The suffix is chosen from the cover view's aspect ratio and appended to the ad's
            // cover URL.
            cover.setImageURI(ad.getCover() + QiniuImageSuffix.getThumb(cover.getAspectRatio()));
        }
    }
}
