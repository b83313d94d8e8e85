/*
 * Hosts a MessageListFragment under the nav bar with the message title. The fragment is added only
 * on a fresh start, since restored state brings it back.
 */
package com.caldenix.aaron;

import android.os.Bundle;

import com.caldenix.aaron.fragment.MessageListFragment;

/**
 * Message list
 */
public class MessageActivity extends NavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dummy_activity);
        setTitle(R.string.message);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new MessageListFragment()).commit();
        }
    }
}
