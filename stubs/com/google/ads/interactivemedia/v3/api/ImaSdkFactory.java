// Stand-in for the Google IMA SDK (interactivemedia, ImaSdkFactory), which no registry reachable
// here serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the IMA objects. The ads loader it makes has no ad server: every request ends with an
 * AdErrorEvent (an empty VAST response) on the main thread, so the content plays without ads.
 */
public class ImaSdkFactory {

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
        };
    }

    public AdsRequest createAdsRequest() {
        return new Request();
    }

    /** A container whose ad UI view is set later with setAdContainer. */
    public AdDisplayContainer createAdDisplayContainer() {
        return new DisplayContainer();
    }

    /** A container that shows ads in {@code container} through {@code player}. */
    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container,
            VideoAdPlayer player) {
        return new DisplayContainer();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings,
            AdDisplayContainer container) {
        return new Loader();
    }

    /** No ad is ever shown, so the container view is not kept. */
    private static final class DisplayContainer implements AdDisplayContainer {
        @Override
        public void setAdContainer(ViewGroup container) {
        }
    }

    /** No server is asked, so the tag and progress are not kept. */
    private static final class Request implements AdsRequest {
        @Override
        public void setAdTagUrl(String adTagUrl) {
        }

        @Override
        public void setContentProgressProvider(ContentProgressProvider provider) {
        }
    }

    private static final class Loader implements AdsLoader {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<AdErrorEvent.AdErrorListener> errorListeners =
                new CopyOnWriteArrayList<>();
        private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.add(listener);
        }

        @Override
        public void requestAds(AdsRequest request) {
            final AdError error = new AdError(AdError.AdErrorType.LOAD,
                    AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "No ads in the VAST response");
            final AdErrorEvent event = () -> error;
            handler.post(() -> {
                for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                    listener.onAdError(event);
                }
            });
        }

        @Override
        public void contentComplete() {
        }
    }
}
