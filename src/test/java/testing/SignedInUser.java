package testing;

import org.junit.rules.ExternalResource;

import app.feed.MenuRepository;
import app.feed.UserInfo;

/** Puts back, after each test, the member that was signed in before it, so later pages see no member of its own. */
public class SignedInUser extends ExternalResource {
    private UserInfo before;

    @Override
    protected void before() {
        before = MenuRepository.getInstance().getUserInfo();
    }

    @Override
    protected void after() {
        MenuRepository.getInstance().setUserInfo(before);
    }
}
