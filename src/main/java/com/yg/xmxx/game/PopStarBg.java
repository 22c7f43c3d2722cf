/*
 * Stretches the bg_popstar texture over the whole screen every frame, ignoring parentAlpha and the
 * actor's own position.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

/**
 * 星星背景
 * */
public class PopStarBg extends Actor {
	
	private Texture bg_popstar;
	
	public PopStarBg() {
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		bg_popstar = Game.assets.bg_popstar;
	}
	
	/**绘制*/
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg_popstar, 0, 0, MainActivity.width, MainActivity.height);
	}
	
	
	
}
