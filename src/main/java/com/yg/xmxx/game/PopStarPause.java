/*
 * Pause dialog that pauses the audio player and the screen while it is attached, and resumes both
 * when it is detached. The setParent override makes that link, so every way of removing the dialog
 * also resumes play. Close, keep_circle and keep simply detach it. Back saves through
 * Game.screen.pause, detaches, then shows the Menu screen.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

/**
 * 暂停界面
 * */
public class PopStarPause extends Group {
	
	/**关闭*/
	private Button close;
	/**返回*/
	private Button back;
	/**圆*/
	private Button keep_circle;
	/**继续*/
	private Button keep;
	/**监听器*/
	private ClickListener listener;
	
	/**阴影*/
	private Texture shadow;
	/**暂停背景*/
	private Texture pause_bg;
	/**标题背景*/
	private Texture title_bg;
	/**标题暂停*/
	private Texture title_pause;
	
	public PopStarPause() {
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		shadow = Game.assets.dialog_shadow;
		pause_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_pause = Game.assets.dialog_title_pause;
		
		initButton();
	}
	
	/**初始化按钮*/
	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				// Close and both keep buttons only detach; the resume itself happens in setParent.
				if(actor == close){// 关闭
					remove();
					
				}else if(actor == keep_circle){// 继续
					remove();
				}else if(actor == keep){// 继续
					remove();
				}else if(actor == back){//返回
					// Runs before the switch to the menu, while the game screen is still the
					// current one.
					Game.screen.pause();//退出时保存
					
					// remove passes null to setParent, which resumes the player and clears the
					// screen pause before the menu is shown.
					remove();
					Menu.showScreen();//回到主界面
				}
			}
		};
		
		TextureRegionDrawable regionDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(regionDrawable, regionDrawable );
		close.setBounds(320, 490, 48, 48);
		close.addListener(listener);
		addActor(close);
		
		regionDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back));
		back = new Button(regionDrawable, regionDrawable );
		back.setBounds(65, 215, 164, 64);
		back.addListener(listener);
		addActor(back);
		
		regionDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep_circle));
		keep_circle = new Button(regionDrawable, regionDrawable );
		keep_circle.setBounds(170, 300, 140, 140);
		keep_circle.addListener(listener);
		addActor(keep_circle);
		
		regionDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep));
		keep = new Button(regionDrawable, regionDrawable );
		keep.setBounds(251, 215, 164, 64);
		keep.addListener(listener);
		addActor(keep);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Background layers are drawn before super.draw so the buttons appear on top of them.
		batch.draw(shadow, 0, 0, MainActivity.width, MainActivity.height);
		
		batch.draw(pause_bg, 50, 200, 380, 300);
		
		batch.draw(title_bg, 17, 430, 446, 130);
		
		batch.draw(title_pause, 185, 495, 110, 54);
		
		super.draw(batch, parentAlpha);
	}
	
	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// Detach gives null, attach gives the new group, so pausing follows attachment exactly.
		if(parent == null){
			Game.player.resume();
			Game.screen.setPause(false);
		}else{
			Game.player.pause();
			Game.screen.setPause(true);
		}
	}
	
}
