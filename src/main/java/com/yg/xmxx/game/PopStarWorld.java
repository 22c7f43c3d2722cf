/*
 * Runs the star grid. A tap selects the group of same-coloured neighbours joined to the tapped
 * star, and a second tap inside a group of two or more pops it. After each pop or prop, settle
 * packs stars down and columns left, then ends the level once no two neighbours share a colour.
 * The end bonus and the target decide between the next level, started after a 2-second delay, and
 * the game-over dialog added to the parent. Points go to PopStar.score, and the grid is saved to
 * the settings as a string of 100 digits.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welvimex.popStar.Game;

/**
 * 星阵: a 10x10 grid of 48x48 stars over the bottom of the screen. Colours are 1 blue, 2 green,
 * 3 purple, 4 red, 5 yellow, and 0 is an empty cell; stars[col][row] counts rows from the bottom.
 */
public class PopStarWorld extends Actor {
	
	private int[][] stars = new int[10][10];
	/**选中的星星*/
	private boolean[][] selected = new boolean[10][10];
	/**
	 * Count of true cells in selected, kept in step by select and clearSelection.
	 */
	private int selectedSum;
	/**最后点击的星星, -1 为没有*/
	private int tapCol = -1, tapRow = -1;
	/**关卡已结束*/
	private boolean ended;
	
	private Texture[] star, star_heart;
	/**提示*/
	private Texture prompt;
	/**
	 * Seconds the prompt stays shown; act lowers it and draw shows the prompt only while it is
	 * above zero.
	 */
	private float promptTime;
	
	public PopStarWorld() {
		// 480x480 at 48 per cell makes local click points map to columns and rows 0 to 9.
		setBounds(0, 0, 480, 480);
		
		star = new Texture[]{null, Game.assets.star_blue, Game.assets.star_green, Game.assets.star_purple,
				Game.assets.star_red, Game.assets.star_yellow};
		star_heart = new Texture[]{null, Game.assets.star_blue_heart, Game.assets.star_green_heart,
				Game.assets.star_purple_heart, Game.assets.star_red_heart, Game.assets.star_yellow_heart};
		
		addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Coordinates are local to this actor: a tap at (150, 60) gives col 3, row 1.
				tap((int) (x / 48), (int) (y / 48));
			}
		});
	}
	
	/**新的随机星阵*/
	public void reset() {
		// Drops a pending next-level action so it cannot reset this new grid a second time.
		clearActions();
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				stars[col][row] = MathUtils.random(1, 5);
			}
		}
		clearSelection();
		ended = false;
		promptTime = 0;
	}
	
	private void tap(int col, int row) {
		if (ended) return;
		
		// An empty cell clears the selection; a tap inside the current group of two or more pops
		// it; any other star, a lone selected one included, starts a new selection.
		if (stars[col][row] == 0) {
			clearSelection();
		} else if (selected[col][row] && selectedSum >= 2) {
			pop();
		} else {
			clearSelection();
			select(col, row, stars[col][row]);
			tapCol = col;
			tapRow = row;
			Game.player.playSound(Game.assets.sound_select);
		}
	}
	
	/**选中相连的同色星星*/
	private void select(int col, int row, int color) {
		// Flood fill through the four neighbours; the bounds, already-selected and colour tests
		// stop it, so each cell is counted once.
		if (col < 0 || col > 9 || row < 0 || row > 9 || selected[col][row] || stars[col][row] != color) return;
		
		selected[col][row] = true;
		selectedSum++;
		select(col - 1, row, color);
		select(col + 1, row, color);
		select(col, row - 1, color);
		select(col, row + 1, color);
	}
	
	private void clearSelection() {
		// A fresh array clears every cell at once; tapCol at -1 makes hasTapped false.
		selected = new boolean[10][10];
		selectedSum = 0;
		tapCol = -1;
		tapRow = -1;
	}
	
	/**消除选中的星星: n 个得 5*n*n 分*/
	private void pop() {
		// Points are 5*n*n, so a pop of 2 gives 20 and a pop of 4 gives 80.
		int sum = selectedSum;
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				if (selected[col][row]) stars[col][row] = 0;
			}
		}
		PopStar.score.addScore(5L * sum * sum);
		Game.player.playSound(Game.assets.sound_pop);
		
		// Only the highest reached threshold shows its prompt and sound: 10 or more, then 8, then
		// 5.
		if (sum >= 10) {
			showPrompt(Game.assets.prompt_diaozhatian, 1);
			Game.player.playSound(Game.assets.sound_combo_3);
		} else if (sum >= 8) {
			showPrompt(Game.assets.prompt_niub, 1);
			Game.player.playSound(Game.assets.sound_combo_2);
		} else if (sum >= 5) {
			showPrompt(Game.assets.prompt_zhan, 1);
			Game.player.playSound(Game.assets.sound_combo_1);
		}
		settle();
	}
	
	/**
	 * Stars fall into the gaps, emptied columns close toward the left, then the end of the level
	 * is checked.
	 */
	private void settle() {
		clearSelection();
		
		// Each column is copied bottom-up without its empty cells, and toCol only moves on when a
		// column kept a star. Example: with column 1 emptied, column 2 lands in column 1.
		int[][] settled = new int[10][10];
		int toCol = 0;
		for (int col = 0; col < 10; col++) {
			int toRow = 0;
			for (int row = 0; row < 10; row++) {
				if (stars[col][row] != 0) settled[toCol][toRow++] = stars[col][row];
			}
			if (toRow > 0) toCol++;
		}
		stars = settled;
		
		if (hasMove() == false) {
			endLevel();
		}
	}
	
	/**是否还有相邻的同色星星*/
	private boolean hasMove() {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				int color = stars[col][row];
				// Only the right and upper neighbours are checked; every adjacent pair is still
				// found from its left or lower cell.
				if (color != 0 && ((col < 9 && stars[col + 1][row] == color) || (row < 9 && stars[col][row + 1] == color))) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**关卡结束: 剩余 r<10 个星星奖励 2000-20*r*r 分*/
	private void endLevel() {
		ended = true;
		
		int left = 0;
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				if (stars[col][row] != 0) left++;
			}
		}
		// Bonus is 2000-20*r*r: 0 left gives 2000, 1 gives 1980, 9 gives 380; 10 or more gives
		// nothing.
		if (left < 10) {
			PopStar.score.addScore(2000 - 20 * left * left);
		}
		
		if (PopStar.score.isTargetReached()) {
			showPrompt(Game.assets.prompt_level_clear, 2);
			Game.player.playSound(Game.assets.sound_clear);
			PopStar.firework.add(3);
			// The grid stays on show for 2 seconds before the new one and the next level.
			addAction(Actions.delay(2, Actions.run(new Runnable() {
				public void run() {
					reset();
					PopStar.score.start();
				}
			})));
		} else {
			getParent().addActor(PopStar.over);
		}
	}
	
	private void showPrompt(Texture prompt, float time) {
		this.prompt = prompt;
		promptTime = time;
	}
	
	public boolean isEnded() {
		return ended;
	}
	
	public boolean hasTapped() {
		// True only while a selection made by a tap exists; pop, settle and a tap on an empty cell
		// clear it.
		return tapCol >= 0;
	}
	
	public int getTapCol() {
		return tapCol;
	}
	
	public int getTapRow() {
		return tapRow;
	}
	
	/**炸弹: 消除最后点击的星星和周围 8 个*/
	public void bomb() {
		// The 3x3 block is clamped to the grid, so a star in a corner clears a 2x2 block.
		for (int col = Math.max(tapCol - 1, 0); col <= Math.min(tapCol + 1, 9); col++) {
			for (int row = Math.max(tapRow - 1, 0); row <= Math.min(tapRow + 1, 9); row++) {
				stars[col][row] = 0;
			}
		}
		Game.player.playSound(Game.assets.sound_propbomb);
		settle();
	}
	
	/**刷子: 最后点击的星星改为 color*/
	public void paint(int color) {
		// Uses the last tapped cell, so it needs hasTapped() to be true, as PopStarProp checks
		// before calling.
		stars[tapCol][tapRow] = color;
		Game.player.playSound(Game.assets.sound_proppaint);
		settle();
	}
	
	/**旋转: 所有星星随机改变颜色*/
	public void rainbow() {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				// Empty cells stay empty, so only colours change and the shape of the grid is
				// kept.
				if (stars[col][row] != 0) stars[col][row] = MathUtils.random(1, 5);
			}
		}
		Game.player.playSound(Game.assets.sound_proprainbow);
		settle();
	}
	
	/**保存星阵: 每格一个字符, 从最上一行开始*/
	public void saveData() {
		StringBuilder data = new StringBuilder();
		// Top row first, so cell (col, row) sits at index (9-row)*10+col; (5,5) is index 45.
		for (int row = 9; row >= 0; row--) {
			for (int col = 0; col < 10; col++) {
				data.append(stars[col][row]);
			}
		}
		Game.setting.saveStarGrid(data.toString());
		// Marks whether the saved grid still has a move left.
		Game.setting.setStarGridAlive(hasMove());
	}
	
	public void loadSaveData() {
		String data = Game.setting.getSaveStarGrid();
		for (int row = 9; row >= 0; row--) {
			for (int col = 0; col < 10; col++) {
				// Each digit character minus '0' gives the colour, 0 to 5.
				stars[col][row] = data.charAt((9 - row) * 10 + col) - '0';
			}
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		promptTime -= delta;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				int color = stars[col][row];
				if (color != 0) {
					// Selected stars use the heart texture of their colour.
					batch.draw(selected[col][row] ? star_heart[color] : star[color], col * 48, row * 48, 48, 48);
				}
			}
		}
		if (promptTime > 0) {
			batch.draw(prompt, 90, 495, 300, 90);
		}
	}
	
}
