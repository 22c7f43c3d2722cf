/*
 * Runs a continuous fireworks show over the menu's top area. act counts time and, every 0.8
 * seconds, takes a random-colour effect from one of five pools, places it at a random point and
 * plays one of three bangs. draw advances and renders each live effect with the frame delta and
 * drops finished ones from the list.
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

public class MenuFirework extends Actor {

	private ParticleEffect effect_blue;
	private ParticleEffect effect_green;
	private ParticleEffect effect_purple;
	private ParticleEffect effect_red;
	private ParticleEffect effect_yellow;
	
	private ParticleEffectPool effectPool_blue;
	private ParticleEffectPool effectPool_green;
	private ParticleEffectPool effectPool_purple;
	private ParticleEffectPool effectPool_red;
	private ParticleEffectPool effectPool_yellow;
	
	/**
	 * A snapshot array lets draw remove completed effects while it walks the begin() copy.
	 */
	private SnapshotArray<ParticleEffectPool.PooledEffect> particleChildren = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);
	
	/**
	 * Starts at the threshold so the first act call launches a firework at once.
	 */
	private float duration = 0.8f;
	
	public MenuFirework(){
		setBounds(0, 0, 0, 0);
		
		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();
		effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));
		// Each pool keeps at most 5 freed effects; obtain makes a new copy when it holds none.
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
	}
	
	private void showRandomParticleEffect(){
		PooledEffect pooledEffect = randomParticleEffectColor();
		// The int overload includes both ends, so x is a whole number from 40 to 440 and y from
		// 570 to 760.
		float x = MathUtils.random(40, 440);
		float y = MathUtils.random(570, 760);
		
		pooledEffect.setPosition(x, y);
		particleChildren.add(pooledEffect);
	}
	
	private PooledEffect randomParticleEffectColor(){
		final PooledEffect poolable;
		
		switch(MathUtils.random(1, 5)){
		case 1:
			poolable = effectPool_blue.obtain();
			break;
		case 2:
			poolable = effectPool_green.obtain();
			break;
		case 3:
			poolable = effectPool_purple.obtain();
			break;
		case 4:
			poolable = effectPool_red.obtain();
			break;
		case 5:
			poolable = effectPool_yellow.obtain();
			break;
		default:
			poolable = effectPool_blue.obtain();
			break;
		}
		
		return poolable;
	}
	
	public void draw(Batch batch, float parentAlpha){
		PooledEffect[] pooledEffects = particleChildren.begin();
		
		for(int i = 0, n = particleChildren.size; i < n; i++){
			PooledEffect pooledEffect = pooledEffects[i];
			// Effects advance here with the frame delta, so their time runs with rendering, not
			// with act.
			pooledEffect.draw(batch, Game.graphics.getDeltaTime());
			
			if(pooledEffect.isComplete()){
				// Removal changes the live array, while the loop keeps reading the snapshot up to
				// the original size n, so no entry is skipped.
				particleChildren.removeValue(pooledEffect, true);
			}
		}
		
		particleChildren.end();
	}
	
	public void act(float delta){
		super.act(delta);
		
		duration += delta;
		
		// At 60 fps the delta is about 0.0167, so about 48 frames pass between launches; resetting
		// to 0 drops any time above 0.8.
		if(duration >= 0.8f){
			showRandomParticleEffect();
			randomPlaySound();
			
			duration = 0;
		}
	}
	
	private void randomPlaySound(){
		switch(MathUtils.random(1, 3)){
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
