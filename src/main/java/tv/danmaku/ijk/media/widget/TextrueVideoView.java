/*
 * A TextureView subclass that adds only the two-argument constructor, so it can be inflated from
 * XML layouts with attributes.
 */
package tv.danmaku.ijk.media.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 
 * ClassName:TextrueVideoView
 * Description： 使用 TextureView 渲染视频画面
 */
@SuppressLint("NewApi")
public class TextrueVideoView extends TextureView {

	public TextrueVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
