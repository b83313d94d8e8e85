/*
 * Fills a profile layout from one of two models, a TiaoBaUser or a UserInfo. Both are mapped to
 * the same five values (picture, nick, gender, place line, about) before one shared block writes
 * them into the views. When neither model is present, only the not-logged-in text shows.
 */
package com.caldenix.aaron.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.DiscoveryAdapter;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.UserInfo;

/**
 * Profile page of one user: portrait, name with gender icon, place and description. The user is
 * the "user" argument (with an optional "user_icon" bitmap, as UserDataActivity passes them), else
 * the host screen's "ExtraUserInfo" extra (a user picked in a list), else the logged-in user.
 */
public class UserInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ImageView portrait = (ImageView) view.findViewById(R.id.userPortrait);
        TextView name = (TextView) view.findViewById(R.id.userNick);
        TextView place = (TextView) view.findViewById(R.id.userPlace);
        TextView description = (TextView) view.findViewById(R.id.userDescription);

        Bundle args = getArguments();
        Intent intent = getActivity().getIntent();
        TiaoBaUser user = args != null ? (TiaoBaUser) args.getSerializable("user") : null;
        // The intent extra is read only when no user argument came, so an argument always wins
        // over it.
        UserInfo info = user == null && intent != null ? (UserInfo) intent.getSerializableExtra("ExtraUserInfo") : null;
        if (user == null && info == null) {
            // The logged-in user fills in only when both sources are empty; if that is null too,
            // the else branch below shows the not-logged-in text.
            user = TiaoBaApplication.getLoginUser();
        }

        String face, nick, gender, where, about;
        if (user != null) {
            // The portrait URL is preferred, and the face field is used when it is null or empty.
            face = !TextUtils.isEmpty(user.getPortraitUrl()) ? user.getPortraitUrl() : user.getFace();
            nick = user.getName();
            gender = user.getSex();
            where = join(user.getProvince(), user.getCity());
            about = user.getDescription();
        } else if (info != null) {
            face = info.portrait;
            nick = info.nickname;
            gender = info.gender;
            where = info.danceType != null ? getString(R.string.skilled_dance_type, info.danceType) : null;
            about = info.desc;
        } else {
            name.setText(R.string.str_un_login);
            return view;
        }

        // A bitmap passed in the arguments wins over any URL and skips the Glide load; with
        // neither, the layout's own image stays.
        Bitmap icon = args != null ? (Bitmap) args.getParcelable("user_icon") : null;
        if (icon != null) {
            portrait.setImageBitmap(icon);
        } else if (!TextUtils.isEmpty(face)) {
            Glide.with(this).load(face).into(portrait);
        }
        name.setText(nick);
        if (!TextUtils.isEmpty(gender)) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    DiscoveryAdapter.GENDER_MALE.equals(gender) ? R.drawable.ic_male : R.drawable.ic_female, 0);
        }
        place.setText(where);
        description.setText(about);
        return view;
    }

    private static String join(String province, String city) {
        if (TextUtils.isEmpty(province)) return city;
        // Example: ("A","B") gives "A B", ("A","A") gives "A", ("","B") gives "B", and ("A",null)
        // gives "A".
        return TextUtils.isEmpty(city) || city.equals(province) ? province : province + " " + city;
    }
}
