/*
 * Checks a first launch with no stored account: it reaches LoginActivity with its account,
 * password and visible login button, the activity's application is OlymApplication's instance, and
 * a 40-character device id has been set.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartWithNoAccountReachesLogin() {
        Activity screen = AppHost.launch();

        assertEquals(LoginActivity.class, screen.getClass());
        assertNotNull(screen.findViewById(R.id.login_user_account_layout));
        assertNotNull(screen.findViewById(R.id.login_user_password_layout));
        assertTrue(screen.findViewById(R.id.login_button).isShown());
        assertEquals(screen.getApplication(), OlymApplication.getInstance());
        assertEquals(40, OlymApplication.deviceId.length());
    }
}
