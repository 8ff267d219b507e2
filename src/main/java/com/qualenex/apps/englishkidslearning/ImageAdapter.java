/*
 * Grid adapter that pairs a caption string with the drawable at the same index of a TypedArray and
 * binds both into list_single2. A recycled view is reused, and only its text and image are
 * replaced.
 */
package com.qualenex.apps.englishkidslearning;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
    public Context mContext;
    public TypedArray imageid;
    public String[] web;
    public ImageAdapter(Context c,TypedArray img,String[] string) {
        mContext = c;
        imageid=img;
        web=string;
    }

@Override
public int getCount() {
    // The row count comes from the strings, so the TypedArray needs at least web.length entries
    // for every row to have an image.
    return web.length;
}

@Override
public Object getItem(int position) {
    return null;
}

@Override
public long getItemId(int position) {
    return 0;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {

    if(convertView==null){
        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView=inflater.inflate(R.layout.list_single2, parent,false);
    }

    TextView text=convertView.findViewById(R.id.txt_view2);
    ImageView img=convertView.findViewById(R.id.img_view2);


    text.setText(web[position]);

    // The drawable is built from the resource at this index again each time the view is bound.
    img.setImageDrawable(imageid.getDrawable(position));

    return convertView;
}

}
