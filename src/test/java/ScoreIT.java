/*
 * Checks the local top-score table, which the MIDlet holds in names and scr and saves in the
 * record store as one string. Phone.startWithRecord seeds that string and Phone.savedRecord reads
 * it back. As the assertions show, the string has four slots, shaped
 * name@height/name*height~name^height(name)height. The tests cover reading it at start, sorting a
 * new score in after Game Over, and when the name entry appears.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The local top scores: the table in the record store, and keeping a score after a game. */
public class ScoreIT {

    /**
     * Compares both arrays with the expected table slot by slot, in order.
     */
    static void assertTable(Phone phone, String[] names, int[] heights) {
        assertArrayEquals(names, (String[]) phone.get("names"));
        assertArrayEquals(heights, (int[]) phone.get("scr"));
    }

    @Test
    public void topScoreShowsTheTableSavedInTheRecordStore() throws Exception {
        Phone phone = Phone.startWithRecord("Ann@450/Bob*405~Cy^300(Di)0");
        phone.toMenu();
        phone.choose(5);
        phone.await("Top Score", () -> phone.num("state") == 5);
        String screen = phone.awaitScreen("Height");
        // The screen lists names with their heights in metres. Only the first three slots are
        // checked.
        assertTrue(screen, screen.contains("Ann\n4.50\nBob\n4.05\nCy\n3.00\n"));
        phone.press(Phone.FIRE);
        phone.awaitMenu();
    }

    @Test
    public void aMissingOrMalformedRecordLeavesTheDefaultTable() throws Exception {
        Phone phone = Phone.start();
        assertNull(Phone.savedRecord());
        // With no record saved, the four default names keep heights of 0.
        assertTable(phone, new String[] {"Derek", "Russ", "Brad", "Toby"}, new int[] {0, 0, 0, 0});

        // slots read before the fault keep their new values
        Phone again = Phone.startWithRecord("Ann@450/Bob*3x8~Cy^365(Di)0");
        // 3x8 cannot be read as a number. Ann, her 450 and Bob's name were read before the fault.
        // Bob's height and every later slot keep their defaults.
        assertTable(again, new String[] {"Ann", "Bob", "Brad", "Toby"}, new int[] {450, 0, 0, 0});
    }

    @Test
    public void noAsksForANameThatIsKeptAndShownAfterARestart() throws Exception {
        Phone phone = Phone.atMenu();
        phone.gameOver(0, 460, 380);
        phone.compete(Canvas.KEY_POUND);
        phone.awaitNameEntry();

        phone.soft("cmOK");
        // OK with no name typed leaves enterName shown.
        assertSame("an empty name is refused", phone.get("enterName"), phone.shown());
        phone.type("Ann");
        phone.soft("cmOK");
        phone.awaitMenu();
        // The best of 0, 460 and 380 takes the first slot. Derek, Russ and Brad shift down one
        // slot, and Toby drops off.
        assertEquals("Ann@460/Derek*0~Russ^0(Brad)0", Phone.savedRecord());

        // restart keeps the record store, so the new table is read back from it.
        Phone again = Phone.restart();
        again.toMenu();
        again.choose(5);
        String screen = again.awaitScreen("Height");
        assertTrue(screen, screen.contains("Ann\n4.60\n"));
    }

    @Test
    public void aNewScoreIsSortedIntoTheTableWithItsName() throws Exception {
        Phone phone = Phone.startWithRecord("Derek@500/Russ*400~Brad^300(Toby)0");
        phone.toMenu();
        phone.gameOver(365, 0, 0);
        phone.compete(Canvas.KEY_POUND);
        phone.awaitNameEntry();
        phone.type("Ann");
        phone.soft("cmOK");
        // 365 sorts between Russ's 400 and Brad's 300, and Toby drops off.
        assertTable(phone, new String[] {"Derek", "Russ", "Ann", "Brad"}, new int[] {500, 400, 365, 300});
        assertEquals("Derek@500/Russ*400~Ann^365(Brad)300", Phone.savedRecord());
    }

    @Test
    public void noAsksForANameOnlyWhenTheBestBeatsOneOfTheTopThree() throws Exception {
        Phone phone = Phone.startWithRecord("Derek@500/Russ*400~Brad^300(Toby)0");
        phone.toMenu();
        phone.gameOver(300, 0, 0);
        phone.compete(Canvas.KEY_POUND);
        // 300 only ties Brad's third place, so No goes straight to the menu. 301 beats it and asks
        // for a name.
        phone.awaitMenu();

        phone.gameOver(0, 301, 0);
        phone.compete(Canvas.KEY_POUND);
        phone.awaitNameEntry();
    }

    @Test
    public void yesAsksForANameAndCancelLandsOnTheMenuAndStays() {
        Phone phone = Phone.atMenu();
        phone.gameOver(0, 0, 0);
        phone.compete(Canvas.KEY_STAR);
        phone.awaitNameEntry();
        // Cancel lands on the menu. Five ticks later state is still 2 and fire is 0, so nothing
        // from the name entry carries over.
        phone.soft("cmCancel");
        phone.awaitMenu();
        phone.ticks(5);
        assertEquals(2, phone.num("state"));
        assertEquals(0, phone.num("fire"));
    }
}
