/*
 * Checks the launcher screen under Robolectric with native graphics. MainActivity must hold a
 * DomesticFragment, and each grid cell must pair the name at index k of domestic1 with the picture
 * at index k of domestic. A tap speaks and zooms a cell, the banner shows or hides by the "no ads"
 * purchase, and Adapter and CustomList give one picture per position. Pictures are compared by the
 * colour of their centre pixel. Each test sets up its own activity, and each onCreate replaces the
 * static MainActivity.bp.
 */
package com.qualenex.apps.englishkidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** The colour at the centre of a drawable: each placeholder picture is one solid colour. */
    static int colour(Drawable drawable) {
        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable, such
        // as a shape or vector, so the test fails there instead of comparing.
        BitmapDrawable bitmap = (BitmapDrawable) drawable;
        // Integer division picks the middle pixel: for a 100 by 60 bitmap that is (50, 30).
        return bitmap.getBitmap().getPixel(bitmap.getBitmap().getWidth() / 2, bitmap.getBitmap().getHeight() / 2);
    }

    private static int colour(Resources resources, int drawable) {
        // A null theme loads the drawable without resolving theme attributes.
        return colour(resources.getDrawable(drawable, null));
    }

    @Test
    public void startShowsDomesticGridAndOpensMemoryGame() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DomesticFragment);
        // noBannerLoadsWhenNoAdsBought overrides isPurchased for this same product id to get the
        // opposite case.
        assertFalse(MainActivity.bp.isPurchased("noads.englishkidslearning"));
        // performClick runs the listener set in onCreate; Robolectric records the Intent instead
        // of starting the activity, so getNextStartedActivity returns it.
        main.findViewById(R.id.memorygame).performClick();
        assertEquals(MemoryGameActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsEachNameWithItsPicture() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.griddata);
        String[] names = main.getResources().getStringArray(R.array.domestic1);

        assertEquals(6, names.length);
        // getChildCount counts only cells that were laid out, so this also checks that all six
        // cells are on screen after setupActivity.
        assertEquals(names.length, grid.getChildCount());
        for (int k = 0; k < names.length; k++) {
            View cell = grid.getChildAt(k);
            assertEquals(names[k], ((TextView) cell.findViewById(R.id.txt_view2)).getText().toString());
            // Cell k must show the k-th drawable of the domestic array, so the two arrays must be
            // kept in the same order.
            assertEquals(colour(main.getResources().obtainTypedArray(R.array.domestic).getDrawable(k)),
                    colour(((ImageView) cell.findViewById(R.id.img_view2)).getDrawable()));
        }
    }

    @Test
    public void tapZoomsTheCellAndSpeaksItsName() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.griddata);

        // Position 3 is the fourth entry; the assertion below expects "Horse", so this depends on
        // the order of domestic1.
        grid.performItemClick(grid.getChildAt(3), 3, 0);

        TextToSpeech speech = ((DomesticFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.container)).textToSpeech;
        assertEquals("Horse", shadowOf(speech).getLastSpokenText());
        // QUEUE_FLUSH means a new tap cuts off the name still being spoken instead of queuing
        // after it.
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(speech).getQueueMode());
        // Only the kind of animation is checked, not its scale factors or duration.
        assertTrue(grid.getChildAt(3).getAnimation() instanceof ScaleAnimation);
    }

    @Test
    public void bannerLoadsAtScreenWidthWhenNoAdsNotBought() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FrameLayout container = main.findViewById(R.id.adView_container);
        AdView ad = (AdView) container.getChildAt(0);

        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ad.getText().toString());
        // loadAd sets the layout width to round(widthDp × density), and the measured width checks
        // it after layout; both must come back to the screen width in pixels.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, ad.getLayoutParams().width);
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, ad.getWidth());
    }

    @Test
    public void noBannerLoadsWhenNoAdsBought() {
        // create() alone runs onCreate, which makes its own bp; the override is put in after it
        // and before start and resume, so the banner that this test expects hidden is decided
        // against the override.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity.bp = new BillingProcessor(controller.get(), null, null) {
            @Override
            public boolean isPurchased(String productId) {
                return productId.equals("noads.englishkidslearning");
            }
        };
        controller.start().resume().visible();
        FrameLayout container = controller.get().findViewById(R.id.adView_container);

        // An AdView stays GONE until loadAd, so GONE shows loadAd was never called, and a height
        // of 0 shows the banner takes no room.
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        assertEquals(0, container.getHeight());
    }

    @Test
    public void adapterShowsEachPictureOfTheArray() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Adapter adapter = new Adapter(main, main.getResources().obtainTypedArray(R.array.domestic));
        GridView grid = new GridView(main);

        assertEquals(6, adapter.getCount());
        // Index 5, the last of the six, must be the camel.
        ImageView cell = (ImageView) adapter.getView(5, null, grid);
        assertEquals(colour(main.getResources(), R.drawable.camel), colour(cell.getDrawable()));
        // Passing the earlier cell as convertView checks that a reused view is rebound to position
        // 2, the cow, rather than keeping the camel.
        assertEquals(colour(main.getResources(), R.drawable.cow),
                colour(((ImageView) adapter.getView(2, cell, grid)).getDrawable()));
    }

    @Test
    public void customListShowsOneImagePerRow() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Images and names are given separately; row 1 must take the second image, the horse.
        CustomList list = new CustomList(main, new Integer[] {R.drawable.cat, R.drawable.horse});
        list.add("Cat");
        list.add("Horse");
        ViewGroup parent = new ListView(main);

        assertEquals(2, list.getCount());
        assertEquals(colour(main.getResources(), R.drawable.horse),
                colour(((ImageView) list.getView(1, null, parent)).getDrawable()));
    }
}
