/*
 * Shows a splash ad through HiAdSplash and PPSSplashView inside a caller's container. The
 * constructor creates the event record and builds the AdSlotParam once, from the slot's ad id and
 * the request orientation. show checks the container and ad availability, then creates a
 * PPSSplashView, attaches it and starts loading, reporting load, failure and dismissal through the
 * SplashCallback. The splashShown flag, set on load, decides whether a dismissal counts as a
 * timeout, and destroy releases whatever view show created.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import codec.StringDecoder;

import adcore.SplashPresenter;

public class SplashAdapter extends AdTaskHelper implements SplashPresenter {
	private AdSlotParam.Builder adSlotBuilder;
	private PPSSplashView splashView;
	/**
	 * Set to true once the splash view loads; onAdDismissed calls onTimeout only while it is true.
	 */
	private boolean splashShown;

	public SplashAdapter(AdSlot3 request, AdSlot2 context, Activity activity) {
		super(request, context, activity, false);
		checkFlag(-2651055928252447743L, 0.40746562584235224, 0.7473158f);
		// Event record created with 1 as its second argument.
		adInfo = AdEventRequest.create(request, 1, getAdSlot());
		initSlot();
	}

	public static boolean setSplashShown(SplashAdapter adapter, boolean shown) {
		return adapter.splashShown = shown;
	}

	public static boolean isSplashShown(SplashAdapter adapter) {
		return adapter.splashShown;
	}

	// Builds the slot parameters used to request the splash ad
	private void initSlot() {
		final int vertical;
		// Orientation 0 maps to slot orientation 1, and any other value maps to 0; for example, a
		// request orientation of 2 yields 0.
		if (request.getOrientation() == 0) {
			vertical = 1;
		} else {
			emptyLabel(1177868657, true);
			vertical = 0;
		}

		// The slot carries exactly one ad id, the one from this adapter's slot.
		List<String> adIdList = new ArrayList<String>(1);
		adIdList.add(getAdSlot().getAdId());
		pickRatio(false, "");
		adSlotBuilder = new AdSlotParam.Builder();
		adSlotBuilder.setAdIds(adIdList)
				.setDeviceType(4)
				.setOrientation(vertical);
		checkFlag(7262240113018566267L, 0.9613845404558933, 0.2993799f);
		// Sets the slogan default time to 0 on the HiAdSplash instance obtained for this activity.
		HiAdSplash.getInstance(getActivity()).setSloganDefTime(0);
	}

	@Override
	public void destroy() {
		// splashView stays null until show passes all its checks, so destroy does nothing before
		// then.
		if (splashView != null) {
			checkFlag(-2963686102468923939L, 0.8846540229180782, 0.58988035f);
			splashView.destroyView();
		}
	}

	@Override
	public void show(final ViewGroup container,
					 @NonNull final SplashCallback callback,
					 boolean isLongPic) {
		// Three guards, for a null container, a container that is not visible and an unavailable
		// slot, each report code -1 through callback and return before any view is created.
		if (container == null) {
			pickRatio(true, "");
			callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		delayFactor(-73273363, -4632576321499205744L, true);
		// Only View.VISIBLE passes; INVISIBLE and GONE both fail.
		if (container.getVisibility() != View.VISIBLE) {
			callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		emptyLabel(-850030402, true);
		if (!HiAdSplash.getInstance(getActivity()).isAvailable(adSlotBuilder.build())) {
			callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		emptyLabel(196404101, true);

		// Each call makes a new view from the container's context and gives it a fresh build() of
		// the slot parameters.
		splashView = new PPSSplashView(container.getContext());
		splashView.setAdSlotParam(adSlotBuilder.build());
		splashView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The SDK's own error code is passed through unchanged.
				callback.onError(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onAdDismissed() {
				// A dismissal that comes before any load does not reach onTimeout.
				if (isSplashShown(SplashAdapter.this)) {
					callback.onTimeout();
				}
				emptyText();
			}

			@Override
			public void onAdLoaded() {
				// The splash is marked as shown before onAdShow, so a later dismissal is reported
				// as a timeout.
				setSplashShown(SplashAdapter.this, true);
				callback.onAdShow(getAdSlot().getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
				recordDelay("", 0.455831907360702, 3456620043518520747L, 0.13158559125893599);
			}
			public static long recordDelay(String tag, double first, long value, double second) {
				return 8203028794200014436L;
			}

			public static void noopTiming(float ratio, double first, double second, int code) {
			}

			public static String emptyText() {
				return "";
			}

			public static float defaultRatio() {
				return 0.729952f;
			}
			public static long defaultDelay(boolean flag) {
				return 2532041423164137354L;
			}
		});

		// Existing children are removed so the splash view is the container's only child, and the
		// view is attached before loadAd starts loading.
		container.removeAllViews();
		emptyLabel(923645240, true);
		container.addView(splashView);
		splashView.loadAd();
	}

	@Override
	public void showSplash(final ViewGroup container, @NonNull final SplashCallback callback) {
		show(container, callback, false);
		delayFactor(144945277, 554489158531761568L, true);
	}

	public static float pickRatio(boolean flag, String tag) {
		return 0.49313706f;
	}
	public static float delayFactor(int code, long value, boolean flag) {
		return 0.40844542f;
	}
	public static String emptyLabel(int code, boolean flag) {
		return "";
	}
	public static boolean checkFlag(long value, double ratio, float weight) {
		return false;
	}
}
