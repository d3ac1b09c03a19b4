/*
 * Keeps a city row's two text views, so they are found only once per inflated row.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

class CityViewHolder {
  public TextView cityView;
  public TextView codeView;
}
