/*
 * Turns a district-search JSON reply into a DistrictResult holding a city code, a name, a decoded
 * center point and one flat list of boundary points. Null or empty input returns null. Unparseable
 * JSON returns a result marked RESULT_NOT_FOUND. The boundary is read in one of two encodings,
 * selected by the polylines_isgeo flag.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class b {

    public static DistrictResult a(String json) {
        if (json == null || "".equals(json)) {
            return null;
        }

        DistrictResult result = new DistrictResult();
        JSONObject obj =null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;

        }


        // optInt and optString never throw. A missing city_code gives 0 and a missing string gives
        // "", so partial replies still produce a result.
        int code = obj.optInt("city_code");
        result.a(code);

        String name = obj.optString("city_name");
        result.a(name);

        String strCenter = obj.optString("center");
        LatLng latLngCenter = CoordUtil.decodeLocation(strCenter);
        result.a(latLngCenter);

        // A missing flag reads as 0, which means the array form. Any value other than 0 or 1
        // matches no case and leaves the point list empty without setting an error.
        int polylines_isgeo = obj.optInt("polylines_isgeo");

        List<LatLng> list = new ArrayList<LatLng>();

        switch (polylines_isgeo) {
            case 0:
                JSONArray jArray = obj.optJSONArray("polylines");
                // Only the array form treats missing or empty polylines as RESULT_NOT_FOUND. In
                // form 1 a null decode just leaves the list empty.
                if (jArray == null || jArray.length() == 0) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    return result;
                }
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jobj = jArray.optJSONObject(i);
                    if (jobj != null) {
                        int x = jobj.optInt("x");
                        int y = jobj.optInt("y");
                        // y is passed as the first GeoPoint argument and x as the second. The
                        // point is then converted with mc2ll before it is stored.
                        GeoPoint point = new GeoPoint(y, x);
                        list.add(CoordUtil.mc2ll(point));
                    }
                }
                break;
            case 1:
                String strPolylines = obj.optString("polylines");
                List<List<LatLng>> allPolylines = CoordUtil.decodeLocationList2D(strPolylines);
                if (allPolylines != null) {

                    // All rings are concatenated into one list, so the borders between rings are
                    // lost. For example, rings of 3 and 4 points become 7 points.
                    for (List<LatLng> one :allPolylines){
                        for (LatLng llgps : one){
                            list.add(llgps);
                        }
                    }

                }
                break;
        }

        // Points are stored only when at least one was found. Otherwise the result keeps its
        // default for that value.
        if (list.size() > 0) {
            result.a(list);
        }



        return result;
    }
}
