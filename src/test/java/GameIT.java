/*
 * Plays whole games of the pole-vault MIDlet through Phone. It presses keys as a player would, and
 * reads or sets the MIDlet's fields by name to steer a run and check how it ends. The static
 * helpers chain into one attempt: confirmHeight waits for the height menu and presses FIRE, runTo
 * or fireAt brings the runner to a mark, and plant and holdFireThroughTheVault carry the attempt
 * to the result screen. foul and vault wrap a whole attempt. Each test starts from the main menu
 * with an empty record store and follows the three attempts of a game, asserting on stnd, the
 * heights in storext1 to storext3 and which tune is STARTED.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A game: the height menu, the run, the vault, its result and the three attempts. */
public class GameIT {

    /** FIRE on the height menu confirms the height; the attempt then begins with Ready. */
    static void confirmHeight(Phone phone) {
        // Both conditions are needed. gameCanvas is shown from the height menu onwards, but only
        // menufire at 0 shows the menu is still waiting. Waiting for both keeps FIRE from landing
        // on a previous attempt's screen, and menufire then turns to 1.
        phone.await("the height menu", () -> phone.shown() == phone.get("gameCanvas") && phone.num("menufire") == 0);
        phone.press(Phone.FIRE);
        phone.await("Ready", () -> phone.num("menufire") == 1);
    }

    /** Runs by tapping RIGHT, as a player does, until the runner has passed the given mark. */
    static void runTo(Phone phone, int dist, int minPower) {
        // The run has begun once stnd is 2. Tapping before that would not move the runner.
        phone.await("the run", () -> phone.num("stnd") == 2);
        // This condition acts as well as checks. Each poll that falls short taps 6 and sleeps 25
        // ms, so await's 20 s limit also caps the whole run.
        phone.await("the runner at " + dist, () -> {
            // Both limits must be met. With minPower 0, distance alone ends the loop, as for an
            // overrun. With 60, the runner must also have built speed before the caller presses
            // FIRE.
            if (phone.num("dist") >= dist && phone.num("power") >= minPower) return true;
            phone.press(Canvas.KEY_NUM6);
            Phone.sleep(25);
            return false;
        });
    }

    /** Once the run begins, sets the runner standing at a mark with some power and presses FIRE. */
    static void fireAt(Phone phone, int dist, int power) {
        phone.await("the run", () -> phone.num("stnd") == 2);
        // run is zeroed before power and dist are set, so the runner stands at the set mark and
        // FIRE is judged at exactly these values rather than wherever tapping would have got.
        phone.set("run", 0);
        phone.set("power", power);
        phone.set("dist", dist);
        phone.press(Phone.FIRE);
    }

    /** Plants the pole in the take-off window with full speed. */
    static void plant(Phone phone) {
        // 51 with power 67 is a plant inside the take-off window. The tests also use 47 for a
        // plant that is too early, 43 for a press before the window that does nothing, and power 0
        // at 51 for a slow plant.
        fireAt(phone, 51, 67);
        phone.await("the plant", () -> phone.num("stnd") == 3);
    }

    /** Holds FIRE through the vault, which builds full tension, until the result screen. */
    static void holdFireThroughTheVault(Phone phone) {
        // hold sends only keyPressed, so FIRE stays down through the vault frames. It is released
        // only once Replay reaches 1 on the result screen.
        phone.hold(Phone.FIRE);
        phone.await("the result", () -> phone.num("Replay") == 1);
        phone.release(Phone.FIRE);
    }

    /** Confirms the height and plants too early, a foul that goes on to the next attempt. */
    static void foul(Phone phone) {
        confirmHeight(phone);
        fireAt(phone, 47, 67);
        // stnd 4 is reached by both an early plant and a slow one. The game then goes on to the
        // next attempt by itself, so callers press nothing before the next confirmHeight.
        phone.await("the early plant", () -> phone.num("stnd") == 4);
    }

    /**
     * Reads a Player field of the MIDlet by name. Tests compare its state with Player.STARTED to
     * tell whether that tune is playing.
     */
    static int state(Phone phone, String player) {
        return ((Player) phone.get(player)).getState();
    }

    @Test
    public void threeAttemptsClearFoulAndFoulThenGameOverListsThem() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        phone.await("the height menu", () -> phone.shown() == phone.get("gameCanvas"));
        // UP on the starting 3.60 gives 4.60, so the cursor starts on the metres digit.
        phone.press(Phone.UP);
        phone.awaitScreen("4.60");
        confirmHeight(phone);
        phone.awaitScreen("Ready!!");

        // 1: speed, a plant in the window and tension clear the bar
        runTo(phone, 51, 60);
        phone.press(Phone.FIRE);
        phone.await("the plant", () -> phone.num("stnd") == 3);
        holdFireThroughTheVault(phone);
        // Heights are kept in centimetres: 460 is 4.60 m.
        assertEquals(460, phone.num("storext1"));
        assertEquals(Player.STARTED, state(phone, "clearMusic"));
        phone.awaitScreen("4.60 m Cleared \nSuccessfully!");
        phone.press(Phone.FIRE);

        // 2: a plant without tension knocks the bar down
        phone.await("attempt 2", () -> phone.num("attempt") == 2);
        confirmHeight(phone);
        runTo(phone, 51, 60);
        phone.press(Phone.FIRE);
        phone.await("the result", () -> phone.num("Replay") == 1);
        // Without holding FIRE no tension builds, so flaggrod is 1 and the fail tune plays.
        assertEquals(1, phone.num("flaggrod"));
        assertEquals(Player.STARTED, state(phone, "failMusic"));
        phone.press(Phone.FIRE);

        // 3: running past the line without planting is an overrun
        phone.await("attempt 3", () -> phone.num("attempt") == 3);
        confirmHeight(phone);
        // With minPower 0, runTo stops once dist passes 65 and never presses FIRE, so the game
        // itself reaches stnd 5.
        runTo(phone, 65, 0);
        phone.await("the overrun", () -> phone.num("stnd") == 5);

        // After the third attempt the game moves to gameover with no key pressed.
        phone.await("Game Over", () -> phone.shown() == phone.get("gameover"));
        String screen = phone.awaitScreen("Press 5 to Continue");
        assertTrue(screen, screen.contains("1st Attempt:  4.60 m\n2nd Attempt:  FOUL\n3rd Attempt:  FOUL"));
        // storext ends at 460, the only height cleared in the three attempts.
        assertEquals(460, phone.num("storext"));
        assertEquals(Player.STARTED, state(phone, "overMusic"));
    }

    @Test
    public void zeroOnTheResultReplaysTheVaultThenGoesOn() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        confirmHeight(phone);
        plant(phone);
        holdFireThroughTheVault(phone);
        // KEY_NUM0 on the result screen sets strt at once. The replay then runs by itself and
        // lands on attempt 2 with the height menu waiting, while attempt one keeps its 360.
        phone.press(Canvas.KEY_NUM0);
        assertEquals(1, phone.num("strt"));
        phone.awaitScreen("REPLAY");
        phone.await("attempt 2", () -> phone.num("attempt") == 2 && phone.num("menufire") == 0);
        assertEquals(360, phone.num("storext1"));
    }

    @Test
    public void goodJumpTunePlaysOnAClearWithSoundOnOnly() throws Exception {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        confirmHeight(phone);
        plant(phone);
        holdFireThroughTheVault(phone);
        assertEquals(Player.STARTED, state(phone, "clearMusic"));
        assertNotEquals(Player.STARTED, state(phone, "failMusic"));

        // not in the replay
        ((Player) phone.get("clearMusic")).stop();
        phone.press(Canvas.KEY_NUM0);
        phone.await("attempt 2", () -> phone.num("attempt") == 2);
        assertNotEquals(Player.STARTED, state(phone, "clearMusic"));

        // not with sound off
        phone.set("sound", 1);
        confirmHeight(phone);
        plant(phone);
        holdFireThroughTheVault(phone);
        // storext2 still records 360, so the bar was cleared and only the tune was left out.
        assertEquals(360, phone.num("storext2"));
        assertNotEquals(Player.STARTED, state(phone, "clearMusic"));
    }

    @Test
    public void pauseResumeLeaveAndContinueTheSameAttempt() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        phone.await("the height menu", () -> phone.shown() == phone.get("gameCanvas"));
        phone.press(Phone.UP);
        confirmHeight(phone);
        runTo(phone, 21, 0);

        // # pauses the run. dist is read and then found unchanged after 300 ms, which shows the
        // runner stopped and not just that the label appeared.
        phone.press(Canvas.KEY_POUND);
        assertTrue(phone.screen().contains("PAUSED(Press #)"));
        int dist = phone.num("dist");
        Phone.sleep(300);
        assertEquals(dist, phone.num("dist"));
        phone.press(Canvas.KEY_POUND);
        assertEquals(false, phone.get("checkPause"));

        // * leaves to the menu, which then offers Continue2play. FIRE there returns to the same
        // attempt: attempt 1, height already confirmed, 4.60 kept and the runner no nearer the
        // start.
        phone.press(Canvas.KEY_STAR);
        phone.awaitMenu();
        phone.awaitScreen("Continue2play");
        phone.press(Phone.FIRE);
        phone.await("the game again", () -> phone.shown() == phone.get("gameCanvas"));
        assertEquals(1, phone.num("attempt"));
        assertEquals(1, phone.num("menufire"));
        assertEquals(460, phone.num("xt"));
        assertTrue(phone.num("dist") >= dist);

        // another screen covering the game, once it has shown, pauses it
        phone.await("the game to show", () -> phone.num("gamePaint") == 2);
        phone.show(new Form("Incoming call"));
        phone.await("the pause", () -> (Boolean) phone.get("checkPause"));
    }

    @Test
    public void heightMenuStepsItsDigitsWithCarriesWithin360And610() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        phone.await("the height menu", () -> phone.shown() == phone.get("gameCanvas"));
        // DOWN at 3.60 leaves xt at 360, the lowest height.
        phone.press(Phone.DOWN);
        assertEquals(360, phone.num("xt"));
        // The cursor has three places. LEFT stays at 0 and three RIGHTs stop at 2, the hundredths
        // digit, since UP there steps by 1 cm.
        phone.press(Phone.LEFT);
        assertEquals(0, phone.num("mxy"));
        for (int i = 0; i < 3; i++) phone.press(Phone.RIGHT);
        assertEquals(2, phone.num("mxy"));
        // Ten UPs on the hundredths carry into the tenths: 360 becomes 370. One DOWN then borrows
        // back to 369.
        for (int i = 0; i < 10; i++) phone.press(Phone.UP);
        assertEquals(370, phone.num("xt"));
        phone.awaitScreen("3.70");
        phone.press(Phone.DOWN);
        assertEquals(369, phone.num("xt"));
        phone.awaitScreen("3.69");

        phone.press(Phone.LEFT);
        phone.press(Phone.LEFT);
        phone.press(Phone.UP);
        phone.press(Phone.UP);
        // On the metres digit, 369 steps to 469 and 569. The third UP would give 669, above 610,
        // so xt stays at 569.
        phone.press(Phone.UP);
        assertEquals(569, phone.num("xt"));
        phone.press(Phone.RIGHT);
        // On the tenths, 569 steps through 579, 589 and 599 to 609. The fifth UP would give 619,
        // so it is refused.
        for (int i = 0; i < 5; i++) phone.press(Phone.UP);
        assertEquals(609, phone.num("xt"));
        phone.awaitScreen("6.09");
        phone.press(Phone.RIGHT);
        phone.press(Phone.UP);
        // On the hundredths, 609 becomes 610. The second UP would give 611 and is refused.
        phone.press(Phone.UP);
        assertEquals(610, phone.num("xt"));
        phone.awaitScreen("6.10");

        phone.press(Phone.LEFT);
        // On the tenths, 610 falls by 10 for each press to 360 after 25 presses. The remaining
        // five are refused.
        for (int i = 0; i < 30; i++) phone.press(Phone.DOWN);
        assertEquals(360, phone.num("xt"));
        phone.awaitScreen("3.60");
        phone.press(Phone.FIRE);
        assertEquals(1, phone.num("menufire"));
    }

    @Test
    public void takeOffWindowPlantsWithSpeedAndFoulsEarlyOrSlow() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        confirmHeight(phone);
        // Before the window, FIRE leaves flaggjump at 0 and the run goes on. Moving dist to 51 and
        // pressing again then plants.
        fireAt(phone, 43, 67);
        assertEquals("FIRE before the window does nothing", 0, phone.num("flaggjump"));
        phone.set("dist", 51);
        phone.press(Phone.FIRE);
        phone.await("the plant", () -> phone.num("stnd") == 3);
        holdFireThroughTheVault(phone);
        phone.press(Phone.FIRE);

        phone.await("attempt 2", () -> phone.num("attempt") == 2);
        foul(phone);
        phone.await("attempt 3", () -> phone.num("attempt") == 3);

        confirmHeight(phone);
        // Power 0 inside the window is a slow plant. It ends at stnd 4 like an early one, and the
        // fail tune plays.
        fireAt(phone, 51, 0);
        phone.await("the slow plant", () -> phone.num("stnd") == 4);
        assertEquals(Player.STARTED, state(phone, "failMusic"));
        phone.await("Game Over", () -> phone.shown() == phone.get("gameover"));
        assertEquals(360, phone.num("storext1"));
        // Only the first attempt counts: 360, with 0 for both the foul and the slow plant.
        assertEquals(0, phone.num("storext2") + phone.num("storext3"));
    }

    /** Plants at the chosen height with the given tension and returns whether the bar stayed up. */
    static boolean vault(Phone phone, int height, int tension) {
        // xt is set before confirmHeight, so the menu confirms this height without any digits
        // being stepped.
        phone.set("xt", height);
        confirmHeight(phone);
        plant(phone);
        // stotsn is set after the plant, standing for the tension that holding FIRE would build.
        // flaggrod 0 on the result screen means the bar stayed up.
        phone.set("stotsn", tension);
        phone.await("the result", () -> phone.num("Replay") == 1);
        boolean cleared = phone.num("flaggrod") == 0;
        phone.press(Phone.FIRE);
        return cleared;
    }

    @Test
    public void eachLevelNeedsMoreTensionToClearTheBar() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        phone.await("the height menu", () -> phone.shown() == phone.get("gameCanvas"));
        // At 4.60, tension 39 knocks the bar and 40 clears it. At 6.10, 59 still knocks it, so
        // 6.10 needs more than 4.60 does. After the third vault the game goes to Game Over.
        assertEquals(false, vault(phone, 460, 39));
        assertEquals(true, vault(phone, 460, 40));
        assertEquals(false, vault(phone, 610, 59));
        phone.await("Game Over", () -> phone.shown() == phone.get("gameover"));
        assertEquals(0, phone.num("storext1"));
        assertEquals(460, phone.num("storext2"));
        assertEquals(0, phone.num("storext3"));
    }

    @Test
    public void playAgainAfterAFinishedGameHasThreeAttempts() {
        Phone phone = Phone.atMenu();
        phone.choose(1);
        for (int i = 0; i < 3; i++) foul(phone);
        phone.await("Game Over", () -> phone.shown() == phone.get("gameover"));
        // # (No) at Game Over returns to the menu, whose first option now reads Play Again.
        phone.compete(Canvas.KEY_POUND);
        phone.awaitMenu();
        phone.awaitScreen("Play Again");

        phone.choose(1);
        // Choosing it starts over at Attempt No 1, so a new game again has three attempts.
        phone.awaitScreen("Attempt No 1");
        foul(phone);
        phone.awaitScreen("Attempt No 2");
        foul(phone);
        phone.awaitScreen("Attempt No 3");
        confirmHeight(phone);
        plant(phone);
        holdFireThroughTheVault(phone);
        phone.press(Phone.FIRE);
        phone.await("Game Over", () -> phone.shown() == phone.get("gameover"));
        String screen = phone.awaitScreen("Press 5 to Continue");
        assertTrue(screen, screen.contains("1st Attempt:  FOUL\n2nd Attempt:  FOUL\n3rd Attempt:  3.60 m"));
    }
}
