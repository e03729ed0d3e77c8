package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.Waits.waitFor;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import ads.mediation.AdServices;
import app.feed.AppConfig;
import app.http.HttpRequest;
import app.service.AccountService;
import backend.BackendServer;
import backend.RewardsEndpoints;
import sdk.ads.core.network.bean.MemberInfo;
import sdkapi.AdLoader;
import sdkapi.LoginApi;

/** The ad SDK's login (AdServices' tracker), as the SDK's pages read the member from it. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountManagerTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static MemberInfo signIn(String unionId) throws InterruptedException {
        AtomicReference<MemberInfo> member = new AtomicReference<>();
        AdLoader.getLoginApi().login(unionId, null, new LoginApi.LoginListener() {
            @Override
            public void onSuccess(MemberInfo memberInfo, String userInfo) {
                member.set(memberInfo);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        waitFor(() -> member.get() != null);
        return member.get();
    }

    /** A member who signs in again and has earned the newcomer gift is told so by the SDK's login. */
    @Test
    public void aReturningMemberGetsTheirCoinsAndIsNotNew() throws Exception {
        RewardsEndpoints.reset();
        String unionId = "union-sdk-" + System.nanoTime();
        signIn(unionId);
        String id = signIn(unionId).getId();
        AtomicReference<JSONObject> gift = new AtomicReference<>();
        HttpRequest.post().setUrl(AppConfig.getDataV2Base()).setPath("Home/DoFirst")
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        gift.set(result);
                    }
                });
        waitFor(() -> gift.get() != null);

        AtomicReference<MemberInfo> login = new AtomicReference<>();
        AdServices.getTracker().refresh(new AccountService.LoginCallback() {
            @Override
            public void onSuccess(MemberInfo memberInfo, String answer) {
                login.set(memberInfo);
            }

            @Override
            public void onError(String message) {
            }
        });
        waitFor(() -> login.get() != null);

        MemberInfo member = AdServices.getTracker().getUserInfo();
        assertEquals(id, member.getId());
        assertFalse(member.isNewMember());
        assertEquals(gift.get().getInt("coin"), member.getCoin());
    }
}
