/*
 * Walks the main menu's text screens and its sound option. Each test chooses an entry with
 * Phone.choose, checks the state it reaches and the text or page shown, then returns to the menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The menu's screens of text and its sound option. */
public class MenuScreensIT {

    @Test
    public void game2playHasThreePagesAndFireReturnsToTheMenu() {
        Phone phone = Phone.atMenu();
        phone.choose(2);
        phone.await("Game2play", () -> phone.num("state") == 3);
        phone.awaitScreen("All eyes are on");
        phone.press(Phone.DOWN);
        phone.awaitScreen("Pole Vault height");
        // 8 and 2 act like DOWN and UP. DOWN goes to page 1 and 8 to page 2. The last DOWN is
        // refused, so helpPage stays at 2 on the third page, and 2 steps back to 1.
        phone.press(Canvas.KEY_NUM8);
        phone.press(Phone.DOWN);
        assertEquals(2, phone.num("helpPage"));
        phone.awaitScreen("at 5.92 metres.");
        phone.press(Canvas.KEY_NUM2);
        assertEquals(1, phone.num("helpPage"));
        phone.press(Phone.FIRE);
        phone.awaitMenu();
    }

    @Test
    public void how2playHasSixPagesAndFireReturnsToTheMenu() {
        Phone phone = Phone.atMenu();
        phone.choose(3);
        phone.await("How2play", () -> phone.num("state") == 4);
        phone.awaitScreen("Tap 6 constantly");
        // Six DOWNs from the first page stop at helpPage 5. The sixth is refused on the last page.
        for (int i = 0; i < 6; i++) phone.press(Phone.DOWN);
        assertEquals(5, phone.num("helpPage"));
        phone.awaitScreen("bar while jumping.");
        phone.press(Phone.UP);
        phone.awaitScreen("over the bar. A Foul");
        phone.press(Phone.FIRE);
        phone.awaitMenu();
    }

    @Test
    public void aboutShowsItsTextAndFireReturnsToTheMenu() {
        Phone phone = Phone.atMenu();
        phone.choose(7);
        phone.await("About", () -> phone.num("state") == 7);
        phone.awaitScreen("games@acmegames.example");
        phone.press(Phone.FIRE);
        phone.awaitMenu();
    }

    @Test
    public void soundOffStartsNoTune() {
        Phone phone = Phone.atMenu();
        phone.choose(4);
        phone.await("sound off", () -> phone.num("sound") == 1);
        phone.awaitScreen("Sound(off)");
        phone.choose(1);
        GameIT.confirmHeight(phone);
        phone.await("the run", () -> phone.num("stnd") == 2);
        // Setting dist to 65 causes the overrun without any tapping. Waiting until ct is also
        // above 6 leaves time after the foul before failMusic is checked.
        phone.set("dist", 65);
        phone.await("the overrun foul", () -> phone.num("stnd") == 5 && phone.num("ct") > 6);
        assertNotEquals(Player.STARTED, ((Player) phone.get("failMusic")).getState());

        // * leaves the game for the menu, where option 4 toggles sound back on and sets it to 0.
        phone.press(Canvas.KEY_STAR);
        phone.choose(4);
        phone.awaitScreen("Sound(on)");
        assertEquals(0, phone.num("sound"));
    }
}
