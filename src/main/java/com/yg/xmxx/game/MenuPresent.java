/*
 * Shows the gift offer dialog: the shadow, panel, title, diamond icon and price text are drawn by
 * hand, with close and claim buttons as children. Close only detaches the group. Claim adds 10 to
 * the stored diamond count, detaches the menu's gift button, calls fadePresent on the settings,
 * shows a toast and detaches the dialog.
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
import com.welvimex.popStar.MainActivity;
import com.welvimex.popStar.Game;

public class MenuPresent extends Group {
	
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture dialog_title_present;
	private Texture diamond;
	
	private Button close;
	private Button lingqu;
	
	private BitmapFont black_font;
	private BitmapFont blue_font;
	
	private ClickListener listener;
	
	private String text_1 = "点击领取需要信息费0.1元(不含通信费)";
	
	public MenuPresent(){
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		black_font = Game.assets.black_font;
		blue_font = Game.assets.blue_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		dialog_title_present = Game.assets.dialog_title_present;
		diamond = Game.assets.prop_diamond;
		
		initButton();
	}
	
	private void initButton(){
		listener = new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				Actor listenerActor = event.getListenerActor();
				if(listenerActor == close){
					remove();
				}else if(listenerActor == lingqu){
					// Read, add and write back on the saved total: with 35 stored, the new value
					// is 45.
					long amount = Game.setting.getDiamondAmount();
					amount += 10;
					Game.setting.setDiamondAmount(amount);
					
					// Menu.button exists here because Menu's constructor creates it before the
					// claim button can ever be reached.
					Menu.button.fadePresent();
					Game.setting.fadePresent();
					MainActivity.showToast("领取成功");
					remove();
				}
			}
		};
		
		TextureRegionDrawable close_up = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(close_up, close_up);
		close.setBounds(330, 570, 48, 48);
		
		close.addListener(listener);
		addActor(close);
		
		TextureRegionDrawable lingqu_up = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(lingqu_up, lingqu_up);
		lingqu.setBounds(110, 210, 260, 90);
		
		lingqu.addListener(listener);
		addActor(lingqu);
		
		
	}
	
	public void draw(Batch batch, float parentAlpha){
		batch.draw(shadow, 0, 0, MainActivity.width, MainActivity.height);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(dialog_title_present, 153, 575, 174, 54);
		batch.draw(diamond, 270, 460, 48, 48);
		// These font scales stay as set here (blue 1.2, black 0.5) until some actor's draw changes
		// them.
		blue_font.getData().setScale(1.2f);
		blue_font.draw(batch, "10", 210, 495);
		blue_font.draw(batch, "0.1", 220, 422);
		black_font.getData().setScale(1.0f);
		black_font.draw(batch, "只要", 140, 420);
		black_font.draw(batch, "元喔！", 280, 420);
		black_font.getData().setScale(0.5f);
		// Wraps into a 280-wide column starting at x 110, the left edge of the claim button, and
		// sits above that button's top at y 300.
		black_font.draw(batch, text_1, 110, 325, 280, Align.left, true);
		super.draw(batch, parentAlpha);
	}
	
}
