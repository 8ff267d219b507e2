/*
 * Plays the memory game through its package-visible fields under Robolectric. Each card is a
 * ViewFlipper whose displayed child 0 is the back and 1 the face, and a tap is
 * gridView.performItemClick on it. Time moves only when the main looper is idled, so the 300 ms
 * compare and the 400 ms round change can be stepped to the millisecond. partner reads a card's
 * match from values, so pairing does not depend on where the cards lie.
 */
package com.qualenex.apps.englishkidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryGameActivityTest {
    private MemoryGameActivity game;

    @Before
    public void startGame() {
        // Every sound source is given a 100 ms duration and no preparation delay, so the shadow
        // player can prepare and play each sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        game = Robolectric.setupActivity(MemoryGameActivity.class);
    }

    private ViewFlipper card(int position) {
        return (ViewFlipper) game.gridView.getChildAt(position);
    }

    private void tap(int position) {
        game.gridView.performItemClick(card(position), position, 0);
    }

    private void waitMs(long ms) {
        // Runs every main-looper task due within ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int partner(int position) {
        for (int k = 0; k < game.values.length; k++) {
            // Two cards match when their values are equal; the first other index with the same
            // value is returned.
            if (k != position && game.values[k].equals(game.values[position])) {
                return k;
            }
        }
        throw new AssertionError("no partner for " + position);
    }

    /** Picasso decodes the face on its own threads and hands it on after a delay of the clock. */
    private ImageView face(int position) throws InterruptedException {
        ImageView face = card(position).findViewById(R.id.imageView2);
        // Alternates real sleep, for the decode threads, with looper time, for the posted result,
        // up to 200 rounds; if still empty after about 2 s, the colour check fails.
        for (int k = 0; k < 200 && face.getDrawable() == null; k++) {
            Thread.sleep(10);
            waitMs(10);
        }
        return face;
    }

    @Test
    public void roundStartsWithTwentyFaceDownCards() throws InterruptedException {
        assertEquals("Match a Pair of Birds", game.textView1.getText().toString());
        assertEquals(20, game.gridView.getChildCount());
        for (int k = 0; k < 20; k++) {
            assertEquals(0, card(k).getDisplayedChild());
        }
        tap(12);
        assertEquals(1, card(12).getDisplayedChild());
        // Expects the toucan at position 12 of the first round, so that round's layout must not
        // change between runs.
        assertEquals(MainActivityTest.colour(game.getResources().getDrawable(R.drawable.toucan, null)),
                MainActivityTest.colour(face(12).getDrawable()));
    }

    @Test
    public void matchedPairStaysFaceUpAndIgnoresLaterTaps() {
        tap(0);
        tap(partner(0));
        waitMs(300);

        assertEquals(1, card(0).getDisplayedChild());
        assertEquals(1, card(partner(0)).getDisplayedChild());
        // After a match, mediaPlayer holds a player set to sound_match.
        assertEquals(R.raw.sound_match, shadowOf(game.mediaPlayer).getSourceResId());

        // A tap on a matched card does not count: the next card alone is not compared.
        tap(0);
        tap(1);
        waitMs(300);
        assertEquals(1, card(1).getDisplayedChild());
        assertEquals(1, card(0).getDisplayedChild());
    }

    @Test
    public void thirdCardWaitsForTheCompare() {
        tap(0);
        tap(partner(0));
        // A third tap before the 300 ms compare has run is ignored, so card 1 stays face down.
        tap(1);
        waitMs(300);
        assertEquals(0, card(1).getDisplayedChild());
    }

    @Test
    public void missedPairTurnsBackAfter300ms() {
        tap(0);
        tap(1);
        // At 299 ms the compare has not yet run: the cards are still face up and no sound player
        // exists.
        waitMs(299);
        assertEquals(1, card(0).getDisplayedChild());
        assertNull(game.mediaPlayer);

        // One more millisecond reaches the 300 ms delay, which turns both cards back and plays
        // sound_notmatch.
        waitMs(1);
        assertEquals(0, card(0).getDisplayedChild());
        assertEquals(0, card(1).getDisplayedChild());
        assertEquals(R.raw.sound_notmatch, shadowOf(game.mediaPlayer).getSourceResId());
    }

    @Test
    public void openCardTappedAgainIsNotTheSecondCard() {
        tap(1);
        // A second tap on the open card is not taken as its pair, so nothing is compared and the
        // card stays up.
        tap(1);
        waitMs(300);
        assertEquals(1, card(1).getDisplayedChild());

        // Card 2 then becomes the second card; it differs from card 1, so both turn back after 300
        // ms.
        tap(2);
        waitMs(300);
        assertEquals(0, card(1).getDisplayedChild());
        assertEquals(0, card(2).getDisplayedChild());
    }

    @Test
    public void finishedRoundPlaysRightAndStartsTheNextInTurn() {
        // After the first round, rounds go Shapes, Flowers, Animals, Birds in turn, each with the
        // listed face at images[0].
        String[] titles = {"Shapes", "Flowers", "Animals", "Birds"};
        int[] firstFaces = {R.drawable.circle, R.drawable.marigoldgame, R.drawable.liongame, R.drawable.penguin};
        for (int round = 0; round < titles.length; round++) {
            for (int k = 0; k < 20; k++) {
                // Only face-down cards are opened, each with its partner and 300 ms for the
                // compare, so one sweep matches every pair.
                if (card(k).getDisplayedChild() == 0) {
                    tap(k);
                    tap(partner(k));
                    waitMs(300);
                }
            }
            // The final match plays right on mediaPlayer1, not on mediaPlayer.
            assertEquals(R.raw.right, shadowOf(game.mediaPlayer1).getSourceResId());
            // At 399 ms the finished round is still face up; at 400 ms the next is dealt face down
            // with its new title.
            waitMs(399);
            assertEquals(1, card(0).getDisplayedChild());

            waitMs(1);
            assertEquals("Match a Pair of " + titles[round], game.textView1.getText().toString());
            assertEquals(firstFaces[round], game.images[0]);
            assertEquals(0, card(0).getDisplayedChild());
        }
    }

    @Test
    public void backFinishesAndDropsThePendingCompare() {
        tap(0);
        tap(1);
        waitMs(300);
        tap(2);
        tap(3);
        // Back is pressed while cards 2 and 3 still wait for their compare.
        game.onBackPressed();
        waitMs(300);

        assertTrue(game.isFinishing());
        // Card 2 is still face up after 300 ms, so the pending compare never ran, and the player
        // has reached END.
        assertEquals(1, card(2).getDisplayedChild());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mediaPlayer).getState());
    }
}
