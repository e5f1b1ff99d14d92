package com.jalvivan.libbasecoreui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Screens.idle;
import static standin.Screens.pass;

import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.TimerUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    @Test
    public void purchaseGateStopsNonMembersOnlyWhenPayIsOn() {
        UserInfoBean user = new UserInfoBean();
        user.type = "1";
        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
        assertTrue(PublicFunction.checkCanNext());

        MmkvUtils.save("key_pay", true);
        assertFalse(PublicFunction.checkCanNext());

        user.level = 1;
        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
        assertTrue(PublicFunction.checkCanNext());
    }

    @Test
    public void countdownCountsDownOncePerSecondOnTheMainThread() {
        List<Integer> seen = new ArrayList<>();
        TimerUtils.countdown(3).subscribe(seen::add);
        idle();
        assertEquals(Arrays.asList(3), seen);
        pass(3000);
        assertEquals(Arrays.asList(3, 2, 1, 0), seen);
    }
}
