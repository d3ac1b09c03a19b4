/*
 * Keeps a public, mutable list of hot cities. clearHotCities empties it in place and skips the
 * call when ValidationUtil reports it empty.
 */
package com.fenberex.app.blk.cache;

import com.fenberex.app.blk.bean.HotCityInfo;

import java.util.ArrayList;
import java.util.List;

import library.util.ValidationUtil;

public class HotCityCache {

    public  List<HotCityInfo> hotCities = new ArrayList<>(0);

    public void clearHotCities() {
        if ( !ValidationUtil.isEmpty(this.hotCities) ) {
            this.hotCities.clear();
        }
    }
}
