// Stand-in for AMap's PoiOverlay helper, which AMap hands out as demo source, not in the map2d jar.
package com.amap.api.maps2d.overlay;

public class PoiOverlay {
}
