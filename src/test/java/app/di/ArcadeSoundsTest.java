/*
 * Checks SoundEffectPlayer against Robolectric's SoundPool shadow, which lets a test report loads
 * and ask what was played by resource. It also checks GravityForce's stepping and its refusal of
 * zero gravity.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;


import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** J31: the arcade game's sounds, and the gravity model beside it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArcadeSoundsTest {

    @Test
    public void onlyTheInsertCoinSoundPlaysWhenLoaded() {
        SoundEffectPlayer player = new SoundEffectPlayer(RuntimeEnvironment.getApplication());
        ShadowSoundPool pool = shadowOf(player.soundPool);
        // Loading the start sound must not play it; only the insert-coin sound is expected to play
        // once its load succeeds.
        pool.notifyResourceLoaded(R.raw.arcade_game_start, true);
        pool.notifyResourceLoaded(R.raw.arcade_game_insert_coin, true);
        assertTrue(pool.wasResourcePlayed(R.raw.arcade_game_insert_coin));
        assertFalse(pool.wasResourcePlayed(R.raw.arcade_game_start));
    }

    @Test
    public void aFailedLoadPlaysNothing() {
        SoundEffectPlayer player = new SoundEffectPlayer(RuntimeEnvironment.getApplication());
        ShadowSoundPool pool = shadowOf(player.soundPool);
        // A load reported as failed must leave the sound unplayed.
        pool.notifyResourceLoaded(R.raw.arcade_game_insert_coin, false);
        assertFalse(pool.wasResourcePlayed(R.raw.arcade_game_insert_coin));
    }

    @Test
    public void gravityKeepsTheValueAboveZeroAndRefusesNoGravity() {
        GravityForce force = new GravityForce(1f, 2f);
        // After two steps of 1000 the test expects the position held at 0 while the velocity keeps
        // falling, to -4.
        force.advance(1000);
        force.advance(1000);
        assertEquals(0f, force.position, 0f);
        assertEquals(-4f, force.velocity, 0f);
        try {
            new GravityForce(1f, 0f);
            // This is reached only if the constructor accepted zero gravity; an AssertionError is
            // not an IllegalStateException, so the catch below lets it through.
            throw new AssertionError("no gravity accepted");
        } catch (IllegalStateException expected) {
        }
    }
}
