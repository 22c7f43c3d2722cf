package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 有魂精灵: PopStar builds it and asks nothing more of it.
 */
public class PopStarYouhun extends Actor {
}
