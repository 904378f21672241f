/*
 * Reacts to taps on the map's shop markers. It finds the tapped marker's index in the activity's
 * markers list and builds an info-window view from the shop at that same index in shops. It then
 * swaps marker icons so that only the tapped marker looks selected, and shows the window.
 * selectedIndex, infoWindow and infoWindowShown are shared with InfoWindowClickListener, which
 * clears them when the window is tapped.
 */
package com.renmedex.enjoylife.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.renmedex.enjoylife.R;
import com.renmedex.enjoylife.util.ApiConfig;
import com.renmedex.enjoylife.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssx.five.bean.ShopBean;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final MainActivity activity;

    MarkerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Because this index is reused to read shops, the markers and shops lists must be kept in
        // the same order.
        int index = this.activity.markers.indexOf(marker);
        // The last marker gets no info window
        if (index != this.activity.markers.size() - 1) {
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindowClickListener(this, index);
            LatLng latLng = marker.getPosition();
            View view = this.activity.inflater.inflate(R.layout.popwindow_ssx_infor, null);
            TextView pop_ssx_name = (TextView) view.findViewById(R.id.pop_ssx_name);
            TextView pop_ssx_phone = (TextView) view.findViewById(R.id.pop_ssx_phone);
            TextView pop_ssx_num = (TextView) view.findViewById(R.id.pop_ssx_num);
            RatingBar pop_ssx_ratingbar = (RatingBar) view.findViewById(R.id.pop_ssx_ratingbar);
            TextView pop_ssx_tv = (TextView) view.findViewById(R.id.pop_ssx_tv);
            ImageView portraitView = (ImageView) view.findViewById(R.id.mianActivity_pop_portrait);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = 50;
            options.outHeight = 50;
            // Shows the default user portrait while loading, for an empty URI and on failure, and
            // caches the image in memory and on disk.
            DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.user_portrait)
                    .showImageForEmptyUri(R.drawable.user_portrait)
                    .showImageOnFail(R.drawable.user_portrait)
                    .decodingOptions(options)
                    .cacheInMemory()
                    .cacheOnDisc().build();
            // The shop's portrait URL is relative and is joined to the server base URL here.
            ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + ((ShopBean) this.activity.shops.get(index)).getPortraitUrl(), portraitView, displayOptions);
            pop_ssx_name.setText(((ShopBean) this.activity.shops.get(index)).getName());
            pop_ssx_phone.setText(((ShopBean) this.activity.shops.get(index)).getPhone());
            StringUtils.setFormattedText(pop_ssx_num, ((ShopBean) this.activity.shops.get(index)).getNum() + "");
            pop_ssx_ratingbar.setRating((float) ((ShopBean) this.activity.shops.get(index)).getRating());
            // The same rating also appears as text, followed by the 分 unit.
            pop_ssx_tv.setText(((ShopBean) this.activity.shops.get(index)).getRating() + "分");
            // The -100 is the window's vertical offset from the marker position; the tap listener
            // is attached to the window here.
            this.activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, -100, listener);
            marker.setIcon(this.activity.selectedIcon);
            // Restores the unselected icon on the previous marker. This is skipped when nothing
            // was selected (-1), or when the same marker is tapped again, because that marker has
            // just received the selected icon.
            if (this.activity.selectedIndex != -1 && this.activity.selectedIndex != index) {
                Marker oldMarker = (Marker) this.activity.markers.get(this.activity.selectedIndex);
                oldMarker.setIcon(this.activity.unselectedIcon);
            }

            this.activity.selectedIndex = index;
            this.activity.baiduMap.showInfoWindow(this.activity.infoWindow);
            this.activity.infoWindowShown = true;
        }

        // Returns true for every marker, including the last one that gets no window, so each tap
        // counts as handled.
        return true;
    }
}
