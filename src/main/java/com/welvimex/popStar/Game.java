/*
 * Starts the game under libGDX. create copies libGDX's Gdx handles into static fields, then builds
 * the player, the assets (loading them), the settings and the screen, in that order, before
 * showing the Menu. Later lifecycle calls go to the screen and the player. dispose also frees the
 * assets and calls exit on Menu and PopStar.
 */
package com.welvimex.popStar;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.PopStar;

/**
 * The libGDX application: loads the assets and settings and shows the Menu. Its static fields
 * mirror libGDX's Gdx ones and hold the game's shared parts.
 */
public class Game implements ApplicationListener {
	public static Application app;
	public static Input input;
	public static GL20 gl;
	public static Files files;
	public static Graphics graphics;

	/**
	 * Other classes read these shared parts directly; PopStarProp, for one, reads Game.assets in
	 * its constructor, so they are only usable after create has set them.
	 */
	public static GameScreen screen;
	public static GamePlayer player;
	public static GameAssets assets;
	public static GameSetting setting;

	public static boolean exist(Object object) {
		return object != null;
	}

	@Override
	public void create() {
		app = Gdx.app;
		input = Gdx.input;
		gl = Gdx.gl;
		files = Gdx.files;
		graphics = Gdx.graphics;

		player = GamePlayer.create();
		assets = GameAssets.create();
		assets.loadAssets();
		setting = GameSetting.create();
		screen = GameScreen.create();

		Menu.showScreen();
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void render() {
		screen.render();
	}

	@Override
	public void pause() {
		screen.pause();
		player.pause();
	}

	@Override
	public void resume() {
		screen.resume();
		player.resume();
	}

	@Override
	public void dispose() {
		// Screen and player are disposed before the assets, whose sounds the player is handed to
		// play.
		screen.dispose();
		player.dispose();
		assets.dispose();
		Menu.exit();
		PopStar.exit();
	}
}
