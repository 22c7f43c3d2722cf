/*
 * Plays levels through the Phone, mostly from grids put straight into the settings, then checks
 * the state saved when the app is left, which stores level, score and grid. The tests cover new
 * game and continue, pop scoring of 5 times n squared with stars falling and columns closing, the
 * clear bonus, game over paid by diamonds or closed, the three props and their price, the pause
 * dialog, saving on leave, and the best score.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvimex.popStar.Game;

import org.junit.Test;

public class PopStarTest extends GameCase {
	/**
	 * A row of ten colour-1 stars.
	 */
	private static final String FULL = "1111111111";

	private void assertSaved(int level, long score, String grid) {
		assertEquals(grid, leaveAndReturn());
		assertEquals(level, Game.setting.getSaveLevel());
		assertEquals(score, Game.setting.getSaveScore());
	}

	private void assertNewGrid(int level, long score) {
		String grid = leaveAndReturn();
		// A fresh grid has all 100 cells filled with colours 1 to 5.
		assertTrue(grid, grid.matches("[1-5]{100}"));
		assertEquals(level, Game.setting.getSaveLevel());
		assertEquals(score, Game.setting.getSaveScore());
	}

	@Test
	public void newGameStartsLevelOneWithAFullGrid() {
		phone.tap(240, 435);
		assertSame(PopStar.class, Game.screen.getScreen().getClass());
		assertNewGrid(1, 0);
	}

	@Test
	public void continueBringsBackTheSavedGame() {
		phone.tap(240, 335);
		// With nothing saved, Continue starts a new level 1.
		assertNewGrid(1, 0);

		phone.tap(34, 769);
		// Pause, then save and back, store the grid that Continue must bring back.
		phone.tap(147, 247);
		String saved = Game.setting.getSaveStarGrid();
		phone.tap(240, 335);
		assertSaved(1, 0, saved);
	}

	@Test
	public void continueAfterAnEndedLevelGoesToTheNext() {
		// No live grid is saved, so Continue starts level 4 and keeps the score of 4200.
		Game.setting.saveLevel(3);
		Game.setting.saveScore(4200);
		phone.tap(240, 335);
		assertNewGrid(4, 4200);
	}

	@Test
	public void popScoresFiveNSquaredThenStarsFallAndColumnsClose() {
		// The lone 4 at (3,0) is reselected, not popped, because a group needs two stars; the
		// first tap on (0,0) only selects the pair of 1s, so the grid is unchanged.
		continueGame(1, 0, "2000000000", "1050000000", "1454000000");
		tapStar(phone, 3, 0);
		tapStar(phone, 3, 0);
		tapStar(phone, 0, 0);
		assertEquals(grid("2000000000", "1050000000", "1454000000"), leaveAndReturn());

		// Popping the 1s gives 20 and the 2 falls to the bottom; popping the pair of 5s gives 20
		// more and empties column 2, into which the last 4 moves, leaving 2, 4, 4.
		tapStar(phone, 0, 0);
		tapStar(phone, 2, 1);
		tapStar(phone, 2, 1);
		assertSaved(1, 40, grid("2440000000"));
	}

	@Test
	public void clearedLevelGetsTheBonusAndGoesOn() {
		// Popping the two 1s gives 20 and leaves one star, which earns 1980 and passes level 1's
		// target of 1000.
		continueGame(1, 0, "1120000000");
		tapStar(phone, 0, 0);
		tapStar(phone, 0, 0);
		// 2.5 seconds covers the 2-second delay before the next level.
		phone.frame(2.5f);
		assertNewGrid(2, 20 + 1980);
	}

	/** Level 2 wants 3000: a pop of 2 leaves 10 stars without a pair, which earn no bonus. */
	private void loseLevelTwo() {
		continueGame(2, 0, "3300000000", "1212121212");
		tapStar(phone, 0, 1);
		tapStar(phone, 0, 1);
		assertNotNull(PopStar.over.getParent());
	}

	@Test
	public void gameOverCountdownSpendsFiveDiamondsToPass() {
		loseLevelTwo();
		// Left alone, the game-over countdown spends 5 of the 20 diamonds and passes to level 3
		// with the score of 20 kept.
		phone.frame(10);
		assertNull(PopStar.over.getParent());
		assertEquals(15, Game.setting.getDiamondAmount());
		assertNewGrid(3, 20);
	}

	@Test
	public void gameOverKeepPassesWithFiveDiamonds() {
		Game.setting.setDiamondAmount(5);
		loseLevelTwo();
		phone.tap(240, 198);
		assertNull(PopStar.over.getParent());
		assertEquals(0, Game.setting.getDiamondAmount());
		assertNewGrid(3, 20);
	}

	@Test
	public void gameOverWithoutDiamondsStaysUntilClosed() {
		Game.setting.setDiamondAmount(4);
		loseLevelTwo();
		// With 4 diamonds, neither the keep button nor the countdown can pass.
		phone.tap(240, 198);
		phone.frame(10);
		assertNotNull(PopStar.over.getParent());
		assertEquals(4, Game.setting.getDiamondAmount());

		// Closing the game-over dialog goes back to the menu.
		phone.tap(429, 494);
		assertSame(Menu.screen, Game.screen.getScreen());
	}

	@Test
	public void propsSpendFiveDiamondsOnTheTappedStar() {
		continueGame(1, 0, FULL, FULL, FULL, FULL, FULL, FULL, FULL, FULL, FULL, FULL);
		// The first tap selects all 100 stars; the bomb then clears the 2x2 at the corner and
		// columns 0 and 1 drop by two rows, for 15 diamonds left.
		tapStar(phone, 0, 0);
		phone.tap(318, 708);
		String bombed = grid("0011111111", "0011111111", FULL, FULL, FULL, FULL, FULL, FULL, FULL, FULL);
		assertEquals(bombed, leaveAndReturn());

		tapStar(phone, 5, 5);
		phone.tap(380, 708);
		// Paint, then the fourth colour button, turns cell (5,5), saved at index 45, to 4 for 10
		// diamonds left.
		phone.tap(266, 635);
		String painted = bombed.substring(0, 45) + "4" + bombed.substring(46);
		assertEquals(painted, leaveAndReturn());

		// Rainbow keeps the empty cells where they were and changes colours, for 5 diamonds left.
		phone.tap(442, 708);
		String mixed = leaveAndReturn();
		assertEquals(painted.replaceAll("[1-5]", "x"), mixed.replaceAll("[1-5]", "x"));
		assertNotEquals(painted, mixed);
		assertEquals(5, Game.setting.getDiamondAmount());

		// An empty cell clears the tap, so bomb and paint do nothing; with 4 diamonds every prop
		// is refused and the grid and count stay as they were.
		tapStar(phone, 0, 9);
		phone.tap(318, 708);
		phone.tap(380, 708);
		Game.setting.setDiamondAmount(4);
		tapStar(phone, 5, 5);
		phone.tap(318, 708);
		phone.tap(442, 708);
		phone.tap(380, 708);
		phone.tap(266, 635);
		assertEquals(mixed, leaveAndReturn());
		assertEquals(4, Game.setting.getDiamondAmount());

		// The add button opens the shop beside the props.
		phone.tap(455, 765);
		assertSame(PopStar.prop.getParent(), Menu.shop.getParent());
	}

	@Test
	public void pauseDialogContinuesOrSavesAndGoesBack() {
		phone.tap(240, 435);
		// The pause button stops the music; Continue closes the dialog and starts it again.
		phone.tap(34, 769);
		assertNotNull(PopStar.pause.getParent());
		assertFalse(Game.assets.music_bgm.isPlaying());
		phone.tap(333, 247);
		assertNull(PopStar.pause.getParent());
		assertTrue(Game.assets.music_bgm.isPlaying());

		phone.tap(34, 769);
		// Save and back returns to the menu with level 1 and a full grid saved.
		phone.tap(147, 247);
		assertSame(Menu.screen, Game.screen.getScreen());
		assertEquals(1, Game.setting.getSaveLevel());
		assertTrue(Game.setting.getSaveStarGrid().matches("[1-5]{100}"));
	}

	@Test
	public void leavingTheAppSavesAndPausesTheMusic() {
		phone.tap(240, 435);
		// While the app is away, the music is paused and the game is saved with a live grid.
		phone.leaveAndReturn(() -> {
			assertFalse(Game.assets.music_bgm.isPlaying());
			assertEquals(1, Game.setting.getSaveLevel());
			assertTrue(Game.setting.getSaveStarGrid().matches("[1-5]{100}"));
			assertTrue(Game.setting.starGridAlive());
		});
		assertTrue(Game.assets.music_bgm.isPlaying());
	}

	@Test
	public void bestScoreKeepsOnlyAHigherScore() {
		// Popping the 1s gives 20, which is above the stored best score and so becomes it; after a
		// best of 5000 is stored, the next pop's total of 40 leaves it unchanged.
		continueGame(1, 0, "2200000000", "1133000000");
		tapStar(phone, 0, 0);
		tapStar(phone, 0, 0);
		assertEquals(20, Game.setting.getBestScore());

		Game.setting.saveBestScore(5000);
		tapStar(phone, 2, 0);
		tapStar(phone, 2, 0);
		assertEquals(5000, Game.setting.getBestScore());
	}
}
