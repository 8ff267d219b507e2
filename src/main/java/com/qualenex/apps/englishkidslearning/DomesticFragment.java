/*
 * Shows a grid of pictures with captions from the domestic and domestic1 arrays, and speaks a
 * tapped cell's caption in US English through TextToSpeech. onCreateView adds a banner AdView to
 * its container and loads an ad only when the purchase check returns false. It then wires up the
 * ImageAdapter and the click listener. The TextToSpeech engine created there is shut down in
 * onDestroyView. loadBanner uses getAdSize to size the banner to the screen width in dp.
 */
package com.qualenex.apps.englishkidslearning;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class DomesticFragment extends Fragment{
	
	View view;
	GridView gridView;
	TextToSpeech textToSpeech;
	ImageAdapter imageAdapter;
	String[] stringanimal;
	TypedArray imageanimal;

	private AdView adView;
	private FrameLayout adContainerView;
	public DomesticFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view=inflater.inflate(R.layout.fragment_domestic, container, false);

		adContainerView = view.findViewById(R.id.adView_container);

// Initialize the Ad View
		adView = new AdView(getActivity());
		adView.setAdUnitId(getString(R.string.banner));
		// The AdView goes into the container even when no ad is loaded into it afterwards.
		adContainerView.addView(adView);

// Load the banner ad
		try {
			// If the purchase check throws, the exception is swallowed and loadBanner is never
			// called.
			if(MainActivity.bp.isPurchased("noads.englishkidslearning"))
			{}else{
				loadBanner();
			}
		}catch (Exception e)
		{}
		// Images and captions are separate arrays matched by index. ImageAdapter counts its rows
		// from the captions, so the image array needs at least as many entries as the captions
		// array.
		imageanimal=getResources().obtainTypedArray(R.array.domestic);
		stringanimal=getResources().getStringArray(R.array.domestic1);

		gridView=view.findViewById(R.id.griddata);
		textToSpeech=new TextToSpeech(getActivity(),new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The language is set only after the engine reports a status other than ERROR.
				if (status != TextToSpeech.ERROR) {
					textToSpeech.setLanguage(Locale.US);
				}
			}

		});

		imageAdapter=new ImageAdapter(getActivity(),imageanimal,stringanimal);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Animation animzoom= AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
				view.setAnimation(animzoom);
				// position indexes the captions array directly, in the same order as the adapter
				// rows.
				String toSpeak = stringanimal[position];
				// QUEUE_FLUSH drops any speech still playing, so only the latest tap is heard.
				textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		// The engine created in onCreateView is shut down here, together with the view it served.
		textToSpeech.shutdown();
		super.onDestroyView();
	}

	private void loadBanner() {
// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();

// Get the adaptive ad size.
		AdSize adSize = getAdSize();
// Set the adaptive ad size to the ad view.
		adView.setAdSize(adSize);

// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	private AdSize getAdSize() {
// Determine the screen width (less decorations) to use for the ad width.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to dp, the width the adaptive banner size takes. For example, 1080 px at
		// density 3.0 gives 360 dp.
		int adWidth = (int) (widthPixels / density);

// Return the adaptive banner ad size.
		return AdSize.getCurrentOrientationBannerAdSizeWithWidth(getActivity(), adWidth);
	}

}
