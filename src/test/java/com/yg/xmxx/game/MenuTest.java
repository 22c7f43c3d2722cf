/*
 * Drives the menu through taps at game coordinates on a Phone, then checks the stage, the settings
 * and Android toasts and dialogs. Each test gets a new Phone before it and closes it after. The
 * tests cover first-start defaults of 20 diamonds with sound on, help, shop purchases that only
 * succeed once GameInterface.setPaid(true) is called, the sound switch kept across a restart, a
 * gift of 10 diamonds given once, the redeem text field, and the back key on the menu and in the
 * game.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvimex.popStar.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

public class MenuTest extends GameCase {

	@Test
	public void startShowsTheMenuWithMusicAndFirstRunSettings() {
		assertSame(Menu.screen, Game.screen.getScreen());
		List<Class<?>> actors = new ArrayList<>();
		for (Actor actor : Menu.screen.getStage().getActors()) {
			actors.add(actor.getClass());
		}
		// Stage order is draw order: background, then buttons, then fireworks.
		assertEquals(List.of(MenuBg.class, MenuButton.class, MenuFirework.class), actors);
		assertTrue(Game.assets.music_bgm.isPlaying());
		assertEquals(20, Game.setting.getDiamondAmount());
		assertTrue(Game.setting.isPlayerEnabled());

		Texture background = Game.assets.bg_menu;
		// A texture's GL handle is non-zero while loaded; closing the Phone disposes the assets
		// and sets it to 0.
		assertNotEquals(0, background.getTextureObjectHandle());
		phone.close();
		assertEquals(0, background.getTextureObjectHandle());
		// A new Phone is opened so the close after the test has one to close.
		phone = new Phone();
	}

	@Test
	public void helpOpensAndCloses() {
		phone.tap(62, 62);
		assertNotNull(Menu.help.getParent());
		phone.tap(344, 714);
		assertNull(Menu.help.getParent());
	}

	@Test
	public void shopBuysOnlyWhenPaid() {
		phone.tap(240, 235);
		assertNotNull(Menu.shop.getParent());

		// An unpaid purchase fails with a toast and leaves the diamonds at 20.
		phone.tap(377, 586);
		assertEquals("购买道具：[1钻石] 失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(20, Game.setting.getDiamondAmount());

		GameInterface.setPaid(true);
		// Once paid, the 20-diamond item raises the count from 20 to 40.
		phone.tap(377, 496);
		assertEquals("购买道具：[20钻石] 成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(40, Game.setting.getDiamondAmount());

		phone.tap(344, 714);
		assertNull(Menu.shop.getParent());
	}

	@Test
	public void soundButtonTurnsMusicOffAndOnAndIsSaved() {
		phone.tap(62, 132);
		assertFalse(Game.player.isEnabled());
		assertFalse(Game.assets.music_bgm.isPlaying());
		assertFalse(Game.setting.isPlayerEnabled());

		phone.close();
		// A new Phone starts the app again, so the switch must come back from the saved settings.
		phone = new Phone();
		assertFalse(Game.player.isEnabled());
		assertFalse(Game.assets.music_bgm.isPlaying());

		phone.tap(62, 132);
		assertTrue(Game.assets.music_bgm.isPlaying());
		assertTrue(Game.setting.isPlayerEnabled());
	}

	@Test
	public void giftIsClaimedOnce() {
		phone.tap(422, 487);
		// Closing the gift without claiming it changes nothing.
		phone.tap(354, 594);
		assertNull(Menu.present.getParent());

		phone.tap(422, 487);
		// Claiming adds 10 diamonds, from 20 to 30, and the gift then no longer opens.
		phone.tap(240, 255);
		assertEquals(30, Game.setting.getDiamondAmount());
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		assertNull(Menu.present.getParent());

		phone.tap(422, 487);
		assertNull(Menu.present.getParent());
		assertFalse(Game.setting.showPresent());
	}

	@Test
	public void redeemDialogShowsTheTextFieldUntilClosed() {
		phone.tap(62, 202);
		assertNotNull(Menu.cdkey.getParent());
		// The redeem field is an Android view outside the libGDX stage, so it is found by walking
		// the window's views.
		EditText input = findEditText(phone.activity.getWindow().getDecorView());
		assertEquals(View.VISIBLE, input.getVisibility());

		phone.tap(354, 654);
		assertNull(Menu.cdkey.getParent());
		assertEquals(View.GONE, input.getVisibility());
	}

	/**
	 * Depth-first walk that returns the first EditText found, or null if there is none.
	 */
	private static EditText findEditText(View view) {
		if (view instanceof EditText) return (EditText) view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void backClosesHelpThenShopThenAsksToExit() {
		phone.tap(62, 62);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertNull(Menu.help.getParent());
		phone.tap(240, 235);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertNull(Menu.shop.getParent());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With nothing open, back asks to exit through a dialog; its negative button cancels and
		// shows a toast.
		phone.key(KeyEvent.KEYCODE_BACK);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The cancel is handled on the UI thread, so posted work is run before the toast is
		// checked.
		phone.idle();
		assertEquals("取消", ShadowToast.getTextOfLatestToast());
		assertFalse(phone.activity.isFinishing());
	}

	@Test
	public void backInTheGameOpensAndClosesThePause() {
		// New Game, then back opens the pause and a second back closes it.
		phone.tap(240, 435);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(PopStar.pause.getParent());
		phone.key(KeyEvent.KEYCODE_BACK);
		assertNull(PopStar.pause.getParent());
	}
}
