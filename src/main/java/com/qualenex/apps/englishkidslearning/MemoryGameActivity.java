/*
 * Runs a pair-matching memory game on a grid of face-down cards. It cycles through four rounds of
 * twenty cards, with pictures in bigimgarr and match keys in bigvaluesarr. nextRound chooses the
 * row, resets the per-round lists and sets a new CustomGridAdapter. onItemClick flips cards, and
 * once two are open a delayed Runnable calls comparecards, which checks their keys, records
 * matches in contains and leads to a sound. When contains covers every position, another delayed
 * call starts the next round. The Handler, the Runnable field r and both MediaPlayers are shared
 * by these steps, and onBackPressed clears them.
 */
package com.qualenex.apps.englishkidslearning;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

public class MemoryGameActivity extends Activity implements OnItemClickListener {
    GridView gridView;
    ArrayList<ViewFlipper> flippers;
    /**
     * openPositions holds the positions flipped in the current turn, in click order. contains
     * holds every position already matched in this round.
     */
    ArrayList<Integer> openPositions,contains;
    boolean isMatch;
    TextView textView,textView1;
    Handler handler;
    Runnable r;
    MediaPlayer mediaPlayer,mediaPlayer1;
    /**
     * height is the card height in pixels handed to the adapter. count indexes titles, and
     * currentItem indexes the image and key rows.
     */
    int openCards = 0,currentItem=0,height,count=0;
    private CustomGridAdapter customGridAdapter;
    int[] images;
    String[] values;
    String[] titles={"Match a Pair of Birds","Match a Pair of Shapes","Match a Pair of Flowers","Match a Pair of Animals"};
    /**
     * Each row holds twenty drawables, each placed twice. Whether two cards match is decided by
     * bigvaluesarr, not by these drawables.
     */
    int[][] bigimgarr = {{
            R.drawable.liongame, R.drawable.el,
            R.drawable.dolphin, R.drawable.ti,
            R.drawable.cat, R.drawable.chimpanzee,
            R.drawable.rabitgame, R.drawable.liongame,
            R.drawable.chimpanzee, R.drawable.kangaroo,
            R.drawable.dolphin, R.drawable.camel,
            R.drawable.el, R.drawable.rabitgame,
            R.drawable.elephant, R.drawable.cat,
            R.drawable.ti, R.drawable.camel,
            R.drawable.elephant, R.drawable.kangaroo},
            {
                    R.drawable.penguin, R.drawable.pigeon,
                    R.drawable.robbin, R.drawable.sparrow,
                    R.drawable.kingfisher, R.drawable.owl,
                    R.drawable.swan, R.drawable.crow,
                    R.drawable.stork, R.drawable.penguin,
                    R.drawable.swan, R.drawable.pigeon,
                    R.drawable.toucan, R.drawable.crow,
                    R.drawable.owl, R.drawable.robbin,
                    R.drawable.sparrow, R.drawable.stork,
                    R.drawable.kingfisher, R.drawable.toucan},
            {
                    R.drawable.circle, R.drawable.hexagon,
                    R.drawable.parallelogram, R.drawable.triangle,
                    R.drawable.cone, R.drawable.hexagon,
                    R.drawable.cube, R.drawable.cylinder,
                    R.drawable.diamond, R.drawable.trapezoid,
                    R.drawable.parallelogram, R.drawable.circle,
                    R.drawable.cone, R.drawable.square,
                    R.drawable.triangle, R.drawable.cube,
                    R.drawable.cylinder, R.drawable.square,
                    R.drawable.trapezoid,R.drawable.diamond},
            {
                    R.drawable.marigoldgame, R.drawable.lilygame,
                    R.drawable.hibiscusgame, R.drawable.jasminegame,
                    R.drawable.tulip, R.drawable.snowdrop,
                    R.drawable.lotusgame, R.drawable.orchid,
                    R.drawable.pansy, R.drawable.morningglorygame,
                    R.drawable.lotusgame, R.drawable.marigoldgame,
                    R.drawable.snowdrop, R.drawable.tulip,
                    R.drawable.morningglorygame, R.drawable.orchid,
                    R.drawable.lilygame, R.drawable.jasminegame,
                    R.drawable.hibiscusgame,R.drawable.pansy}

    };

    /**
     * These keys follow bigimgarr row by row and position by position, and two cards match when
     * their strings are equal.
     */
    String[][] bigvaluesarr={
            {"animal39","animal10","animal46","animal42","animal48","animal2","animal38","animal39","animal2","animal33","animal46","animal34","animal10","animal38","animal11","animal48","animal42","animal34","animal11","animal33"},
            {"garud","salunkhi","chimanni","kabootar","khandya","kavala","kokilaa","bulbul","ghubad_owl","garud","kokilaa","salunkhi","shahamrug","bulbul","kavala","chimanni","kabootar","ghubad_owl","khandya","shahamrug"},
            {"circle","hexagon","triangle","parallelogram","rhombus","hexagon","octagon","rectangle","pentagon","square","triangle","circle","rhombus","ellipse","parallelogram","octagon","rectangle","ellipse","square","pentagon"},
            {"flower7","flower5","flower9","flower4","flower3","flower8","flower2","flower1","flower10","flower6","flower2","flower7","flower8","flower3","flower6","flower1","flower5","flower4","flower9","flower10"},

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_memory_game);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        textView1=findViewById(R.id.level);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        Log.e("screen height", String.valueOf(height));
        // Each card gets a seventh of the screen height plus 5 px. For example, 1920 px gives 274
        // + 5 = 279.
        height=(height/7)+5;

        gridView = findViewById(R.id.gridView1);

        handler = new Handler();

        nextRound();

    }

    public void nextRound() {
        gridView.setOnItemClickListener(this);
        try {
            // currentItem is advanced before use, so the first round plays row 1 and row 0 comes
            // after row 3. titles is indexed by count, which starts at 0 and wraps after 3, so the
            // titles line up with rows 1, 2, 3, 0.
            if (currentItem < bigimgarr.length - 1) {
                currentItem++;
            } else {
                currentItem = 0;
            }
            textView1.setText(titles[count]);
            if(count==3)
            {
                count=0;
            }else {
                count++;
            }
        }catch (Exception e)
        {}

        // The same row index is used for images and values, so each grid position lines up with
        // its key.
        images = bigimgarr[currentItem];
        values = bigvaluesarr[currentItem];

        // New lists drop the matches and open cards left from the previous round.
        contains = new ArrayList<Integer>();
        flippers = new ArrayList<ViewFlipper>();
        openPositions = new ArrayList<Integer>();

        customGridAdapter =new CustomGridAdapter(this,images,height);
        customGridAdapter.notifyDataSetChanged();
        gridView.setAdapter(customGridAdapter);
    }

    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {

        final ViewFlipper flipper=view.findViewById(R.id.flipper1);
        try {

            // A position that is already matched ignores the click, and its grid child is set to
            // not clickable.
            if (checkForposition(position)) {
                gridView.getChildAt(position).setClickable(false);
            } else {

                int displayedChild = flipper.getDisplayedChild();
                Log.e("Current flipper:", String.valueOf(displayedChild));


                // A card turns only while it shows child 0 and fewer than three cards are open.
                // The counter openCards tracks the open cards in the current turn.
                if (displayedChild == 0 && openCards < 3) {
                    flipper.setDisplayedChild(1);
                    flippers.add(flipper);
                    openPositions.add(position);
                    openCards++;
                    Log.e("Open cards:", String.valueOf(openCards));
                }

                // Two cards are open: block clicks and compare them after a short delay
                if (openCards == 2) {

                    gridView.setOnItemClickListener(null);

                    // r keeps the last posted Runnable so onBackPressed can remove it. The 300 ms
                    // delay leaves the second card visible before the compare.
                    handler.postDelayed(r = new Runnable() {

                        @Override
                        public void run() {

                            gridView.setOnItemClickListener(null);

                            // comparecards clears openPositions, which is replaced with a new list
                            // below anyway.
                            isMatch = comparecards(openPositions);
                            if (isMatch) {

                                // The old player is released before a new one is created, so only
                                // one match or mismatch player is held at a time.
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                                mediaPlayer = MediaPlayer.create(getApplicationContext(),
                                        R.raw.sound_match);
                                mediaPlayer.start();

                            } else {

                                // On a mismatch, every card opened in this turn flips back to
                                // child 0.
                                for (ViewFlipper v : flippers)
                                    v.setDisplayedChild(0);

                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }

                                mediaPlayer = MediaPlayer.create(getApplicationContext(),
                                        R.raw.sound_notmatch);
                                mediaPlayer.start();

                            }
                            // Resetting the turn state here opens the grid again for the next
                            // pair.
                            gridView.setOnItemClickListener(MemoryGameActivity.this);
                            flippers = new ArrayList<ViewFlipper>();
                            openPositions = new ArrayList<Integer>();
                            openCards = 0;

                        }

                    }, 300);

                }

            }
        }catch (Exception e)
        {
        }
        // Clicks stay blocked while two open cards wait for the compare.
        if (openCards < 2)
            gridView.setOnItemClickListener(MemoryGameActivity.this);
    }

    private boolean checkForposition(int position) {
        // Linear scan of contains, which holds at most one entry per grid position.
        for (int k = 0; k < contains.size(); k++) {
            if (position == contains.get(k))
                return true;
        }
        return false;
    }

    public boolean comparecards(ArrayList<Integer> positions) {

        boolean val = false;
        try {
            // The keys at the first two open positions decide the match. Any exception, such as
            // fewer than two positions, leads to the cleared list and a false result.
            if (values[positions.get(0)].equals(values[positions.get(1)])) {
                val = true;
            }
            if (val) {

                // Both positions are recorded, so later clicks on them are ignored through
                // checkForposition.
                contains.add(positions.get(0));
                contains.add(positions.get(1));

                Log.e("Contains list size: ", String.valueOf(contains.size()));

                // Every card is matched once contains holds one entry per position, twenty for
                // these rows. The next round starts through nextRound() 400 ms later.
                if (contains.size()  == images.length) {

                    if (mediaPlayer1 != null) {
                        mediaPlayer1.release();
                    }
                    // The round-complete sound uses its own player, so it does not cut off the
                    // match sound played through mediaPlayer.
                    mediaPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.right);
                    mediaPlayer1.start();


                    handler.postDelayed(r = new Runnable() {

                        @Override
                        public void run() {

                            nextRound();
                        }

                    }, 400);

                }

                positions.clear();
                return true;
            }

        }catch (Exception e)
        {}
        positions.clear();
        return false;
    }

    @Override
    public void onBackPressed() {
        System.gc();
        super.onBackPressed();
        // Removes the Runnable last stored in r, which is the pending compare or next-round step.
        if (handler != null)
            handler.removeCallbacks(r);
        if(mediaPlayer!=null)
        {
            mediaPlayer.release();
        }
        if(mediaPlayer1!=null)
        {
            mediaPlayer1.release();
        }


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
