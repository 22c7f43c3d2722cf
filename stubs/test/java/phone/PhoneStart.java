package phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvimex.popStar.Game;
import com.welvimex.popStar.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game on the phone stand-in and prints what it shows: the screen, its attached actors
 * and the log. Run with: mvn -B test -Dtest=PhoneStart
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStart {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Phone phone = new Phone();
		phone.frame(1);
		GameScreen.MultiScreen screen = (GameScreen.MultiScreen) Game.screen.getScreen();
		System.out.println("screen: " + screen.getClass().getSimpleName());
		for (Actor actor : screen.getStage().getActors()) {
			System.out.println("  actor: " + actor.getClass().getSimpleName());
		}
		System.out.println("music playing: " + Game.assets.music_bgm.isPlaying());
		System.out.println("diamonds: " + Game.setting.getDiamondAmount() + ", sound on: " + Game.setting.isPlayerEnabled());
		phone.close();
	}
}
