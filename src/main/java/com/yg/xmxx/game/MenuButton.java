/*
 * Lays out the menu buttons and routes them all through one click listener, which picks a branch
 * by comparing the event's listener actor with each field. Start and continue switch to the game
 * screen in two modes. Shop, help, key and gift attach the matching dialog from Menu. The sound
 * toggle keeps the player and the saved setting in line with its checked state. The gift button is
 * added only when the setting allows it, and fadePresent detaches it after a claim.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.MainActivity;

public class MenuButton extends Group {
	
	private ClickListener listener;
	
	private Texture bg_menu_new;
	
	private Button start;
	private Button ctnu;
	private Button shop;
	private Button help;
	private Button sound;
	private Button cdkey;
	private Button present;
	
	public MenuButton(){
		setBounds(0, 0, MainActivity.width, MainActivity.height);
		
		bg_menu_new = Game.assets.bg_menu_new;
		
		initButton();
	}
	
	public void fadePresent(){
		present.remove();
	}
	
	/**
	 * The badge is drawn after the children so it stays over whatever it overlaps, here the shop
	 * button's upper right corner (x 320–374, y 250–275).
	 */
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		
		batch.draw(bg_menu_new, 320, 250, 54, 25);
	}
	
	private void initButton(){
		listener = new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				Actor listenerActor = event.getListenerActor();
				if(listenerActor == start){
					PopStar.showScreen(PopStar.Mode_NewGame);
				}else if(listenerActor == ctnu){
					PopStar.showScreen(PopStar.Mode_CtnuGame);
				}else if(listenerActor == shop){
					// Each dialog joins this bar's parent after it, so it draws on top and is
					// hit-tested first.
					getParent().addActor(Menu.shop);
				}else if(listenerActor == help){
					getParent().addActor(Menu.help);
				}else if(listenerActor == cdkey){
					getParent().addActor(Menu.cdkey);
				}else if(listenerActor == present){
					getParent().addActor(Menu.present);
				}else if(listenerActor == sound){
					// The button's own listener has already flipped the state when this runs, so
					// checked means the user just turned sound on.
					if(sound.isChecked()){
						Game.player.setEnabled(true);
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
					}else{
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
					}
				}
			}
		};
		
		TextureRegionDrawable start_up = new TextureRegionDrawable(new TextureRegion(Game.assets.button_start));
		start = new Button(start_up, start_up);
		
		TextureRegionDrawable ctnu_up = new TextureRegionDrawable(new TextureRegion(Game.assets.button_ctnu));
		ctnu = new Button(ctnu_up, ctnu_up);
		
		TextureRegionDrawable shop_up = new TextureRegionDrawable(new TextureRegion(Game.assets.button_shop));
		shop = new Button(shop_up, shop_up);
		
		TextureRegionDrawable help_up = new TextureRegionDrawable(new TextureRegion(Game.assets.button_help));
		help = new Button(help_up, help_up);
		
		TextureRegionDrawable cdkey_up = new TextureRegionDrawable(new TextureRegion(Game.assets.button_cdkey));
		cdkey = new Button(cdkey_up, cdkey_up);
		
		TextureRegionDrawable present_up = new TextureRegionDrawable(new TextureRegion(Game.assets.button_present));
		present = new Button(present_up, present_up);
		
		TextureRegionDrawable sound_off = new TextureRegionDrawable(new TextureRegion(Game.assets.button_sound_off));
		TextureRegionDrawable sound_on = new TextureRegionDrawable(new TextureRegion(Game.assets.button_sound_on));
		// The third drawable is the checked image, so checked shows sound on.
		sound = new Button(sound_off, sound_off, sound_on);
		// Starts checked only when the saved setting enables sound; otherwise it stays unchecked
		// with the off image.
		if(Game.setting.isPlayerEnabled()){
			sound.setChecked(true);
		}
		
		// The gift button pulses between 104x94 and 83x75 around the same centre.
		present.addAction(Actions.forever(Actions.sequence(
		Actions.parallel(Actions.sizeTo(83, 75, 1.0f), Actions.moveTo(380.5f, 449.5f, 1.0f)),
		Actions.parallel(Actions.sizeTo(104, 94, 1.0f), Actions.moveTo(370, 440, 1.0f)))));
		
		
		start.setBounds(106, 400, 268, 71);
		ctnu.setBounds(106, 300, 268, 71);
		shop.setBounds(106, 200, 268, 71);
		help.setBounds(30, 30, 64, 64);
		sound.setBounds(30, 100, 64, 64);
		cdkey.setBounds(30, 170, 64, 64);
		// Starts at the pulse's large size with its centre at (422, 487): 370 + 104/2 = 380.5 +
		// 83/2 and 440 + 94/2 = 449.5 + 75/2.
		present.setBounds(370, 440, 104, 94);
		

		
		start.addListener(listener);
		ctnu.addListener(listener);
		shop.addListener(listener);
		help.addListener(listener);
		sound.addListener(listener);
		cdkey.addListener(listener);
		present.addListener(listener);
		
		addActor(start);
		addActor(ctnu);
		addActor(shop);
		addActor(help);
		addActor(sound);
		addActor(cdkey);
		// When skipped here, a later fadePresent finds no parent and removing does nothing.
		if(Game.setting.showPresent()){
			addActor(present);
		}
	}
	
}
