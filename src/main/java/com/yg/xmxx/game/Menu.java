/*
 * Builds the main menu as one shared screen: showScreen creates it on first use, and exit drops it
 * so the next call rebuilds every actor and restarts the music.
 */
package com.yg.xmxx.game;

import com.welvimex.popStar.Game;
import com.welvimex.popStar.GameScreen;

public class Menu extends GameScreen.MultiScreen {
	
	public static void showScreen(){
		if(screen == null) screen = new Menu();
		Game.screen.setScreen(screen);
	}
	
	public static void exit(){
		screen = null;
	}
	
	public static Menu screen;
	/**
	 * Shared statically so sibling actors can attach these dialogs or reach the button bar; each
	 * construction replaces them.
	 */
	public static MenuBg bg;
	public static MenuButton button;
	public static MenuFirework firework;
	public static MenuHelp help;
	public static MenuCdkey cdkey;
	public static MenuShop shop;
	public static MenuPresent present;
	
	
	private Menu(){
		bg = new MenuBg();
		button = new MenuButton();
		firework = new MenuFirework();
		help = new MenuHelp();
		cdkey = new MenuCdkey();
		shop = new MenuShop();
		present = new MenuPresent();
		
		addActor(bg);
		addActor(button);
		addActor(firework);
		
		Game.player.playMusic(Game.assets.music_bgm);
	}
	
	/**
	 * Back closes help before shop; with neither attached, it quits the app.
	 */
	public void onBackPressed(){
		if(help.getParent() != null){
			help.remove();
		}else if(shop.getParent() != null){
			shop.remove();
		}else{
			Game.app.exit();
		}
	}
	
}
