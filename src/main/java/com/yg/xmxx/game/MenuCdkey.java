/*
 * Shows a modal code-entry dialog: a full-screen shadow, panel, title and wrapped prompt are drawn
 * by hand, with a close button as the only child. Text entry is left to the platform layer:
 * attaching the group asks MainActivity to show its input, and detaching, as the close button
 * does, asks it to hide it.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

public class MenuCdkey extends Group {

	private Texture shadow;
	private BitmapFont black_font;
	private Texture cdkey_bg;
	private Texture title_bg;
	private Texture title_cdkey;

	private Texture text_bg;

	private Button close;

	private Button lingqu;

	private ClickListener listener;

	private String text_1 = "请在下方输入获得的兑换码然后点击领取按钮即可取回购买的钻石。";
	private String text_2 = "输入内容测试:";
	
	public MenuCdkey(){
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		shadow = Game.assets.dialog_shadow;
		black_font = Game.assets.black_font;
		cdkey_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_cdkey = Game.assets.dialog_title_cdkey;
		text_bg = Game.assets.dialog_text_bg;
		
		initButton();
	}
	
	private void initButton(){
		listener = new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				Actor listenerActor = event.getListenerActor();
				if(listenerActor == close){
					remove();
				}
			}
		};
		
		TextureRegionDrawable close_up = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(close_up, close_up);
		// Sits inside the title band, which spans y 570–700, toward its right end.
		close.setBounds(330, 630, 48, 48);
		
		close.addListener(listener);
		addActor(close);
	}
	
	public void draw(Batch batch, float parentAlpha){
		batch.draw(shadow, 0, 0, MainActivity.width, MainActivity.height);
		batch.draw(cdkey_bg, 50, 275, 380, 365);
		batch.draw(title_bg, 17, 570, 446, 130);
		batch.draw(title_cdkey, 140, 635, 200, 60);
		batch.draw(text_bg, 100, 410, 280, 52);
		// The font is shared, so this scale stays on it until another actor sets its own.
		black_font.getData().setScale(0.8f);
		black_font.draw(batch, text_1, 100, 570, 290, Align.left, true);
		
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * The scene graph calls setParent on both addActor and remove, so the platform input follows
	 * this dialog whichever path opens or closes it.
	 */
	protected void setParent(Group parent){
		super.setParent(parent);
		
		if(parent == null){
			MainActivity.fadeCdkeyInput();
		}else{
			MainActivity.showCdkeyInput();
		}
	}
	
}
