/*
 * onCreateView asks the subclass for each state's view, stacks the non-null ones full size in a
 * new FrameLayout and shows the progress view. showContent, showProgress, showError and showEmpty
 * all route through show, which makes its target visible and sets the rest to GONE. A null state
 * view is allowed and skipped. After onDestroyView the references are cleared, so state calls made
 * before the next onCreateView do nothing.
 */
package com.caldenix.aaron.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view holds four states stacked in one frame: loading, content, error and empty.
 * Subclasses create each state's view; exactly one of them is visible, starting with loading.
 */
public abstract class ProgressFragment extends Fragment {

    private FrameLayout rootView;
    private View progressView, contentView, errorView, emptyView;

    public abstract View onCreateContentView(LayoutInflater inflater);

    public abstract View onCreateContentErrorView(LayoutInflater inflater);

    public abstract View onCreateProgressView(LayoutInflater inflater);

    public abstract View onCreateContentEmptyView(LayoutInflater inflater);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        progressView = addState(onCreateProgressView(inflater));
        contentView = addState(onCreateContentView(inflater));
        errorView = addState(onCreateContentErrorView(inflater));
        emptyView = addState(onCreateContentEmptyView(inflater));
        // No fade for the first state, since the view is only now being built.
        show(progressView, false);
        return rootView;
    }

    private View addState(View view) {
        if (view != null) {
            // MATCH_PARENT on both axes makes every state fill the frame and cover the same area.
            rootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets show return early instead of touching views of a destroyed
        // hierarchy.
        rootView = null;
        progressView = contentView = errorView = emptyView = null;
    }

    /**
     * Null before onCreateView, after onDestroyView, or when the subclass returned no content
     * view.
     */
    public View getContentView() {
        return contentView;
    }

    public void showContent(boolean animate) {
        show(contentView, animate);
    }

    public void showProgress(boolean animate) {
        show(progressView, animate);
    }

    public void showError(boolean animate) {
        show(errorView, animate);
    }

    public void showEmpty(boolean animate) {
        show(emptyView, animate);
    }

    /**
     * Shows the given state and hides the other three; with animate the shown one fades in.
     */
    private void show(View target, boolean animate) {
        // Called before onCreateView or after onDestroyView, there is nothing to switch.
        if (rootView == null) {
            return;
        }
        View[] states = {progressView, contentView, errorView, emptyView};
        for (View state : states) {
            if (state == null) {
                continue;
            }
            if (state == target) {
                // A fade runs only when the target was hidden, so repeating showContent(true) on
                // visible content doesn't flash it.
                if (state.getVisibility() != View.VISIBLE) {
                    if (animate) {
                        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                        // 200 ms fade from fully transparent to opaque.
                        fadeIn.setDuration(200);
                        state.startAnimation(fadeIn);
                    }
                    state.setVisibility(View.VISIBLE);
                }
            } else {
                // clearAnimation stops a fade still running on a state being hidden. A null
                // target, or one not among the four, leaves every state hidden.
                state.clearAnimation();
                state.setVisibility(View.GONE);
            }
        }
    }
}
