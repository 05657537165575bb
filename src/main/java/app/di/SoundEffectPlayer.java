/*
 * Loads five arcade sound samples into a SoundPool limited to two streams and set up for game
 * sonification. It plays the insert-coin sample once, as soon as that sample finishes loading. The
 * other four sample ids are only stored here.
 */
package app.di;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import dralalio.launcher.R;

public final class SoundEffectPlayer implements SoundPool.OnLoadCompleteListener {

    public final SoundPool soundPool;

    public final int insertCoinSoundId;
    public final int gameOverSoundId;
    public final int startSoundId;
    public final int blipSoundId1;
    public final int blipSoundId2;

    public SoundEffectPlayer(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attributes).build();
        // The listener is registered before any load call, so completions of the loads below reach
        // onLoadComplete.
        this.soundPool.setOnLoadCompleteListener(this);
        this.insertCoinSoundId = soundPool.load(context, R.raw.arcade_game_insert_coin, 1);
        this.startSoundId = soundPool.load(context, R.raw.arcade_game_start, 1);
        this.blipSoundId1 = soundPool.load(context, R.raw.arcade_game_blip_1, 1);
        this.blipSoundId2 = soundPool.load(context, R.raw.arcade_game_blip_2, 1);
        this.gameOverSoundId = soundPool.load(context, R.raw.arcade_game_game_over, 1);
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Only the insert-coin sample triggers playback; completions for the other four are
        // ignored.
        if (this.insertCoinSoundId == sampleId) {
            if (status == 0) {
                // Status 0 means the load succeeded. The sample then plays at full volume on both
                // channels, priority 1, with loop 0 (play once) and rate 1.0.
                soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }

}
