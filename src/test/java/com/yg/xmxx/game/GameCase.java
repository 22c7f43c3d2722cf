package com.yg.xmxx.game;

import com.welvimex.popStar.Game;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** Each test starts MainActivity on the phone stand-in, as a user does, and closes it after. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	protected Phone phone;

	@Before
	public void startPhone() {
		phone = new Phone();
	}

	@After
	public void closePhone() {
		phone.close();
	}

	/** A saved grid: the given bottom rows (top one first, 10 cells each) under empty rows. */
	protected static String grid(String... rows) {
		String cells = String.join("", rows);
		return "0".repeat(100 - cells.length()) + cells;
	}

	/** Saves a game as a pause would, then taps Continue on the Menu. */
	protected void continueGame(int level, long score, String... rows) {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
		Game.setting.saveStarGrid(grid(rows));
		Game.setting.setStarGridAlive(true);
		phone.tap(240, 335);
	}

	/** The user leaves the app, which saves the game, and comes back. */
	protected String leaveAndReturn() {
		phone.leaveAndReturn(() -> {});
		return Game.setting.getSaveStarGrid();
	}

	protected static void tapStar(Phone phone, int col, int row) {
		phone.tap(col * 48 + 24, row * 48 + 24);
	}
}
