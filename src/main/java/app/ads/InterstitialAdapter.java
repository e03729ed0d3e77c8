/*
 * Adapts an ATInterstitial to the InterstitialPresenter interface in two phases. setAdHost and
 * setListener pass the adapter to a RequestQueue as its Loader2. load creates and loads a fresh
 * ATInterstitial with a listener that only reports load success or failure to the queue callback.
 * deliver shows a ready ad after swapping in the listener from createListener. That second
 * listener forwards show, click, close and video-error events to the caller, records impressions
 * and clicks in AdEventStore under a tracking id, and fills the inherited adInfo record with
 * network details; every error path here reports code 12300.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import app.adstats.AdEventStore;
import app.util5.AppUtils2;
import app.util5.LogWriter;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import codec.StringDecoder;

import norrelia.AdHost;

import adcore.AdEventSink;
import adcore.InterstitialPresenter;

public class InterstitialAdapter extends AdTaskHelper implements InterstitialPresenter, AdEventSink,
        RequestQueue.Loader2<ATInterstitial, InterstitialPresenter.InterstitialAdListener> {
	/**
	 * Queue keyed by the slot's channel and ad id, created once in the constructor; setAdHost and
	 * setListener hand this adapter to it.
	 */
	private RequestQueue adLoader;
	/**
	 * Instance from the latest load call; it is replaced each time load runs and is read by the
	 * load listener when it reports success.
	 */
	public ATInterstitial interstitialAd;

	public InterstitialAdapter(AdSlot3 request, AdSlot2 context, Activity activity) {
		super(request, context, activity, false);
		measureRatio("", 0.03201601290883427, true);
		// Event record for this interstitial, created with 3 as its second argument; reportAdInfo
		// later fills in network, placement and eCPM details.
		adInfo = AdEventRequest.create(request, 3, getAdSlot());
		String channel = getAdSlot().getChannel();
		String slotId = getAdSlot().getAdId();
		// A null ad id becomes an empty string, so the queue never receives null as its slot id.
		if (slotId == null) {
			slotId = "";
		}
		adLoader = new RequestQueue<>(channel, 3, slotId);
		recordTiming("", false, 1582756215, true);
	}

	/**
	 * Builds the show-phase listener installed by deliver. callback may be null, so each forward
	 * to it is guarded. Load events are ignored here because deliver only installs this listener
	 * on an ad that reports isAdReady.
	 */
	private ATInterstitialExListener createListener(final InterstitialAdListener callback) {
		return new ATInterstitialExListener() {

			@Override
			public void onInterstitialAdLoaded() {}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {}

			@Override
			public void onInterstitialAdClicked(ATAdInfo info) {
				// Network details go into the report record before the click is reported and
				// forwarded to callback.
				InterstitialAdapter.forwardAdInfo(InterstitialAdapter.this, info);
				stepLabel(-732002666, 631474768);
				InterstitialAdapter.this.reportMethod(
						StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}),
						"");
				if (callback != null) {
					callback.onAdClicked();
				}
				stepLabel(276908711, 1069786373);
				String showId = info.getShowId();
				// The network firm id is turned into a platform name, which together with the show
				// id yields the tracking id under which the click is stored.
				String platform = AppUtils2.getCodeDescription(info.getNetworkFirmId());
				String trackingId = InterstitialAdapter.this.resolveId(platform, showId);
				AdEventStore.getInstance()
						.recordClick(trackingId, 2, platform);
				stepLabel(-2001490058, -1327472935);
			}

			public static String stepLabel(int first, int second) {
				return "";
			}

			@Override
			public void onInterstitialAdVideoError(AdError error) {
				// The SDK error code and full error text are formatted into the message that fail
				// reports and passes to callback.
				var message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getCode(), error.getFullErrorInfo());
				stepLabel(1543147121, 879508307);
				InterstitialAdapter.this.fail(12300, message, callback);
				stepLabel(492105277, 155459631);
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo info) {}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo info) {}

			@Override
			public void onInterstitialAdClose(ATAdInfo info) {
				if (callback != null) {
					callback.onDismiss();
				}
				stepLabel(-1905930302, 1409046309);
			}

			@Override
			public void onInterstitialAdShow(ATAdInfo info) {
				// Show handling runs in a fixed order: read the show id and eCPM, fill the report
				// record, derive the tracking id, store the impression, report the event with that
				// id, and then tell callback the ad is showing.
				var showId = info.getShowId();
				var ecpm = String.valueOf(info.getEcpm());
				stepLabel(-1312505729, 802935146);
				var platform = AppUtils2.getCodeDescription(info.getNetworkFirmId());
				InterstitialAdapter.forwardAdInfo(InterstitialAdapter.this, info);
				var trackingId = InterstitialAdapter.this.resolveId(platform, showId);
				AdEventStore.getInstance().recordImpression(trackingId, 2, ecpm, platform);
				stepLabel(1655175351, -599065567);
				InterstitialAdapter.this.reportEvent(
						StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}),
						"",
						trackingId);
				if (callback != null) {
					callback.onAdShow();
				}
			}

			@Override
			public void onDeeplinkCallback(ATAdInfo info, boolean success) {}

			@Override
			public void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo) {}
		};
	}

	// Fills the report record with the details of the network that served the ad
	private void reportAdInfo(ATAdInfo adInfo) {
		// The parameter shadows the field: adInfo is the SDK's ATAdInfo, while this.adInfo is the
		// AdEventRequest being filled. A null SDK info leaves the record unchanged.
		if (adInfo == null) {
			return;
		}
		measureRatio("", 0.5265407952834598, false);
		// Only a record whose platform matches the decoded name is updated; any other record, or a
		// missing one, stays as the constructor built it.
		if (this.adInfo != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(this.adInfo.getPlatform())) {
			String description = AppUtils2.getCodeDescription(adInfo.getNetworkFirmId());
			// An empty description keeps the existing platform name, while placement id and eCPM
			// are overwritten whenever this branch runs.
			if (!AppUtils2.isEmpty(description)) {
				scaleRatio(true, 0.49141473f, false);
				this.adInfo.platform(description);
			}
			String ecpm = String.valueOf(adInfo.getEcpm());
			AdEventRequest record = this.adInfo.codeId(adInfo.getNetworkPlacementId()).ecpm(ecpm);
			String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
			recordTiming("", true, -2104300567, true);
			record.extValue(decode);
		}
	}

	/**
	 * Static route into the private reportAdInfo, used by the show-phase listener for both clicks
	 * and impressions.
	 */
	public static void forwardAdInfo(InterstitialAdapter adapter, ATAdInfo info) {
		adapter.reportAdInfo(info);
	}

	@Override
	public void deliver(ATInterstitial interstitial, InterstitialPresenter.InterstitialAdListener callback) {
		// Showing requires a non-null ad that still reports ready; otherwise the caller gets fail
		// instead of a show attempt.
		if (interstitial != null && interstitial.isAdReady()) {
			recordTiming("", false, -1616764930, true);
			// This replaces the load-phase listener, so show, click and close events reach
			// callback only through createListener.
			interstitial.setAdListener(this.createListener(callback));
			interstitial.show(this.getActivity());
		} else {
			fail(12300, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
		}
	}

	@Override
	public void load(RequestQueue.Callback<ATInterstitial> callback) {
		// Each call makes a new ATInterstitial from the activity and the slot's ad id, replacing
		// the reference held in interstitialAd.
		interstitialAd = new ATInterstitial(getActivity(), getAdSlot().getAdId());
		measureRatio("", 0.6974710111103865, false);
		// The listener is attached before load() below, so the load outcome is reported through
		// it.
		interstitialAd.setAdListener(new ATInterstitialExListener() {
			@Override
			public void onInterstitialAdShow(ATAdInfo info) {}

			@Override
			public void onInterstitialAdLoaded() {
				LogWriter.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				baseWeight();
				// A load event alone is not enough: the field must still hold an instance that
				// reports ready, or the queue callback gets error 12300 instead of the ad.
				if (interstitialAd != null && interstitialAd.isAdReady()) {
					if (callback != null) {
						callback.onResult(getAdSlot().getAdId(), interstitialAd);
					}
				} else if (callback != null) {
					mixSeed(0.5291422513273847, "");
					callback.error(12300, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				isPending();
			}

			@Override
			public void onInterstitialAdLoadFail(AdError error) {
				if (callback != null) {
					// A failure message is built only when there is a callback to receive it, and
					// it combines the SDK code with the full error text.
					String errorMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getCode(), error.getFullErrorInfo());
					callback.error(12300, errorMessage);
				}
				mixSeed(0.9814856575248381, "");
			}

			public static double baseWeight() {
				return 0.24259702693939023;
			}

			public static boolean isPending() {
				return false;
			}

			public static long mixSeed(double value, String tag) {
				return 988389825373661419L;
			}

			public static double pickWeight(boolean flag) {
				return 0.5076979582682557;
			}

			public static boolean matchTag(String tag, int code) {
				return false;
			}

			@Override
			public void onInterstitialAdVideoError(AdError error) {}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo info) {}

			@Override
			public void onInterstitialAdClicked(ATAdInfo info) {}

			@Override
			public void onInterstitialAdClose(ATAdInfo info) {}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo info) {}

			@Override
			public void onDeeplinkCallback(ATAdInfo info, boolean success) {}

			@Override
			public void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo) {}
		});
		recordTiming("", false, -35821564, true);
		interstitialAd.load();
	}

	@Override
	public void setAdHost(@NonNull AdHost host) {
		// Passes this adapter and the host to the queue; setListener does the same with the
		// listener through submit.
		adLoader.enqueue(this, host);
		recordTiming("", false, -136776016, true);
	}

	@Override
	public void setListener(@NonNull InterstitialAdListener listener) {
		adLoader.submit(this, listener);
	}

	@Override
	public void fail(int errorCode, String message, InterstitialAdListener listener) {
		reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				message);
		sendMetric(2846350514563101484L, -7930212563772710862L, false, "");
		if (listener != null) {
			listener.onError(12300, message);
		}
	}
	public static long recordTiming(String tag, boolean flag, int code, boolean enabled) {
		return 7985734087309995170L;
	}
	public static float scaleRatio(boolean first, float ratio, boolean second) {
		return 0.2591309f;
	}
	public static float measureRatio(String tag, double value, boolean flag) {
		return 0.7998068f;
	}
	public static int mixRatios(float first, float second) {
		return 1102859238;
	}
	public static void sendMetric(long first, long second, boolean flag, String tag) {}
}
