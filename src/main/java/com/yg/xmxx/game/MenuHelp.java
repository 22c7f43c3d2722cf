/*
 * Shows the rules dialog: a full-screen shadow, panel, title, two illustrations, three item icons
 * and wrapped instruction lines are drawn by hand each frame. A close button is its only child,
 * and it detaches the group. The menu's help button attaches it, and the back key removes it.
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

public class MenuHelp extends Group {
	
	private Texture shadow;
	private Texture help_bg;
	private Texture title_bg;
	private Texture title_help;
	private Texture help_1;
	private Texture help_2;
	private Texture paint;
	private Texture bomb;
	private Texture rainbow;
	private BitmapFont black_font;
	
	private Button close;
	
	private ClickListener listener;
	
	private String text_1 = "玩法:点击颜色连接在一起的星星消除分数达到目标即可通关。";
	private String text_2 = "消灭的星星越多得到的分数越高。";
	private String text_3 = "道具:";
	private String text_4 = "炸弹:消除选中星星的周围9个星星。";
	private String text_5 = "刷子:可以随意的改变选中星星的颜色。";
	private String text_6 = "旋转:使用以后所有的星星颜色随机改变。";
	private String text_7 = "（每次消耗5枚钻石）";
	
	public MenuHelp(){
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		shadow = Game.assets.dialog_shadow;
		help_bg = Game.assets.dialog_bg;
		black_font = Game.assets.black_font;
		title_bg = Game.assets.dialog_title_bg;
		title_help = Game.assets.dialog_title_help;
		help_1 = Game.assets.dialog_help_1;
		help_2 = Game.assets.dialog_help_2;
		paint = Game.assets.prop_paint;
		bomb = Game.assets.prop_bomb;
		rainbow = Game.assets.prop_rainbow;
		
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
		// Sits at the right of the title band (y 630–760), just above the panel's top edge at 700.
		close.setBounds(320, 690, 48, 48);
		
		close.addListener(listener);
		
		addActor(close);
	}
	
	public void draw(Batch batch, float parentAlpha){
		// Later draws cover earlier ones, so the title band is drawn over the top of the panel
		// where they overlap (y 630–700).
		batch.draw(shadow, 0, 0, MainActivity.width, MainActivity.height);
		batch.draw(help_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_help, 185, 695, 110, 54);
		batch.draw(help_1, 160, 480, 160, 100);
		batch.draw(help_2, 160, 345, 160, 100);
		// Each icon's top edge (343, 283, 223) lines up with the y where its text is drawn (340,
		// 280, 220).
		batch.draw(bomb, 50, 295, 48, 48);
		batch.draw(paint, 50, 235, 48, 48);
		batch.draw(rainbow, 50, 175, 48, 48);
		// The shared font's scale changes during the draw: 0.6 for the opening lines, 0.5 for item
		// lines, then back to 0.6 at the end.
		black_font.getData().setScale(0.6f);
		black_font.draw(batch, text_1, 50, 630, 380, Align.left, true);
		black_font.draw(batch, text_2, 50, 475, 380, Align.left, true);
		black_font.draw(batch, text_3, 50, 375, 100, Align.left, true);
		black_font.getData().setScale(0.5f);
		black_font.draw(batch, text_4, 110, 340, 360, Align.left, true);
		// The same cost note is repeated 20 units under each item line.
		black_font.draw(batch, text_7, 110, 320, 360, Align.left, true);
		black_font.draw(batch, text_5, 110, 280, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 260, 360, Align.left, true);
		black_font.draw(batch, text_6, 110, 220, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 200, 360, Align.left, true);
		black_font.getData().setScale(0.6f);
		
		super.draw(batch, parentAlpha);
	}
	
}
