/*
 * Keeps settings, scores, diamonds and the saved board in the libGDX Preferences named "setting".
 * Each setter flushes at once, so a value survives if the app is killed right after. Unset keys
 * read as the Preferences defaults, false or 0. The constructor needs Game.app and Game.player to
 * exist already.
 */
package com.welvimex.popStar;

import com.badlogic.gdx.Preferences;

public class GameSetting {
	public static GameSetting create() {
		return new GameSetting();
	}

	private String preferencesName;

	private Preferences preferences;

	private GameSetting() {
		preferencesName = "setting";
		preferences = Game.app.getPreferences(preferencesName);

		// On first run the player gets 20 diamonds and sound is switched on; without this step
		// PlayerEnabled would read false.
		if (isFirstRun()) {
			setDiamondAmount(20);
			setPlayerEnabled(true);
		}
		
		// Sound plays only when both the billing SDK's music flag and the stored setting allow it.
		Game.player.setEnabled(MainActivity.is_open_music() && isPlayerEnabled());
	}

	/**
	 * 判断游戏是否第一次运行
	 * 
	 * @return true第一次运行|false非第一次运行
	 */
	public boolean isFirstRun() {
		// FirstRun is read and then set, so only the very first call ever returns true. The
		// constructor makes that call, so any later call returns false.
		boolean result = preferences.getBoolean("FirstRun");

		preferences.putBoolean("FirstRun", true);
		preferences.flush();

		return result == false;
	}
	
	/**
	 * 设置是否播放音乐
	 */
	public void setPlayerEnabled(boolean enabled) {
		preferences.putBoolean("PlayerEnabled", enabled);
		preferences.flush();
	}

	public boolean isPlayerEnabled() {
		return preferences.getBoolean("PlayerEnabled");
	}
	
	/**
	 * 保存最高分
	 */
	public void saveBestScore(long score) {
		preferences.putLong("BestScore", score);
		preferences.flush();
	}

	/**
	 * 获取最高分
	 */
	public long getBestScore() {
		return preferences.getLong("BestScore");
	}

	/**
	 * 保存最后分
	 */
	public void saveLastScore(long score) {
		preferences.putLong("LastScore", score);
		preferences.flush();
	}

	/**
	 * 获取最后分
	 */
	public long getLastScore() {
		return preferences.getLong("LastScore");
	}

	/**
	 * 设置钻石数量
	 */
	public void setDiamondAmount(long amount) {
		preferences.putLong("DiamondAmount", amount);
		preferences.flush();
	}
	
	/**
	 * 设置不再显示赠送的界面
	 */
	public void fadePresent() {
		preferences.putBoolean("fadePresent", true);
		preferences.flush();
	}
	
	/**
	 * 是否显示赠送的界面
	 */
	public boolean showPresent() {
		// fadePresent starts out false, so the present screen keeps showing until fadePresent()
		// has been called once.
		return preferences.getBoolean("fadePresent") == false;
	}

	/**
	 * 获取钻石数量
	 */
	public long getDiamondAmount() {
		return preferences.getLong("DiamondAmount");
	}

	/**
	 * 获取保存的游戏关卡
	 */
	public int getSaveLevel() {
		return preferences.getInteger("Level");
	}

	/**
	 * 保存游戏关卡数据
	 */
	public void saveLevel(int level) {
		preferences.putInteger("Level", level);
		preferences.flush();
	}

	/**
	 * 保存游戏分数数据
	 */
	public void saveScore(long score) {
		preferences.putLong("Score", score);
		preferences.flush();
	}

	/**
	 * 获取保存的游戏分数
	 */
	public long getSaveScore() {
		return preferences.getLong("Score");
	}

	/**
	 * 保存游戏星阵数据
	 */
	public void saveStarGrid(String starGridData) {
		preferences.putString("StarGrid", starGridData);
		preferences.flush();
	}

	/**
	 * 获取保存的星阵数据
	 */
	public String getSaveStarGrid() {
		return preferences.getString("StarGrid");
	}

	/**
	 * 星阵存活状态 false死亡|true存活
	 */
	public boolean starGridAlive() {
		return preferences.getBoolean("StarGridAlive");
	}

	public void setStarGridAlive(boolean alive) {
		preferences.putBoolean("StarGridAlive", alive);
		preferences.flush();
	}
}
