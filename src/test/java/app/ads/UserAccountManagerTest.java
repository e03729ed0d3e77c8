package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.Waits.waitFor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import ads.mediation.AdServices;
import app.feed.AppConfig;
import app.feed.MenuRepository;
import app.http.HttpRequest;
import app.service.AccountService;
import app.share.ObservableFlag;
import backend.BackendServer;
import backend.RewardsEndpoints;
import sdk.ads.core.network.bean.MemberInfo;
import sdk.wechat.login.SdkManager;
import sdkapi.AdLoader;
import sdkapi.LoginApi;
import testing.SignedInUser;

/** The ad SDK's login (AdServices' tracker), as the SDK's pages read the member from it. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountManagerTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The member signed in here (bound to WeChat) stays with this test. */
    @Rule
    public final SignedInUser signedInUser = new SignedInUser();

    @After
    public void resetFlag() {
        ObservableFlag.getInstance().setFlag(false);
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

    /**
     * A member who signs in again through the app (whose requests then name the member) and has
     * earned the newcomer gift is told so by the SDK's login.
     */
    @Test
    public void aReturningMemberGetsTheirCoinsAndIsNotNew() throws Exception {
        RewardsEndpoints.reset();
        String unionId = "union-sdk-" + System.nanoTime();
        String id = signIn(unionId).getId();
        SdkManager.getInstance().doLogin(RuntimeEnvironment.getApplication(), unionId);
        waitFor(() -> MenuRepository.getInstance().getUserInfo() != null
                && id.equals(MenuRepository.getInstance().getUserInfo().userId));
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
