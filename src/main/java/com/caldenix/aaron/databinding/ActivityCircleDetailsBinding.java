/*
 * Holds typed references to the views of the activity_circle_details layout, so callers can reach
 * them without doing their own lookups. An instance comes from one of the inflate overloads or
 * from bind on a view that is already inflated, and both inflate overloads end in bind. bind looks
 * up fourteen child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup finds nothing, bind throws instead of returning, so every public
 * field of a returned binding is set. The input area is kept as a nested binding rather than as a
 * plain view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.widget.FrameLayoutScale;
import com.caldenix.utils.view.StatusView2;
import com.valletor.multiview.RecyclerViewMultiHeader;
import com.valletor.multiview.WebViewProxy;
import com.valletor.multiview.WebViewProxyScrollBar;

public final class ActivityCircleDetailsBinding implements ViewBinding {
    /**
     * The inflated layout's top view, kept private and exposed through getRoot; bind casts it to
     * FrameLayout, so a root of any other type fails there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView cdBackBtn;

    @NonNull
    public final RecyclerView cdImageRecyclerview;

    @NonNull
    public final DraweeView cdLayoutCover;

    @NonNull
    public final RecyclerViewMultiHeader cdMultiHeader;

    @NonNull
    public final RecyclerView cdRecyclerview;

    @NonNull
    public final WebViewProxy cdWebView;

    @NonNull
    public final FrameLayoutScale circleVideoLayout;

    @NonNull
    public final ImageView imageMore;

    /**
     * Holds the nested binding built from the view with id input_layout, not that view itself;
     * bind creates it right after the view is found.
     */
    @NonNull
    public final LayoutInputView2Binding inputLayout;

    @NonNull
    public final WebViewProxyScrollBar proxyScrollBar;

    /**
     * This id comes from com.valletor.media.R, not this app's R. Renaming it in that module changes
     * which view is looked up here.
     */
    @NonNull
    public final StatusView2 statusView;

    @NonNull
    public final VideoPlayerWindowMaxView videoMaxViewCircle;

    @NonNull
    public final FrameLayoutScale videoSpaceCircle;

    @NonNull
    public final ProgressBar webProgress;

    private ActivityCircleDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView cdBackBtn,
            @NonNull RecyclerView cdImageRecyclerview, @NonNull DraweeView cdLayoutCover,
            @NonNull RecyclerViewMultiHeader cdMultiHeader, @NonNull RecyclerView cdRecyclerview,
            @NonNull WebViewProxy cdWebView, @NonNull FrameLayoutScale circleVideoLayout,
            @NonNull ImageView imageMore, @NonNull LayoutInputView2Binding inputLayout,
            @NonNull WebViewProxyScrollBar proxyScrollBar, @NonNull StatusView2 statusView,
            @NonNull VideoPlayerWindowMaxView videoMaxViewCircle, @NonNull FrameLayoutScale videoSpaceCircle,
            @NonNull ProgressBar webProgress) {
        this.rootView = rootView;
        this.cdBackBtn = cdBackBtn;
        this.cdImageRecyclerview = cdImageRecyclerview;
        this.cdLayoutCover = cdLayoutCover;
        this.cdMultiHeader = cdMultiHeader;
        this.cdRecyclerview = cdRecyclerview;
        this.cdWebView = cdWebView;
        this.circleVideoLayout = circleVideoLayout;
        this.imageMore = imageMore;
        this.inputLayout = inputLayout;
        this.proxyScrollBar = proxyScrollBar;
        this.statusView = statusView;
        this.videoMaxViewCircle = videoMaxViewCircle;
        this.videoSpaceCircle = videoSpaceCircle;
        this.webProgress = webProgress;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout and returns the same object bind was
     * given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the layout's root element are not turned
     * into layout params from a parent.
     */
    @NonNull
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching, so the inflater only uses parent to build layout params;
        // addView below does the attaching before bind runs. attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_circle_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleDetailsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a break leaves the block it
        // still names the view that was not found.
        int id;
        // Each lookup either stores its view in a local or breaks out of this labelled block;
        // leaving the block falls through to the throw, so only a complete set of views reaches
        // the constructor. Only the first missing id in this order is reported: if both image_more
        // and web_progress are absent, the message names image_more.
        missingId: {
            id = R.id.cd_back_btn;
            ImageView cdBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (cdBackBtn == null) {
                break missingId;
            }

            id = R.id.cd_image_recyclerview;
            RecyclerView cdImageRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cdImageRecyclerview == null) {
                break missingId;
            }

            id = R.id.cd_layoutCover;
            DraweeView cdLayoutCover = ViewBindings.findChildViewById(rootView, id);
            if (cdLayoutCover == null) {
                break missingId;
            }

            id = R.id.cd_multi_header;
            RecyclerViewMultiHeader cdMultiHeader = ViewBindings.findChildViewById(rootView, id);
            if (cdMultiHeader == null) {
                break missingId;
            }

            id = R.id.cd_recyclerview;
            RecyclerView cdRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cdRecyclerview == null) {
                break missingId;
            }

            id = R.id.cd_webView;
            WebViewProxy cdWebView = ViewBindings.findChildViewById(rootView, id);
            if (cdWebView == null) {
                break missingId;
            }

            id = R.id.circle_video_layout;
            FrameLayoutScale circleVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (circleVideoLayout == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.input_layout;
            // Fetched as a plain View because only the nested binding needs its real type; its
            // presence is checked before LayoutInputView2Binding.bind receives it.
            View inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            LayoutInputView2Binding binding_inputLayout = LayoutInputView2Binding.bind(inputLayout);

            id = R.id.proxyScrollBar;
            WebViewProxyScrollBar proxyScrollBar = ViewBindings.findChildViewById(rootView, id);
            if (proxyScrollBar == null) {
                break missingId;
            }

            id = com.valletor.media.R.id.statusView;
            StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.video_max_view_circle;
            VideoPlayerWindowMaxView videoMaxViewCircle = ViewBindings.findChildViewById(rootView, id);
            if (videoMaxViewCircle == null) {
                break missingId;
            }

            id = R.id.video_space_circle;
            FrameLayoutScale videoSpaceCircle = ViewBindings.findChildViewById(rootView, id);
            if (videoSpaceCircle == null) {
                break missingId;
            }

            id = R.id.web_progress;
            ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
            if (webProgress == null) {
                break missingId;
            }

            // The unchecked cast relies on the layout root being a FrameLayout; the views are
            // passed in the constructor's parameter order, so keep both lists in step when a view
            // is added.
            return new ActivityCircleDetailsBinding((FrameLayout) rootView, cdBackBtn,
                    cdImageRecyclerview, cdLayoutCover, cdMultiHeader, cdRecyclerview, cdWebView,
                    circleVideoLayout, imageMore, binding_inputLayout, proxyScrollBar, statusView,
                    videoMaxViewCircle, videoSpaceCircle, webProgress);
        }
        // Turns the failing numeric id back into its resource name, e.g. a missing web view gives
        // a name ending in id/cd_webView, so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
