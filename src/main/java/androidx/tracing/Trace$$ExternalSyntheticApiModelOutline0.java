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

/**
 * Stateless static helpers; each forwards its arguments unchanged to a single platform constructor
 * or method.
 */
public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void noOpOne() {
    }

    public static void noOpThree() {
    }

    /**
     * Per the platform builder, list holds preferred route features and z requests an active scan.
     */
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(List list, boolean z) {
        return new RouteDiscoveryPreference.Builder(list, z);
    }

    public static WebMessage newWebMessage(String str, WebMessagePort[] ports) {
        return new WebMessage(str, ports);
    }

    /**
     * Argument order follows View.saveAttributeDataForStyleable: context, styleable, attributes,
     * typed array, default style attribute, default style resource.
     */
    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static MediaRoute2Info.Builder newMediaRoute2InfoBuilder(String str, CharSequence name) {
        return new MediaRoute2Info.Builder(str, name);
    }
}
