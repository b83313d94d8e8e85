/*
 * Base fragment that stores the host activity in the public context field during onCreate, so
 * subclasses can use it afterwards.
 */
package com.caldenix.aaron.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class BaseFragment extends Fragment {
    public FragmentActivity context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }
}
