/*
 * Draws the top-bar diamond count and runs the prop buttons over the game. One ClickListener,
 * shared by every button, picks the action by the actor that fired it. Bomb and paint act on the
 * star last tapped in PopStar.starWorld, so they first test hasTapped(); rainbow only needs the
 * level not to be ended. Each prop takes PRICE diamonds through spendDiamond, which is called
 * after those tests, so nothing is charged when the prop cannot run. Paint opens a colour picker
 * group, paint_bg, that is added to and removed from this group.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

/**
 * 道具栏: the diamond count with the shop and pause buttons, and the bomb, paint and rainbow props,
 * 5 diamonds each. Only the buttons take input, so taps elsewhere reach the stars.
 */
public class PopStarProp extends Group {
	
	/**道具价格*/
	private static final int PRICE = 5;
	
	private Button add, pause, bomb, paint, rainbow, paint_back;
	/**刷子的颜色选择, 颜色 i+1*/
	private Button[] paint_color = new Button[5];
	/**颜色选择框*/
	private Group paint_bg;
	
	/**
	 * Must exist before the first newButton call, which attaches it; initButton builds it first
	 * for that reason.
	 */
	private ClickListener listener;
	
	private BitmapFont white_font;
	private Texture diamond_bg, diamond, paint_bg_image, paint_arrow;
	
	public PopStarProp() {
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		// The group covers the whole screen, so only its buttons take touches and the rest fall
		// through to the grid below.
		setTouchable(Touchable.childrenOnly);
		
		white_font = Game.assets.white_font;
		diamond_bg = Game.assets.prop_diamond_bg;
		diamond = Game.assets.prop_diamond;
		paint_bg_image = Game.assets.prop_paint_bg;
		paint_arrow = Game.assets.prop_paint_arrow;
		
		initButton();
	}
	
	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				PopStarWorld world = PopStar.starWorld;
				if (actor == add) {
					// Shop and pause are added to this group's parent, so they sit beside the
					// props rather than inside them.
					getParent().addActor(Menu.shop);
				} else if (actor == pause) {
					getParent().addActor(PopStar.pause);
				} else if (actor == bomb) {
					if (world.hasTapped() && spendDiamond(PRICE)) {
						world.bomb();
					}
				} else if (actor == paint) {
					if (world.hasTapped()) {
						// Opening the picker costs nothing; the diamonds are taken only when a
						// colour is chosen.
						addActor(paint_bg);
					}
				} else if (actor == rainbow) {
					if (world.isEnded() == false && spendDiamond(PRICE)) {
						world.rainbow();
					}
				} else if (actor == paint_back) {
					paint_bg.remove();
				} else {
					// Any other button belongs to the picker: index i paints colour i+1, so the
					// blue button at 0 gives 1.
					for (int i = 0; i < 5; i++) {
						if (actor == paint_color[i] && world.hasTapped() && spendDiamond(PRICE)) {
							world.paint(i + 1);
						}
					}
					// The picker closes after any tap in it, whether or not a colour was paid for.
					paint_bg.remove();
				}
			}
		};
		
		// Positions are in the 480x800 game space with y from the bottom, so 745 puts these in the
		// top band.
		add = newButton(Game.assets.prop_add, 435, 745, 40, 40);
		pause = newButton(Game.assets.prop_pause, 10, 745, 48, 48);
		bomb = newButton(Game.assets.prop_bomb, 290, 680, 56, 56);
		paint = newButton(Game.assets.prop_paint, 352, 680, 56, 56);
		rainbow = newButton(Game.assets.prop_rainbow, 414, 680, 56, 56);
		addActor(add);
		addActor(pause);
		addActor(bomb);
		addActor(paint);
		addActor(rainbow);
		
		paint_bg = new Group();
		paint_bg.setBounds(80, 600, 320, 70);
		Texture[] colors = {Game.assets.star_blue, Game.assets.star_green, Game.assets.star_purple,
				Game.assets.star_red, Game.assets.star_yellow};
		for (int i = 0; i < 5; i++) {
			// Colour buttons step 52 apart from x 10, so the fifth starts at 218 and ends at 258,
			// clear of the back button at 270.
			paint_color[i] = newButton(colors[i], 10 + i * 52, 15, 40, 40);
			paint_bg.addActor(paint_color[i]);
		}
		paint_back = newButton(Game.assets.prop_paint_back, 270, 15, 40, 40);
		paint_bg.addActor(paint_back);
	}
	
	private Button newButton(Texture texture, float x, float y, float width, float height) {
		// The same drawable serves as up and down image, so a press shows no change.
		TextureRegionDrawable regionDrawable = new TextureRegionDrawable(new TextureRegion(texture));
		Button button = new Button(regionDrawable, regionDrawable);
		button.setBounds(x, y, width, height);
		button.addListener(listener);
		return button;
	}
	
	/**
	 * 扣除钻石
	 * @return true 钻石足够并已扣除|false 钻石不足, 不扣除
	 */
	public boolean spendDiamond(int sum) {
		// Example: 20 diamonds at price 5 stores 15 and returns true; with 4 it returns false and
		// stores nothing.
		long amount = Game.setting.getDiamondAmount();
		if (amount < sum) {
			return false;
		}
		Game.setting.setDiamondAmount(amount - sum);
		return true;
	}
	
	/**关闭颜色选择*/
	public void reset() {
		paint_bg.remove();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(diamond_bg, 290, 745, 140, 40);
		batch.draw(diamond, 295, 749, 32, 32);
		// The font is shared with PopStarScore, which sets other scales, so the scale is set again
		// on each draw.
		white_font.getData().setScale(0.8f);
		white_font.draw(batch, "" + Game.setting.getDiamondAmount(), 335, 775);
		
		// The picker's background is drawn before the children so its buttons appear on top of it.
		if (paint_bg.getParent() != null) {
			batch.draw(paint_bg_image, 80, 600, 320, 70);
		}
		super.draw(batch, parentAlpha);
		
		if (paint_bg.getParent() != null && PopStar.starWorld.hasTapped()) {
			// For the star at col 3, row 2 the arrow is drawn at (156, 126): 12 in from the cell's
			// left edge centres the 24-wide arrow across the 48-wide cell.
			batch.draw(paint_arrow, PopStar.starWorld.getTapCol() * 48 + 12, PopStar.starWorld.getTapRow() * 48 + 30, 24, 24);
		}
	}
	
}
