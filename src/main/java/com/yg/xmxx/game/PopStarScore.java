/*
 * Holds the running game's level, score and target and draws them with the stored best score.
 * start moves to the next level and sets the target to 2000 times the level less 1000. addScore
 * raises the best score in Game.setting as soon as the score passes it. saveData and loadSaveData
 * move level and score to and from the settings, and the target is worked out again on load.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvimex.popStar.Game;

/**
 * 分数: the level, the score and the level's target, drawn in the top band with the best score.
 */
public class PopStarScore extends Actor {
	
	/**关卡*/
	private int level;
	/**分数*/
	private long score;
	/**目标分数*/
	private long target;
	
	private BitmapFont white_font;
	
	public PopStarScore() {
		white_font = Game.assets.white_font;
	}
	
	public void reset() {
		// The target is left as it was until start or loadSaveData sets it.
		level = 0;
		score = 0;
	}
	
	/**下一关*/
	public void start() {
		level++;
		// Level 1 wants 1000 and level 2 wants 3000; the 2000L keeps the product in long
		// arithmetic.
		target = 2000L * level - 1000;
		Game.player.playSound(Game.assets.sound_readygo);
	}
	
	/**强制通关, 开始下一关*/
	public void forcedPass() {
		// A new grid comes first, then start raises the level; the score carries over.
		PopStar.starWorld.reset();
		start();
	}
	
	/**加分, 超过最高分时保存*/
	public void addScore(long sum) {
		score += sum;
		if (score > Game.setting.getBestScore()) {
			Game.setting.saveBestScore(score);
		}
	}
	
	public boolean isTargetReached() {
		return score >= target;
	}
	
	public void saveData() {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
	}
	
	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
		target = 2000L * level - 1000;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Best score, level and target use the small scale; the score below them uses the larger
		// one.
		white_font.getData().setScale(0.8f);
		white_font.draw(batch, "最高分:" + Game.setting.getBestScore(), 70, 785);
		white_font.draw(batch, "关卡:" + level, 20, 740);
		white_font.draw(batch, "目标:" + target, 130, 740);
		white_font.getData().setScale(1.2f);
		white_font.draw(batch, "" + score, 20, 710);
	}
	
}
