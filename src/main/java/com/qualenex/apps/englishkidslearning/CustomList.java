/*
 * Array adapter that inflates list_single for each row and shows the image resource at that
 * position from the Integer array.
 */
package com.qualenex.apps.englishkidslearning;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class CustomList extends ArrayAdapter<String>{
	private final Activity context;

	private final Integer[] imageId;
	public CustomList(Activity context, Integer[] imageId1) {
		
		// The super call passes no item list, so ArrayAdapter counts rows from items added later,
		// not from imageId.
		super(context, R.layout.list_single);
		this.context=context;
		
		imageId=imageId1;
	}


	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater=context.getLayoutInflater();
		// A new row is inflated on every call, and the recycled view argument goes unused.
		View rowView=inflater.inflate(R.layout.list_single, null,true);
		
		ImageView imageView=rowView.findViewById(R.id.img_view1);
		
		
		imageView.setImageResource(imageId[position]);
		return rowView;
	}
}
