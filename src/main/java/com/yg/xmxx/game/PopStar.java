/*
 * Main play screen, kept as one lazily built instance. Its constructor creates every game
 * component and publishes it in a static field so other classes can reach it through PopStar.
 * showScreen makes it the active screen and then starts a new or continued game. exit only drops
 * the cached instance, so the next showScreen builds fresh components. pause saves score and star
 * data, and the back key toggles the pause dialog.
 */
package com.yg.xmxx.game;

import com.welvimex.popStar.Game;
import com.welvimex.popStar.GameScreen;

public class PopStar extends GameScreen.MultiScreen {
	
	/**新游戏 模式*/
	public static int Mode_NewGame = 0;
	/**继续游戏 模式*/
	public static int Mode_CtnuGame = 1;
	
	public static PopStarScore score;
	public static PopStarBg bg;
	public static PopStarProp prop;
	public static PopStarWorld starWorld;
	public static PopStarOver over;
	public static PopStarFirework firework;
	public static PopStarPause pause;
	/**有魂精灵*/
	public static PopStarYouhun youhun;
	
	private static PopStar screen;
	/**启动*/
	public static void showScreen(int mode){
		if(screen == null){
			screen = new PopStar();
		}
		Game.screen.setScreen(screen);
		
		// Runs on every show, including when the instance is reused, after the screen has been
		// set.
		screen.start(mode);
	}
	
	/**退出*/
	public static void exit(){
		screen = null;
	}
	
	/**构造方法*/
	private PopStar(){
		bg = new PopStarBg();
		firework = new PopStarFirework();
		starWorld = new PopStarWorld();
		prop = new PopStarProp();
		score = new PopStarScore();
		pause = new PopStarPause();
		over = new PopStarOver();
		youhun = new PopStarYouhun();
		
		// Add order sets draw order, from the background at the bottom to the score on top; pause,
		// over and youhun are created here but not added.
		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);
	}
	
	/**
	 * 开始
	 * @param mode 模式
	 * */
	public void start(int mode){
		// All three components are reset before the mode is checked, so every path below starts
		// from a cleared state.
		score.reset();
		starWorld.reset();
		prop.reset();
		
		if(mode == Mode_NewGame){//新游戏 保存关卡清零
			Game.setting.saveLevel(0);
			score.start();
		}
		//继续游戏
		else if(mode == Mode_CtnuGame){
			// A continue with saved level 0 behaves like a new game but keeps the stored level.
			if( Game.setting.getSaveLevel()==0 ){//保存关卡为0
				score.start();//新游戏
				
				return;
			}
			// Saved star grid exists: both grid and score are restored and start is not called.
			if(Game.setting.starGridAlive()){//有数据
				starWorld.loadSaveData();
				score.loadSaveData();
				return;
			}
			
			//获取数据,开始关卡数不是0
			score.loadSaveData();
			// No grid but a nonzero level: restore the score data, then start the level.
			score.start();
		}
	}
	
	/**
	 * 暂停画布 保存分数和星星数据
	 * */
	@Override
	public void pause() {
		score.saveData();
		
		starWorld.saveData();
	}
	
	/**重写返回键*/
	@Override
	public void onBackPressed() {
		// No parent means the dialog is not shown, so each press alternates between showing and
		// hiding it.
		if(pause.getParent() == null){
			addActor(pause);
		} else{
			pause.remove();
		}
	}
	
}
