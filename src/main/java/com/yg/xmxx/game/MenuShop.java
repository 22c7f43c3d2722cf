/*
 * Full-screen shop dialog drawn over the game. It reads the saved diamond count and the shared
 * textures and fonts from Game, then builds a close button and five buy buttons that share one
 * click listener. It paints five rows of amounts and prices plus the held count. A buy click
 * passes a product code to MainActivity.BuyProduct, and a close click detaches the dialog. The
 * held count is re-read from Game.setting each time the dialog is attached, and obtainDiamond adds
 * to the stored value.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

public class MenuShop extends Group {
	
	/**静态实例*/
	public static MenuShop actInstance;
	
	/**关闭 按钮*/
	private Button close;
	/**监听器*/
	private ClickListener listener;
	
	/**钻石数量*/
	private long diamondAmount = 0;
	/**买、送  个数*/
	private int[] buyAmount = new int[]{1,20,40,60,80},
			giftAmount = new int[]{0,0,10,40,80},
			money = new int[]{1,20,40,60,80};
	
	/**字体*/
	private BitmapFont white_font, black_font;
	
	/**阴影*/
	private Texture shadow;
	/**对话框背景*/
	private Texture dialog_bg;
	/**标题背景*/
	private Texture title_bg;
	/**标题商店*/
	private Texture title_shop;
	/**宝石*/
	private Texture diamond;
	/**赠送*/
	private Texture zengsong;
	/**商店物品*/
	private Texture shop_item;
	
	
	public MenuShop() {
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		// Cached copy used only for display; draw shows it and it is refreshed on attach and in
		// obtainDiamond.
		diamondAmount = Game.setting.getDiamondAmount();
		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_shop = Game.assets.dialog_title_shop;
		diamond = Game.assets.prop_diamond;
		zengsong = Game.assets.dialog_zengsong;
		shop_item = Game.assets.dialog_shop_item;
		
		initButton();
		
		// Assigned last so the static reference points at a fully built dialog; each new MenuShop
		// replaces the previous one.
		actInstance = this;
	}
	
	/**初始化按钮
	 */
	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Buttons are told apart by the name given with setName, so these strings must
				// match the names set below; any other name does nothing.
				String key = event.getListenerActor().getName();
				if(key.equals("close")){
					remove();
				}//商品编号
				else if(key.equals("item_0")){
					// item_0 to item_4 map to codes 001 to 005, all sent with the same second
					// argument.
					MainActivity.BuyProduct("001", "1234567893214567");
				}else if(key.equals("item_1")){
					MainActivity.BuyProduct("002", "1234567893214567");
				}else if(key.equals("item_2")){
					MainActivity.BuyProduct("003", "1234567893214567");
				}else if(key.equals("item_3")){
					MainActivity.BuyProduct("004", "1234567893214567");
				}else if(key.equals("item_4")){
					MainActivity.BuyProduct("005", "1234567893214567");
				}
			}
		};
		
		TextureRegionDrawable regionDrawable = new TextureRegionDrawable( new TextureRegion(Game.assets.dialog_close) );
		close = new Button(regionDrawable, regionDrawable );
		close.setBounds(320,690,48,48);
		close.setName("close");
		close.addListener(listener);
		addActor(close);
		
		// One drawable is shared by all five buy buttons, since they look the same.
		TextureRegionDrawable draw = new TextureRegionDrawable( new TextureRegion(Game.assets.dialog_shop_money) );
		
		// One buy button per row. Index i links item_i in the listener with entry i of buyAmount,
		// giftAmount and money in draw.
		for (int i = 0; i < 5; i++) {
			Button buy = new Button(draw, draw );
			buy.setName("item_"+i);
			// Rows are 90 units apart and go top-down: i=0 spans y 550 to 622 and i=4 sits at y
			// 190, over the strips painted in draw.
			buy.setBounds(8+297, 600-50-i*90, 144, 72);
			buy.addListener(listener);
			addActor(buy);
		}
	}
	
	
	/**
	 * 调用此方法增加钻石
	 * */
	public void obtainDiamond(int sum){
		// Re-read first so a change stored elsewhere is not overwritten by a stale cache; with 30
		// stored, 25 cached and sum 10, the stored result is 40, not 35.
		diamondAmount = Game.setting.getDiamondAmount();//重新获取下
		diamondAmount += sum;
		Game.setting.setDiamondAmount(diamondAmount);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Order matters: shadow, dialog, title and row strips first, then the buttons through
		// super.draw, then the text, so labels sit on top of the buttons.
		batch.draw(shadow, 0, 0, MainActivity.width, MainActivity.height);
		
		batch.draw(dialog_bg, 20, 100, 440, 600);
		
		batch.draw(title_bg, 17, 630, 446, 130);
		
		batch.draw(title_shop, 185, 695, 110, 54);
		
		for (int i = 0; i < 5; i++) {
			batch.draw(shop_item, 30, i*90+190, 420, 76);
			batch.draw(diamond, 50, i*90+200, 48, 48);
			batch.draw(zengsong, 180, i*90+195, 60, 60);
		}
		
		super.draw(batch, parentAlpha);
		
		// Scales are set every frame because the same font objects are rescaled by other dialogs,
		// such as PopStarOver.
		white_font.getData().setScale(0.9f);
		black_font.getData().setScale(0.9f);
		for (int i = 0; i < 5; i++) {
			white_font.draw(batch, buyAmount[i]+"个", 105, 600-i*90);
			white_font.draw(batch, giftAmount[i]+"个", 245, 600-i*90);
			// The price is money divided by ten, so 20 prints as 2.0元 and 1 as 0.1元.
			black_font.draw(batch, money[i]/10f+"元", 340, 600-i*90);
		}
		
		black_font.getData().setScale(0.7f);
		black_font.draw(batch, "持有:", 150, 170);
		batch.draw(diamond, 216, 140, 48, 40);
		black_font.draw(batch, diamondAmount+"个",300, 170);
	}
	
	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if(parent != null){
			// Only attaching refreshes the count; detaching passes null and leaves it as it was.
			diamondAmount = Game.setting.getDiamondAmount();
		}
	}
	
}
