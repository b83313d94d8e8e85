/*
 * Empty fragment that adds nothing beyond BaseFragment.
 */
package com.caldenix.aaron.fragment.mynew;

import com.caldenix.aaron.fragment.BaseFragment;

public class SearchHomeFragment extends BaseFragment {
}
