/*
 * Builds and fills one banner page for an Advertisement and routes a tap to the right screen.
 * createView makes the ImageView and UpdateUI loads the thumb into it, so UpdateUI relies on
 * createView having run first on the same holder. A tap starts the target screen first, then
 * records a tracking event with the ad's id.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.caldenix.aaron.AdvertisementActivity;
import com.caldenix.aaron.activity.MegaGameActivity;
import com.caldenix.aaron.ui.HtmlActivity;
import com.caldenix.aaron.model.Advertisement;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.StringUtils;

public class NetworkImageHolderView implements Holder<Advertisement> {

    private ImageView imageView;

    @Override
    public View createView(final Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final Advertisement data) {
        HttpTools.setBitmap(context,data.getThumb(),imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startADActivity(context, data);
                ToolsEventTrack.onEvent(context, "\u8df3\u661f\u7403_\u5e7f\u573a_banner\u70b9\u51fb", data.getId());
            }
        });
    }

    public void startADActivity(Context context, Advertisement advertisement) {
        // A nonzero match opens the game screen with the match data; if match is set but the data
        // is null, the tap does nothing. With match 0, a nonempty jump opens as a web page. An
        // empty jump falls back to AdvertisementActivity, which receives the whole Advertisement
        // as an extra.
        if (advertisement.getMatch() != 0) {
            if (advertisement.getMatch_data() != null) {
                MegaGameActivity.startActivity(context, advertisement.getMatch_data());
            }
        } else {
            String jump = advertisement.getJump();
            if (!StringUtils.isNull(jump)) {
                advertisement.thumbResid = -1;
                // the ad's page opens in the app's web page screen (the old ad page is not in the tree)
                HtmlActivity.startActivity(context, jump, advertisement.getTitle(), false);
            } else {
                Intent intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("advertisement", advertisement);
                context.startActivity(intent);
            }
        }
    }
}
