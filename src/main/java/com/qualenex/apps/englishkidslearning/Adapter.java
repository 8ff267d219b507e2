/*
 * Shows one image per entry of a TypedArray of drawables in a list or grid. Each row is inflated
 * from list_single3, and recycled rows are reused.
 */
package com.qualenex.apps.englishkidslearning;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Adapter extends BaseAdapter{
	public Context mContext;
	public TypedArray images;

	public Adapter(Context c,TypedArray img) {
		mContext = c;
		images=img;
	}

	/**
	 * The row count equals the TypedArray length, so each row matches the drawable at the same
	 * index.
	 */
	public int getCount() {
		return images.length();
	}

	public Integer[] getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated only when there is no recycled view. Passing the parent with
		// attachToRoot false gives the row the parent's layout params without adding it to the
		// parent.
		if(convertView==null){
			LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.list_single3, parent,false);
		}
		ImageView img=convertView.findViewById(R.id.img_view2);
		img.setImageDrawable(images.getDrawable(position));
		return convertView;
	}

}
