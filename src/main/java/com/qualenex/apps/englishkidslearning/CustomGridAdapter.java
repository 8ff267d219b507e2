/*
 * Backs the memory-game grid. Each cell is a ViewFlipper holding two ImageViews, and the second
 * one shows the card picture for that position, loaded through Picasso from the int resource
 * array. The caller passes in the card height, and both images get it. Four slide animations are
 * loaded once in the constructor. Each cell picks a pair of them according to which child its
 * flipper shows when the cell is bound.
 */
package com.qualenex.apps.englishkidslearning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;

@SuppressLint("InflateParams")
public class CustomGridAdapter extends BaseAdapter {

   Context context;
   int[] images;
   int height;
   Animation animation1,animation2,animation3,animation4;

   public CustomGridAdapter(Context context,int[] images,int height) {
       this.context = context;
       this.images = images;
       this.height = height;
       // These are loaded once here, so every getView call reuses the same four Animation objects
       // instead of loading them again for each cell.
       animation1= AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
       animation2 = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_left);
       animation3 = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
       animation4 = AnimationUtils.loadAnimation(context, R.anim.slide_out_from_right);
   }

   @Override
   public int getCount() {
       return images.length;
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

       if (convertView == null) {
           LayoutInflater inflater = (LayoutInflater) context
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           convertView = inflater.inflate(R.layout.custom_adapter_layout,null);
       }

       ViewFlipper flipper;
       ImageView imageView;
       ImageView imageView2;

       flipper=convertView.findViewById(R.id.flipper1);
       imageView=convertView.findViewById(R.id.imageView1);
       imageView2=convertView.findViewById(R.id.imageView2);
       // Both images fill the width and use the fixed height from the constructor, so every card
       // has the same size whatever the drawable's own size.
       imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height));
       imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height));

       // Only imageView2 gets the card picture, and imageView1 keeps whatever the layout gives it.
       Picasso.with(context).load(images[position]).into(imageView2);
       // A flipper showing child 0 gets the slide-in-left and out-from-right pair for its next
       // flip. A flipper showing any other child gets the slide-in-right and out-to-left pair.
       if(flipper.getDisplayedChild()==0) {
           flipper.setInAnimation(animation3);
           flipper.setOutAnimation(animation4);
       }else{
           flipper.setInAnimation(animation1);
           flipper.setOutAnimation(animation2);
       }

       return convertView;
   }
}
