package com.qualenex.apps.englishkidslearning;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter that shows one drawable for each index of the TypedArray. The item count is the
 * array length.
 */
public class Adapter extends BaseAdapter{
	public Context mContext;
	public TypedArray Image;

	public Adapter(Context c,TypedArray img) {
		mContext = c;
		Image=img;
	}

	public int getCount() {
		return Image.length();
	}

	public Integer[] getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Reuses the recycled view when one is given and inflates list_single3 otherwise. The parent
	 * is passed only for its layout params.
	 */
	public View getView(int position, View arg1, ViewGroup arg2) {

		if(arg1==null){
			LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1=inflater.inflate(R.layout.list_single3, arg2,false);
		}
		ImageView img=(ImageView)arg1.findViewById(R.id.img_view2);
		img.setImageDrawable(Image.getDrawable(position));
		return arg1;
	}

}
