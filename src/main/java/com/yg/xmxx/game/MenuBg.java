/*
 * Draws the menu background texture stretched over the whole screen from the origin, ignoring the
 * actor's own position and the parent's alpha.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

public class MenuBg extends Actor {
	
	private Texture bg_menu;
	
	public MenuBg(){
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		bg_menu = Game.assets.bg_menu;
	}
	
	public void draw(Batch batch, float parentAlpha){
		batch.draw(bg_menu, 0, 0, MainActivity.width, MainActivity.height);
	}
	
}
