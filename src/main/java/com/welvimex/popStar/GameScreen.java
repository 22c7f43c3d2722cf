/*
 * Holds the current MultiScreen and drives it each frame. setScreen swaps screens and routes input
 * to the new screen's Stage; render clears the buffer, then advances and draws that Stage; the
 * lifecycle calls are passed on to the screen. A back-key request is only stored as a flag and
 * handled during the next render call.
 */
package com.welvimex.popStar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class GameScreen {
	public static class MultiScreen extends ScreenAdapter {
		private Stage stage;

		public MultiScreen() {
			// Each screen works in MainActivity's 480x800 virtual area; Scaling.stretch fills the
			// whole window and ignores the aspect ratio.
			stage = new Stage(new ScalingViewport(Scaling.stretch, MainActivity.width, MainActivity.height, new OrthographicCamera()));
		}

		public Stage getStage() {
			return stage;
		}
 
		public void clearActors() {
			stage.getRoot().clear();
		}

		public void addActor(Actor actor) {
			stage.addActor(actor);
		}

		public void addAction(Action action) {
			stage.addAction(action);
		}

		public void onBackPressed() {
		}
	}

	public static GameScreen create() {
		return new GameScreen();
	}

	private MultiScreen screen;

	private boolean
			pause,
			backPressed;

	private GameScreen() {
	}

	/**
	 * The old screen is hidden and loses input but is not disposed. For the new screen, the pause
	 * flag is cleared so its actors move, and resize runs right after show so its viewport matches
	 * the current window.
	 */
	public void setScreen(MultiScreen screen) {
		if (Game.exist(this.screen)) {
			this.screen.hide();
			Game.input.setInputProcessor(null);
		}

		this.screen = screen;

		if (Game.exist(this.screen)) {
			pause = false;
			this.screen.show();
			this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			Game.input.setInputProcessor(this.screen.getStage());
		}
	}

	public void render() {
		Game.gl.glClearColor(0, 0, 0, 0);
		Game.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (Game.exist(screen)) {
			// While paused, the Stage is still drawn, so the last frame stays on screen with its
			// actors frozen.
			if (pause == false) {
				screen.getStage().act(Gdx.graphics.getDeltaTime());
			}
			screen.getStage().draw();
			screen.render(Gdx.graphics.getDeltaTime());
		}

		if (backPressed) {
			screen.onBackPressed();
			backPressed = false;
		}
	}

	public void pause() {
		if (Game.exist(screen)) {
			screen.pause();
		}
	}

	public void resume() {
		if (Game.exist(screen)) {
			screen.resume();
		}
	}

	public void resize(int width, int height) {
		if (Game.exist(screen)) {
			screen.resize(width, height);
		}
	}

	public void dispose() {
		if (Game.exist(screen)) {
			screen.hide();
			screen.getStage().dispose();
			screen.dispose();
			screen = null;
		}
	}

	public Screen getScreen() {
		return screen;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void onBackPressed() {
		backPressed = true;
	}
}
