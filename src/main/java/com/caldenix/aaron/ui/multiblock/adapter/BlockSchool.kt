/*
 * Shows a block of course cards drawn from the school list of a LinkData, with a card style chosen
 * by the block's type string. getLayoutId maps the type to a layout, and that layout id comes back
 * as the holder's view type, which onBindViewHolder switches on to fill the views. setOutRect and
 * getSpanCount use the same odd-count rule as the bind code, so with an odd count the first card
 * is a wide card that spans two columns. Every card's click opens the course details screen with
 * the block's where value and a label built from the type.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.app.Activity
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.ui.multiblock.ScoreShowView
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class BlockSchool(val lData: LinkData, val blockWhereVip: String = "") : VAdapter() {


    /**
     * Full card width: screen width less 30dp, worked out on first use.
     */
    val sw: Int by lazy { DisplayUtils.width - DisplayUtils.dpInt(30f) }
    /**
     * Width of one card in a two-column row: half of sw, less 25.5dp for the gaps.
     */
    val sw2: Int by lazy { sw / 2 - DisplayUtils.dpInt(25.5f) }

    init {
        // A "special" block keeps its list in special, so it is copied into school here; every
        // other method reads only school.
        if (lData.data.type == "special") {
            lData.data.school = lData.data.special;
        }
    }

    /**
     * The id returned here is also the view type that onBindViewHolder switches on, so a new
     * layout needs a matching branch there.
     */
    override fun getLayoutId(position: Int): Int {
        return when (lData.data.type) {
            "charge_school",//精品专栏
            "min_charge_school"//小课堂
            -> R.layout.item_school_h_new;

            "hot_school" -> R.layout.item_school_h;
            else -> R.layout.item_school;
        }

    }

    fun isHomeTop(): Boolean {
        return lData.data.type == "hot_school" && lData.titleItem.isRecommend();
    }

    fun isHotTop(): Boolean {
        return lData.data.type == "hot_school"
    }

    /**
     * An empty school list gives zero items, so none of the bind branches runs.
     */
    override fun getItemCount(): Int {
        return lData.data.school.size;
    }

    val charge: Boolean by lazy { lData.data.type == "charge_school" }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Label passed with every click; VIP types use blockWhereVip from the constructor, and
        // unknown types fall back to a name plus the block id.
        val blockWhere = when {
            lData.data.type == "today_school_vip" -> blockWhereVip
            lData.data.type == "school_count_5" -> blockWhereVip
            lData.data.type == "min_charge_school" -> "小课堂"
            lData.data.type == "charge_school" -> "精品专栏"
            lData.data.type == "hot_school" -> {
                if (lData.titleItem.isRecommend()) {
                    "排行榜";
                } else {
                    "最热"
                };
            }
            lData.data.type == "new_school" -> "最新"
            else -> "课程专栏_" + lData.data.id
        }

        when (holder.itemViewType) {

            R.layout.item_school_h_new -> {
                val bean = lData.data.school[position];
                val dra = holder.getView(R.id.thumb) as DraweeView;
                // The cover URL gets a size suffix for a 90 by 120 dp image; the same url is
                // passed to the details screen.
                val url = bean.cover + QiniuImageSuffix.getWHForDp(90, 120)
                holder.setImage(R.id.thumb, url);
                holder.setText(R.id.tv_title, bean.title);
                holder.setText(R.id.tv_look, StringUtils.getOmitChar2(bean.hit_count));
                val showNew = bean.showNew();

                holder.setGone(R.id.tv_new, showNew)
                //设置文字标签
                holder.setText(R.id.tv_name, "共${bean.volume}期  |  ${bean.length}");
                holder.setText(R.id.tv_title_update, bean.user_description)
                holder.setText(R.id.tv_price, bean.price);
                val scoreView = holder.getView(R.id.score) as ScoreShowView

                val score = bean.score;
                scoreView.setScore(score.toFloat())
                holder.itemView.setOnClickListener {
                    RouterApp.startSchoolDetailsActivity(it.context as Activity, bean.id, lData.where, blockWhere, "", url, dra);
                }
            }

            R.layout.item_school -> {
                LogUtils.i("onBind:pos:" + position)
                val bean = lData.data.school[position];
                val dra = holder.getView(R.id.f1_thumb) as DraweeView;
                // With an odd count the first card is big; for example, with 5 cards card 0 spans
                // the row and cards 1 to 4 form two pairs.
                val big = if (lData.data.school.size % 2 == 1 && position == 0) true else false;


                // A big card loads a full-width thumb (sw) and the others a half-width thumb
                // (sw2), each at the view's aspect ratio.
                val url = bean.cover + QiniuImageSuffix.getThumb(if (big) sw else sw2, dra.aspectRatio);

                holder.setImage(R.id.f1_thumb, url);

                holder.setShow(R.id.tv_boutique, bean.isBoutique);
                //VIP精品

                //VIP精品 设置
                val iv = holder.getView(R.id.tv_boutique) as ImageView;
                holder.setShow(R.id.tv_boutique, true);
                // Tag priority: VIP first, then VIP-free, then boutique; big cards get the large
                // VIP images, and a card with none of the three flags has its tag hidden.
                if (bean.isVip) {
                    iv.setImageResource(if (big) R.drawable.vip_tag2_big else R.drawable.vip_tag2);
                } else {
                    if (bean.isVipFree) {
                        iv.setImageResource(if (big) R.drawable.vip_tag2_big_free else R.drawable.vip_tag2_free);
                    } else if (bean.isBoutique) {
                        iv.setImageResource(R.drawable.img_boutique);
                    } else {
                        holder.setShow(R.id.tv_boutique, false);
                    }
                }

                holder.setText(R.id.tv_title, bean.title);
                holder.setText(R.id.tv_look, StringUtils.getOmitChar2(bean.hit_count));
                val userItems = bean.user_items;
                holder.setText(R.id.tv_name, userItems.nicheng);
                holder.itemView.setOnClickListener {
                    RouterApp.startSchoolDetailsActivity(it.context as Activity, bean.id, lData.where, blockWhere, "", url, dra);
                }
            }

            R.layout.item_school_h -> {
                val bean = lData.data.school[position];
                val dra = holder.getView(R.id.thumb) as DraweeView;

                val url = bean.cover + QiniuImageSuffix.getWHForDp(165, 73)
                holder.setImage(R.id.thumb, url);
                holder.setShow(R.id.tv_boutique, bean.isBoutique);
                holder.setText(R.id.tv_title, bean.title);
                holder.setText(R.id.tv_look, StringUtils.getOmitChar2(bean.hit_count));
                val userItems = bean.user_items;
                holder.setText(R.id.tv_name, userItems.nicheng);
                holder.itemView.setOnClickListener {
                    RouterApp.startSchoolDetailsActivity(it.context as Activity, bean.id, lData.where, blockWhere, "", url, dra);
                }
            }
        }
    }

    override fun setOutRect(outRect: Rect, p: Int) {
        when (lData.data.type) {

            "charge_school",//精品专栏
            "min_charge_school"//小课堂
            -> {
                // Bottom spacing is added only when p equals the school count.
                if (p == lData.data.school.size) {
                    outRect.set(0, 0, 0, DisplayUtils.dp10)
                }
            }

            "special",//专题
            "school_count_5",//vip数据
            "today_school_vip",//vip数据
            "new_school" -> {
                val big = if (lData.data.school.size % 2 == 1 && p == 0) true else false;//占两格的大卡片
                // For 4 cards, p0 gives 0==0 so right4 is true (left column), and p1 gives false;
                // for 5 cards, p1 gives 1==1 so it is true, which moves the column check one place
                // past the big card.
                val right4 = p % 2 == lData.data.school.size % 2;//左列卡片，右边距取四分之一
                val dp = DisplayUtils.dp10
                // Left-column cards get a full left margin and a quarter right margin,
                // right-column cards the reverse, and a big card gets a full margin on both sides.
                outRect.set(if (!big && !right4) dp / 4 else dp, 0, if (!big && right4) dp / 4 else dp, 0);
            }
        }
    }

    /**
     * Charge, short-class and hot blocks give every item 2 spans; other types give 2 spans only to
     * the first item when the count is odd, which matches the big card.
     */
    override fun getSpanCount(pos: Int): Int {
        return when (lData.data.type) {

            "charge_school",//精品专栏
            "min_charge_school",//小课堂
            "hot_school" ->2//排行

            else -> {
                return if (lData.data.school.size % 2 == 1 && pos == 0) 2 else 1;
            }
        }
    }

    fun createIndent(str: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder("缩进 $str");
        // Colour 0 is fully transparent ARGB, so the three-character prefix (two characters and a
        // space) takes up room but does not show, which indents the text.
        sb.setSpan(ForegroundColorSpan(0), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sb
    }
}
