/*
 * Queued firework display. add raises a count of pending bursts, and act releases at most one
 * burst every 0.6 seconds while that count is positive. Each burst gets a random colour, a random
 * position near the top of the screen and one of three random sounds. draw advances and renders
 * the active effects and drops those that have finished. Each of the five colours has its own pool
 * built from a particle file under particle/.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.welvimex.popStar.Game;

/**
 * 烟花特效
 * */
public class PopStarFirework extends Actor {

	/**距上次显示烟花的时间*/
	private float duration = 0.6f;
	/**等待显示的烟花个数*/
	private int waitShowSum = 0;
	
	/**粒子特效*/
	private ParticleEffect effect_yellow,effect_green,effect_blue,effect_red,effect_purple;
	private ParticleEffectPool effectPool_yellow,effectPool_green,effectPool_blue,effectPool_red,effectPool_purple;
	/**特效子部分*/
	private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<ParticleEffectPool.PooledEffect>(true, 4,PooledEffect.class);

	public PopStarFirework() {
		// Zero size is enough because effects are drawn at their own absolute positions, not
		// relative to the actor.
		setBounds(0, 0, 0, 0);
		
		effect_yellow = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_blue = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_purple = new ParticleEffect();
		
		effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));
		
		// Each pool starts with room for 1 effect and keeps at most 5 freed ones.
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
	}
	
	/**
	 * 增加烟花效果
	 * */
	public void add(int sum){
		this.waitShowSum += sum;
	}
	
	/**显示一个随机颜色的粒子特效*/
	private void showRandomParticleEffect(){
		PooledEffect pooledEffect = randomParticleEffectColor();
		
		// Bursts land between x 40 and 440 and y 570 and 760, the upper part of the screen.
		float x = MathUtils.random(40, 440);
		float y = MathUtils.random(570, 760);
		pooledEffect.setPosition(x, y);
		particleChildren.add(pooledEffect);
	}
	
	/**
	 * 获取一个随机颜色的粒子特效
	 * */
	private PooledEffect randomParticleEffectColor(){
		PooledEffect pooledEffect ;
		// MathUtils.random with two ints is inclusive, so 1 to 5 covers every case and default is
		// not reached.
		switch ( MathUtils.random(1, 5) ) {
		case 1://蓝色
			pooledEffect = effectPool_blue.obtain();
			break;
		case 2://绿色
			pooledEffect = effectPool_green.obtain();
			break;
		case 3://紫色
			pooledEffect = effectPool_purple.obtain();
			break;
		case 4://红色
			pooledEffect = effectPool_red.obtain();
			break;
		case 5://黄色
			pooledEffect = effectPool_yellow.obtain();
			break;

		default:
			pooledEffect = effectPool_blue.obtain();
			break;
		}
		return pooledEffect;
	}
	
	/**draw*/
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// begin returns a snapshot, and n is fixed beforehand, so removing a finished effect
		// inside the loop does not shift the items still being visited.
		PooledEffect[] pooledEffects = particleChildren.begin();
		int n = particleChildren.size;
		for(int i = 0 ; i < n ; i++){
			PooledEffect pooledEffect = pooledEffects[i];
			
			// Effects advance here with the frame delta, not in act, so their time only moves
			// while they are drawn.
			pooledEffect.draw(batch, Game.graphics.getDeltaTime());
			
			if(pooledEffect.isComplete()){//删除已完成的特效
				particleChildren.removeValue(pooledEffect, true);
			}
			
		}
		particleChildren.end();
	}
	
	/**act*/
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// duration starts at 0.6, so the first queued burst fires on the next act; after that each
		// needs another 0.6 s, so add(3) gives bursts at about 0, 0.6 and 1.2 s.
		duration += delta;
		//定时显示粒子烟花特效
		if( duration >= 0.6f && 
				waitShowSum >0){
			showRandomParticleEffect();
			randomPlaySound();
			
			// Reset only when a burst is shown; with nothing queued, duration keeps growing, so
			// the next add fires at once.
			duration = 0;
			waitShowSum--;
		}
	}
	
	/**随机播放烟花音效*/
	private void randomPlaySound(){
		// Inclusive range of 1 to 3 picks one of the three sounds with equal chance.
		switch ( MathUtils.random(1, 3) ) {
		case 1:
			Game.player.playSound(Game.assets.sound_fireworks_01);
			break;
		case 2:
			Game.player.playSound(Game.assets.sound_fireworks_02);
			break;
		case 3:
			Game.player.playSound(Game.assets.sound_fireworks_03);
			break;
		}
	}
	
	
}
