package com.caldenix.aaron.fragment.mynew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caldenix.aaron.R;
import com.caldenix.aaron.dialog.AbsDialogFragment;

/**
 * Shown over the older main screen (MainActivity1) when a course has finished downloading: asks for a
 * rating in the app store, or later.
 */
public class FeedCommentFragment extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Takes no arguments; a plain instance is all the dialog needs.
     */
    public static FeedCommentFragment create() {
        return new FeedCommentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feed_comment, container, false);
        view.findViewById(R.id.feed_comment_go).setOnClickListener(this);
        view.findViewById(R.id.feed_comment_later).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feed_comment_go) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "没找到应用商店！", Toast.LENGTH_SHORT).show();
            }
        }
        dismiss();
    }
}
