/*
 * Plays one looping background track at a time plus fire-and-forget sound effects, with a shared
 * on/off switch and separate volumes for music and sounds. The enabled flag only gates starting
 * playback. pause(), resume() and stopMusic() act on the current track either way, and
 * setEnabled(false) does not stop a track that is already playing.
 */
package com.welvimex.popStar;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class GamePlayer implements Disposable {
    public static GamePlayer create() {
        return new GamePlayer();
    }

    /**
     * Both volumes start at 1, the top of libGDX's 0 to 1 range; the setters store any value as
     * given, without clamping.
     */
    private float
            soundVolume = 1,
            musicVolume = 1;

    private boolean enabled = true;

    private Music playingMusic;

    private GamePlayer() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 播放音频
     */
    public void playMusic(Music music) {
        // Calling again with the track already held only restarts it if it is not playing, so it
        // keeps its position. After stopMusic() the reference is null, so the same track then
        // starts from the beginning.
        if (enabled) {
            if (Game.exist(music)) {
                // 如果音频相等
                if (playingMusic == music) {
                    if (playingMusic.isPlaying() == false) {
                        playingMusic.play();
                    }

                } else {
                    // The old track is stopped and forgotten before the new one is set up, so only
                    // one track plays at a time.
                    stopMusic();
                    playingMusic = music;
                    playingMusic.setLooping(true);// 循环播放
                    playingMusic.setVolume(musicVolume);// 音量
                    playingMusic.play();// 播放
                }
            }

        }
    }

    /**
     * 停止播放
     */
    public void stopMusic() {
        if (Game.exist(playingMusic)) {
            playingMusic.stop();
            playingMusic = null;
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (Game.exist(playingMusic)) {
            playingMusic.pause();
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (Game.exist(playingMusic)) {
            if (playingMusic.isPlaying() == false) {
                playingMusic.play();
            }
        }
    }

    /**
     * 播放声音
     */
    public void playSound(Sound sound) {
        if (enabled) {
            sound.play(soundVolume);
        }
    }

    public void setSoundVolume(float soundVolume) {
        this.soundVolume = soundVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
        if (Game.exist(playingMusic)) {
            playingMusic.setVolume(musicVolume);
        }
    }

    /**
     * Only stops the track. The Music object belongs to GameAssets and is freed by
     * GameAssets.dispose().
     */
    @Override
    public void dispose() {
        if (Game.exist(playingMusic)) {
            playingMusic.stop();
            playingMusic = null;
        }
    }
}
