/*
 * Wraps one media URI as a single-period source for the player. prepareSource publishes a
 * placeholder timeline of unknown duration, createPeriod builds an ExtractorMediaPeriod from a new
 * data source and new extractors, and releasePeriod tears that period down. Timelines arriving
 * through onSourceInfoRefreshed are passed on to the listener given in prepareSource, so
 * prepareSource must run before any refresh; releaseSource clears that listener.
 */
package ads.media;

import android.net.Uri;
import android.os.Handler;

import com.vivo.google.android.exoplayer3.v5;

import java.io.IOException;

import ads.player.Allocator;
import ads.player.Assertions;
import ads.player.ExtractorMediaPeriod;
import ads.player.MediaPeriod2;
import ads.player.Player;
import ads.player.SinglePeriodTimeline;
import ads.player.Timeline;
import ads.player.TrackReleaser;
import datasource.EasterEggManager.DataSourceFactory;
import media.extractor.ExtractorsFactory;

public final class ExtractorMediaSource implements MediaSource, MediaSource.SourceInfoListener {

    public interface ErrorListener {
        void onLoadError(IOException error);
    }

    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 6;
    public static final int LOAD_ERROR_MAX_RETRIES = 3;
    public final Uri uri;
    public final DataSourceFactory dataSourceFactory;
    public final ExtractorsFactory extractorsFactory;
    /**
     * Holds the value passed as minLoadableRetryCount and hands it to each period unchanged; the
     * shorter constructors pass UNSET_INDEX, which is -1.
     */
    public final int continueLoadingCheckIntervalBytes;
    public final Handler eventHandler;
    public final ErrorListener eventListener;
    public final String customCacheKey;
    /**
     * A scratch window reused for reading the duration of each incoming timeline.
     */
    public final Timeline.Window window;
    public static final int UNSET_INDEX = -1;
    public SourceInfoListener sourceInfoListener;
    /**
     * Becomes true once a timeline with a known duration has been accepted; after that, timelines
     * without one are ignored.
     */
    public boolean hasDuration;
    public Timeline timeline;

    public ExtractorMediaSource(Uri uri, DataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, ErrorListener eventListener) {
        this(uri, dataSourceFactory, extractorsFactory, UNSET_INDEX, eventHandler, eventListener, null);
    }

    public ExtractorMediaSource(
            Uri uri,
            DataSourceFactory dataSourceFactory,
            ExtractorsFactory extractorsFactory,
            Handler eventHandler,
            ErrorListener eventListener,
            String customCacheKey) {
        this(uri, dataSourceFactory, extractorsFactory, UNSET_INDEX, eventHandler, eventListener, customCacheKey);
    }

    public ExtractorMediaSource(
            Uri uri,
            DataSourceFactory dataSourceFactory,
            ExtractorsFactory extractorsFactory,
            int minLoadableRetryCount,
            Handler eventHandler,
            ErrorListener eventListener,
            String customCacheKey) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.continueLoadingCheckIntervalBytes = minLoadableRetryCount;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.customCacheKey = customCacheKey;
        this.window = new Timeline.Window();
    }

    @Override
    public void prepareSource(Player player, boolean isTopLevelSource, SourceInfoListener listener) {
        this.sourceInfoListener = listener;
        // This duration is the same sentinel that onSourceInfoRefreshed treats as unknown, so the
        // first timeline with a real duration replaces this one.
        this.timeline = new SinglePeriodTimeline(-9223372036854775807L, false);
        listener.onSourceInfoRefreshed(timeline, null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {}

    @Override
    public MediaPeriod2 createPeriod(int index, Allocator allocator, long positionUs) {
        // The timeline has exactly one period, so any index other than 0 fails the check.
        Assertions.checkArgument(index == 0);
        return new ExtractorMediaPeriod(uri, dataSourceFactory.createDataSource(),
            extractorsFactory.createExtractors(), continueLoadingCheckIntervalBytes, eventHandler, eventListener,
            this, allocator, customCacheKey);
    }

    @Override
    public void releasePeriod(MediaPeriod2 mediaPeriod) {
        // Because of this cast, only periods built by createPeriod may be passed here; any other
        // period throws ClassCastException.
        ExtractorMediaPeriod period = (ExtractorMediaPeriod) mediaPeriod;
        ExtractorMediaPeriod.ExtractorHolder extractorHolder = period.extractorHolder;
        v5 loader = period.loader;
        TrackReleaser releaser = new TrackReleaser(period, extractorHolder);
        // Cancel the running load, then release on the loader's executor and shut it down
        v5.u6c6 currentTask = loader.ۆ;
        if (currentTask != null) {
            currentTask.ۆ(true);
        }
        loader.Ṙ.execute(releaser);
        loader.Ṙ.shutdown();
        // Clears every pending callback and message on the period's handler, so nothing queued
        // earlier runs against the released period.
        period.handler.removeCallbacksAndMessages(null);
        period.released = true;
    }

    @Override
    public void releaseSource() {
        sourceInfoListener = null;
    }

    @Override
    public void onSourceInfoRefreshed(Timeline timeline, Object manifest) {
        // Example: if a timeline with a known duration was already accepted and a new one reports
        // the unknown sentinel, the check fails and the listener is not told. A new timeline that
        // has a duration is always accepted, and so is any timeline while none has had one.
        boolean hasDuration = timeline.getWindow(0, window).getDurationUs() != -9223372036854775807L;
        if (!this.hasDuration || hasDuration) {
            this.timeline = timeline;
            this.hasDuration = hasDuration;
            sourceInfoListener.onSourceInfoRefreshed(timeline, null);
        }
    }
}
