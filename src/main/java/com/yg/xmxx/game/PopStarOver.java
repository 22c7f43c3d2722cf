/*
 * Game-over dialog offering a continue for five diamonds, with a ten-second countdown. act counts
 * duration down and shows its whole part. When keep is pressed, or when the countdown reaches
 * zero, it tries PopStar.prop.spendDiamond(5); on success it calls PopStar.score.forcedPass and
 * detaches. Close detaches and returns to the Menu screen. Attaching and detaching both reset the
 * countdown to 10.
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

public class PopStarOver extends Group {
	
	/**倒计时*/
	private float duration = 10;
	/**倒计时*/
	private int time = 10;
	/**提示*/
	private String text_1 = "继续通关打爆机！", text_2 = "挑战一次需要五个钻石。";
	
	/**关闭、继续*/
	private Button close, keep;
	/**监听器*/
	private ClickListener listener;
	
	/**字体*/
	private BitmapFont white_font, black_font;
	
	/**阴影*/
	private Texture shadow;
	/**对话框背景*/
	private Texture over_bg;
	/**标题*/
	private Texture title;
	
	public PopStarOver() {
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		over_bg = Game.assets.dialog_bg;
		title = Game.assets.dialog_over_title;
		
		initButton();
	}
	
	/**初始化按钮
	 */
	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if(actor == close){// 关闭
					remove();
					
					Menu.showScreen();//回到主界面
					
				}else if(actor == keep){// 继续游戏
					// Setting time to 0 also stops the countdown in act, whether or not the
					// diamonds are then spent.
					time = 0 ;//终止定时
					
					if( PopStar.prop.spendDiamond(5) ) {// 扣除钻石
						PopStar.score.forcedPass();
						
						remove();
					}
				}
			}
		};
		
		TextureRegionDrawable regionDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(regionDrawable, regionDrawable);
		close.setBounds(405, 470, 48, 48);
		close.addListener(listener);
		addActor(close);
		
		regionDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_over_keep));
		keep = new Button(regionDrawable, regionDrawable);
		keep.setBounds(84, 145, 312, 106);
		keep.addListener(listener);
		addActor(keep);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, MainActivity.width, MainActivity.height);
		
		batch.draw(over_bg, 50, 120, 380, 370);
		
		//标题
		batch.draw(title, 103, 380, 274, 228);
		// Shared fonts are rescaled every frame; black_font is set to 1.4 for the heading and back
		// to 1 after the buttons are drawn.
		black_font.getData().setScale(1.4f);
		black_font.draw(batch, text_1, 160, 360, 200, Align.left, true);
		
		super.draw(batch, parentAlpha);
		black_font.getData().setScale(1);
		
		black_font.draw(batch, time+"秒", 325, 215);
		
		//文本
		white_font.getData().setScale(0.5f);
		white_font.draw(batch, text_2, 160, 145);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		//时间终止
		if(time == 0) return ;
		
		duration -= delta;
		// The cast truncates, so 9.99 shows as 9 and time becomes 0 once duration falls below 1,
		// about nine seconds after attach.
		time = (int) duration;
		if( time == 0 ) {// 扣除钻石
			// Tried only once: once time is 0, the guard above skips every later act.
			if( PopStar.prop.spendDiamond(5) ){
				PopStar.score.forcedPass();
				remove();
			}
		}
	}
	
	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		
		// Runs on detach too (parent null), so each showing starts at 10 seconds.
		duration = 10;
		time = 10;
	}
}
