package cn.rentelio.dong.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import cn.rentelio.dong.data.bean.HostUserInfo;

import com.td.pb.user.PBUserProfile;

import org.junit.Test;

/**
 * The signed-in user as the screens keep it: stored after sign-in, read back as the current user,
 * updated from the fetched profile, and deleted on sign-out.
 */
public class DataModelTest {

    @Test
    public void keepsTheSignedInUserUntilSignOut() {
        HostUserInfo signedIn = new HostUserInfo();
        signedIn.setId(42L);
        signedIn.setAccess_token("token-42");
        signedIn.setNickname("主播");
        signedIn.setActive(true);
        DataModel.getInstance().insert(signedIn);

        HostUserInfo current = DataModel.getInstance().getCurrentHostUserInfo();
        assertEquals(42L, current.getId());
        assertEquals("token-42", current.getAccess_token());

        // A profile as the server sends it: has_wx_bind is not set.
        PBUserProfile profile = new PBUserProfile.Builder()
                .nickname("新昵称")
                .avatar("avatar.png")
                .introduce("简介")
                .wx_id("wx-42")
                .balance("12.50")
                .build();
        DataModel.getInstance().update(profile);

        current = DataModel.getInstance().getCurrentHostUserInfo();
        assertEquals("新昵称", current.getNickname());
        assertEquals("avatar.png", current.getAvatar());
        assertEquals("简介", current.realmGet$userDesc());
        assertEquals("wx-42", current.getWx_id());
        assertEquals("12.50", current.getBalance());
        assertFalse(current.isHas_wx_bind());
        assertEquals("token-42", current.getAccess_token());

        DataModel.getInstance().delete();
        assertNull(DataModel.getInstance().getCurrentHostUserInfo());
    }
}
