package com.miberio.online.activity;

import com.miberio.online.Host;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The launch's other branch: a stored login lands on MainActivity at the contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void storedLoginOpensMainAtContacts() throws Exception {
        UserInfoBean user = Host.account("13800000001");
        MainActivity main = Host.startSignedIn(user);
        assertTrue(main.mBinding.ivTab1.isSelected());
        assertTrue(main.isLoginSuccess);
    }
}
