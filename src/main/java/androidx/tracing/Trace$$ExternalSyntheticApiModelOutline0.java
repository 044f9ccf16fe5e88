/*
 * Stateless static helpers that pass their arguments unchanged to one Android platform constructor
 * or method and return its result. Callers use them to reach media-route discovery, WebView
 * messaging, WebView tracing configuration and view attribute data. The two methods with empty
 * bodies do nothing.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaRoute2Info;
import android.media.RouteDiscoveryPreference;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void noOpOne() {
    }

    public static void noOpThree() {
    }

    /**
     * The feature list and scan flag go to the builder as given; neither is checked here.
     */
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(List preferredFeatures, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }

    public static WebMessage newWebMessage(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    /**
     * All six values are passed in the same order to the given ViewPager2, and nothing is
     * returned.
     */
    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static MediaRoute2Info.Builder newMediaRoute2InfoBuilder(String id, CharSequence name) {
        return new MediaRoute2Info.Builder(id, name);
    }
}
