/*
 * Checks the account-management screen for two kinds of user. For a phone user, the phone label
 * reads "已绑定" plus the phone, the phone row opens MeSettingSecurity, and the password row opens
 * ActResetPw. For a third-party user, the label reads "未绑定" and the phone row opens
 * MeSettingInsertPap to bind a phone.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ActResetPw;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MeSettingInsertPap;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting.MeSettingSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MeFAccountManagementTest {

    @Test
    public void phoneAccountsChangeTheirPhoneAndOthersBindOne() throws Exception {
        String phone = Harness.newPhone();
        Harness.signIn(phone);
        MeFAccountManagement account = Robolectric.setupActivity(MeFAccountManagement.class);
        assertEquals("已绑定" + phone, ((TextView) account.findViewById(R.id.meFAccountMang_phoneText)).getText().toString());
        Harness.click(account.findViewById(R.id.meFAccountMang_phone));
        assertEquals(MeSettingSecurity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        Harness.click(account.findViewById(R.id.meFAccountMang_changePaw));
        assertEquals(ActResetPw.class.getName(), Harness.nextStarted().getComponent().getClassName());

        // Switching the signed-in user requires a new activity, because the first one already
        // rendered the phone user's label.
        Harness.signInThirdParty();
        account = Robolectric.setupActivity(MeFAccountManagement.class);
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.meFAccountMang_phoneText)).getText().toString());
        Harness.click(account.findViewById(R.id.meFAccountMang_phone));
        assertEquals(MeSettingInsertPap.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }
}
