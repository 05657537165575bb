/*
 * Coroutine body that plays one arcade sound effect. create copies the captured controller, sound
 * type, volume and rate into a fresh instance bound to the given continuation. invoke builds that
 * instance and runs invokeSuspend once. invokeSuspend has no suspension point, so it finishes in
 * that single call and returns Unit. The sound type picks one of five preloaded sound ids, and
 * volume works as a left-right balance.
 */
package app.di;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SoundEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArcadeGameController soundSet;
    public final int soundType;
    public final float volume;
    public final float rate;

    public SoundEffectCoroutine(ArcadeGameController soundSet, int soundType, float volume, float rate, Continuation completion) {
        super(2, completion);
        this.soundSet = soundSet;
        this.soundType = soundType;
        this.volume = volume;
        this.rate = rate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own copy, so one lambda can be launched several times without
        // sharing a continuation.
        return (Continuation<Unit>) (Continuation) (new SoundEffectCoroutine(this.soundSet, this.soundType, this.volume, this.rate, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SoundEffectCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failed result, the failure is rethrown here before
        // any sound is played.
        ResultKt.throwOnFailure(result);
        SoundEffectPlayer soundEffectPlayer = this.soundSet.soundPlayer;
        // With no player attached, the coroutine does nothing and still completes normally with
        // Unit.
        if (soundEffectPlayer != null) {
            float volume = this.volume;
            float rate = this.rate;
            int soundId;
            // The switch works on the index that ColorMode.decrement returns for soundType. Any
            // index outside 0 to 4 throws NoWhenBranchMatchedException instead of playing a sound.
            switch (ColorMode.decrement(this.soundType)) {
                case 0:
                    soundId = soundEffectPlayer.insertCoinSoundId;
                    break;
                case 1:
                    soundId = soundEffectPlayer.startSoundId;
                    break;
                case 2:
                    soundId = soundEffectPlayer.blipSoundId1;
                    break;
                case 3:
                    soundId = soundEffectPlayer.blipSoundId2;
                    break;
                case 4:
                    soundId = soundEffectPlayer.gameOverSoundId;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The left channel gets the remainder of the right channel's volume
            float leftVolume = 1.0F - volume;
            // SoundPool.play takes the sound id, left volume, right volume, priority, loop count
            // and rate. For example, volume 0.3 gives left 0.7 and right 0.3, and priority 0 with
            // loop 0 plays the sound once.
            soundEffectPlayer.soundPool.play(soundId, leftVolume, volume, 0, 0, rate);
        }

        return Unit.INSTANCE;
    }
}
