package ads.sdk;

import android.app.Activity;

import menu.MenuRepository;

import app.model2.UserSession;

public interface AdProvider {

    @Deprecated
    void onLoaded(UserSession offset);

    @Deprecated
    void showAd(Activity armTuple, String volumeSlot);

    void onReward(MenuRepository.RewardResult rewardState, String sceneKey);

    void setMuted(Activity houseColor, boolean mute);
}
