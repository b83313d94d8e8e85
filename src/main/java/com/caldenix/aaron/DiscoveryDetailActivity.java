/*
 * Hosts a DiscoveryFragment for the DiscoveryType passed as the "discoveryType" extra, using the
 * type's name as the screen title and passing the type on as the fragment argument.
 */
package com.caldenix.aaron;

import android.os.Bundle;

import com.caldenix.aaron.fragment.DiscoveryFragment;
import com.caldenix.aaron.model.DiscoveryType;

public class DiscoveryDetailActivity extends NavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        DiscoveryType discoveryType = (DiscoveryType) getIntent().getSerializableExtra("discoveryType");
        // Without the extra no title is set and no fragment is added.
        if (discoveryType != null) {
            setTitle(discoveryType.getName());
            DiscoveryFragment discoveryFragment = new DiscoveryFragment();
            Bundle args = new Bundle();
            args.putSerializable("discoveryType", discoveryType);
            discoveryFragment.setArguments(args);
            // After a restore the fragment manager brings back the earlier fragment, so the new
            // instance is not added.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.li_frame, discoveryFragment).commit();
            }
        }
    }
}
