/*
 * Runs the game in the MicroEmulator through the Phone helper and checks how it starts and how its
 * menu behaves. The tests cover the splash, the intro with its tune playing, tick rate after a
 * pause and resume, option stepping with wrap-around, and Exit. Each test opens its own Phone,
 * either just started or already at the menu, and reads game fields by name with num and get.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartIT {

    @Test
    public void startShowsTheSplashThenTheIntroWithItsTune() {
        Phone phone = Phone.start();
        String splash = phone.screen();
        assertTrue(splash, splash.contains("Brought to you by\nAcme Games"));
        phone.await("the intro", () -> phone.num("state") == 1);
        phone.awaitScreen("Press 5 to Continue");
        assertEquals(Player.STARTED, ((Player) phone.get("introMusic")).getState());
    }

    /** The emulator pauses the MIDlet when its window is minimized and starts it again when restored. */
    @Test
    public void aResumedGameStillTicksEvery70Ms() throws Exception {
        Phone phone = Phone.atMenu();
        MIDletAccess access = MIDletBridge.getMIDletAccess(phone.midlet);
        access.pauseApp();
        access.startApp();
        phone.await("the intro", () -> phone.num("state") == 1);
        long start = System.nanoTime();
        int before = phone.num("menuTimer");
        Phone.sleep(1400);
        int ticks = phone.num("menuTimer") - before;
        long millis = (System.nanoTime() - start) / 1000000;
        // With about 1400 ms elapsed, 1400 / 70 = 20, so at most 21 ticks pass; more means the
        // timer runs faster than once per 70 ms.
        assertTrue(ticks + " ticks in " + millis + " ms", ticks <= millis / 70 + 1);
    }

    @Test
    public void fireOnTheIntroOpensTheMenuWhoseEightOptionsWrapAround() {
        Phone phone = Phone.atMenu();
        assertEquals(1, phone.num("menuSel"));
        phone.awaitScreen("Start2play");
        phone.press(Phone.LEFT);
        // LEFT from option 1 wraps around to the last option, 8.
        assertEquals(8, phone.num("menuSel"));
        phone.awaitScreen("Exit");
        phone.press(Canvas.KEY_NUM6);
        assertEquals(1, phone.num("menuSel"));
        phone.press(Canvas.KEY_NUM6);
        phone.press(Phone.RIGHT);
        // Keypad 6 and RIGHT each step forward once, so option 1 becomes 3.
        assertEquals(3, phone.num("menuSel"));
        phone.awaitScreen("How2play");
        phone.press(Canvas.KEY_NUM4);
        assertEquals(2, phone.num("menuSel"));
        phone.awaitScreen("Game2play");
    }

    @Test
    public void exitEndsTheMidlet() {
        Phone phone = Phone.atMenu();
        phone.choose(8);
        // The check polls until the bridge's current MIDlet is no longer this one, rather than
        // testing once right after the choice.
        phone.await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != phone.midlet);
        assertEquals(8, phone.num("state"));
    }
}
