/*
 * Shows one sticker full size, chosen by the grid index passed in the launching intent, and lets
 * the user share it. onCreate fills a 90-slot table of drawable ids, loads a banner ad and an
 * interstitial, and looks up the image for the "position" extra. The share button reads the same
 * table through the position field. The interstitial is shown from its load listener, so it
 * appears on its own once loading finishes.
 */
package com.zentatra.stickers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DisplayActivity extends Activity {

	/**
	 * Maps a grid index to a drawable resource id. It must match the ImageAdapter table in
	 * MainActivity slot for slot, because the index that was tapped there is used to look up here.
	 * Any slot left unassigned would stay 0.
	 */
	int[] cartoons = new int[90];
	/**
	 * Set once in onCreate and read again later by the share click handler.
	 */
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_activity);
		// Only the index matters, not the order of these writes. Flowers fill 0–17, slot 18 holds
		// one smile, anim fills 19–36, cake 37–54, creature 55–72 and smile 73–89, so all 90 slots
		// get a value.
		cartoons[37] = R.drawable.cake_1;
		cartoons[38] = R.drawable.cake_14;
		cartoons[39] = R.drawable.cake_9;
		cartoons[40] = R.drawable.cake_15;
		cartoons[41] = R.drawable.cake_16;
		cartoons[42] = R.drawable.cake_2;
		cartoons[43] = R.drawable.cake_29;
		cartoons[44] = R.drawable.cake_3;
		cartoons[45] = R.drawable.cake_30;
		cartoons[46] = R.drawable.cake_31;
		cartoons[47] = R.drawable.cake_32;
		cartoons[48] = R.drawable.cake_33;
		cartoons[49] = R.drawable.cake_35;
		cartoons[50] = R.drawable.cake_37;
		cartoons[51] = R.drawable.cake_4;
		cartoons[52] = R.drawable.cake_6;
		cartoons[53] = R.drawable.cake_7;
		cartoons[54] = R.drawable.cake_8;
		cartoons[19] = R.drawable.anim_1;
		cartoons[20] = R.drawable.anim_2;
		cartoons[21] = R.drawable.anim_3;
		cartoons[22] = R.drawable.anim_4;
		cartoons[23] = R.drawable.anim_5;
		cartoons[24] = R.drawable.anim_4;
		cartoons[25] = R.drawable.anim_7;
		cartoons[26] = R.drawable.anim_8;
		cartoons[27] = R.drawable.anim_9;
		cartoons[28] = R.drawable.anim_10;
		cartoons[29] = R.drawable.anim_11;
		cartoons[30] = R.drawable.anim_12;
		cartoons[31] = R.drawable.anim_13;
		cartoons[32] = R.drawable.anim_14;
		cartoons[33] = R.drawable.anim_15;
		cartoons[34] = R.drawable.anim_16;
		cartoons[35] = R.drawable.anim_4;
		cartoons[36] = R.drawable.anim_18;
		cartoons[55] = R.drawable.creature_1;
		cartoons[56] = R.drawable.creature_2;
		cartoons[57] = R.drawable.creature_3;
		cartoons[58] = R.drawable.creature_4;
		cartoons[59] = R.drawable.creature_5;
		cartoons[60] = R.drawable.creature_6;
		cartoons[61] = R.drawable.creature_7;
		cartoons[62] = R.drawable.creature_8;
		cartoons[63] = R.drawable.creature_9;
		cartoons[64] = R.drawable.creature_10;
		cartoons[65] = R.drawable.creature_11;
		cartoons[66] = R.drawable.creature_12;
		cartoons[67] = R.drawable.creature_13;
		cartoons[68] = R.drawable.creature_14;
		cartoons[69] = R.drawable.creature_15;
		cartoons[70] = R.drawable.creature_16;
		cartoons[71] = R.drawable.creature_17;
		cartoons[72] = R.drawable.creature_18;
		cartoons[0] = R.drawable.flowers_1;
		cartoons[1] = R.drawable.flowers_2;
		cartoons[2] = R.drawable.flowers_3;
		cartoons[3] = R.drawable.flowers_4;
		cartoons[4] = R.drawable.flowers_5;
		cartoons[5] = R.drawable.flowers_6;
		cartoons[6] = R.drawable.flowers_7;
		cartoons[7] = R.drawable.flowers_8;
		cartoons[8] = R.drawable.flowers_9;
		cartoons[9] = R.drawable.flowers_10;
		cartoons[10] = R.drawable.flowers_11;
		cartoons[11] = R.drawable.flowers_12;
		cartoons[12] = R.drawable.flowers_13;
		cartoons[13] = R.drawable.flowers_14;
		cartoons[14] = R.drawable.flowers_15;
		cartoons[15] = R.drawable.flowers_16;
		cartoons[16] = R.drawable.flowers_17;
		cartoons[17] = R.drawable.flowers_18;
		cartoons[73] = R.drawable.smile_1;
		cartoons[74] = R.drawable.smile2;
		cartoons[75] = R.drawable.smille_3;
		cartoons[76] = R.drawable.smille_4;
		cartoons[77] = R.drawable.smile_5;
		cartoons[78] = R.drawable.smile_6;
		cartoons[79] = R.drawable.smile_7;
		cartoons[80] = R.drawable.smile_8;
		cartoons[81] = R.drawable.smile_9;
		cartoons[82] = R.drawable.smile_10;
		cartoons[83] = R.drawable.smile_11;
		cartoons[84] = R.drawable.smile_12;
		cartoons[85] = R.drawable.smile_13;
		cartoons[86] = R.drawable.smile_14;
		cartoons[87] = R.drawable.smile_15;
		cartoons[88] = R.drawable.smile_16;
		cartoons[89] = R.drawable.smile_17;
		cartoons[18] = R.drawable.smile_18;

		// The banner request is sent before the connectivity check. When there is no network, the
		// view is set to GONE, so it takes no layout space, but the request has already been made.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		if (!Network.isNetworkAvailable(getApplicationContext()))
			mAdView.setVisibility(View.GONE);

		// The interstitial is built and given its unit id from a string resource before
		// requestNewInterstitial calls loadAd on it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd
				.setAdUnitId(getResources().getString(R.string.inter_id));
		requestNewInterstitial();
		// The ad is shown the moment it finishes loading, with no user action, so one can appear
		// each time this activity is created.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});

		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 when the key is missing, which shows slot 0. A null extras
		// bundle would throw a NullPointerException here. A value outside 0..89 throws
		// ArrayIndexOutOfBoundsException on the next line.
		position = extras.getInt("position");
		imageView.setImageResource(cartoons[position]);

		// The share button is made focusable and takes focus as soon as the screen opens.
		Button button = (Button) findViewById(R.id.button2);
		button.setFocusable(true);
		button.setFocusableInTouchMode(true);
		button.requestFocus();

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The image is shared by URI and not by file, so receiving apps get a stream that
				// points into this package's resources.
				Intent shareintent = new Intent(Intent.ACTION_SEND);
				shareintent.setType("image/*");
				Uri uri = Uri.parse("android.resource://" + getPackageName()
						+ "/" + cartoons[position]);
				shareintent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(shareintent, "share using"));
			}
		});

	}

	/**
	 * Declared here but assigned in onCreate. The anonymous listener reaches it through the
	 * activity instance.
	 */
	InterstitialAd mInterstitialAd;

	/**
	 * Builds a default request and starts an asynchronous load. The result comes back through the
	 * AdListener that onCreate installs.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

}
