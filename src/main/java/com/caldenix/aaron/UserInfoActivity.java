/*
 * Hosts a UserInfoFragment in a plain container, adding it only on a fresh start because a
 * recreated activity gets the fragment back from saved state.
 */
package com.caldenix.aaron;

import android.os.Bundle;

import com.caldenix.aaron.fragment.UserInfoFragment;

/**
 * User information
 */
public class UserInfoActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dummy_activity);

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new UserInfoFragment()).commit();
		}

	}

}
