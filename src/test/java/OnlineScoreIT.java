/*
 * Checks the online score screens against a local HTTP server on the port named in the JAD. Hall
 * of Fame fetches and lists the top scores, and Submit Points sends a name and height. Tests that
 * need the server start its process through Phone.startScoreServer and keep it in server, which
 * stopServer ends after each test. Others bind a JDK HttpServer to the same port or run with
 * nothing listening. get reads the server directly, so tests can seed scores and check what a
 * submission stored.
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The online scores: Hall of Fame and Submit Points against the score server stand-in. */
public class OnlineScoreIT {
    /**
     * Set only by tests that start the server process. Otherwise it stays null and stopServer does
     * nothing.
     */
    private Process server;

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            // waitFor holds the next test until the process has ended and its port is free again.
            server.waitFor();
        }
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL(Phone.scoreServer() + path).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the body is compared byte for byte.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** From the menu, opens the Hall of Fame notice and continues with '*'. */
    static void openHallOfFame(Phone phone) {
        phone.choose(6);
        phone.await("the notice", () -> phone.num("state") == 6);
        phone.awaitScreen("Top 10 Scores");
        phone.press(Canvas.KEY_STAR);
    }

    /** After a game with these heights: Game Over, Yes, the name and OK, up to Submit Points. */
    static void toSubmitPoints(Phone phone, int first, int second, int third, String name) {
        // gameOver sets the three heights and ends the game. * answers Yes to compete, which opens
        // the name entry.
        phone.gameOver(first, second, third);
        phone.compete(Canvas.KEY_STAR);
        phone.awaitNameEntry();
        phone.type(name);
        phone.soft("cmOK");
        phone.await("Submit Points", () -> phone.shown() == phone.get("subPts"));
    }

    @Test
    public void hallOfFameListsTheTopScoresAndBackReturnsToTheMenu() throws Exception {
        server = Phone.startScoreServer();
        get("/wapsite/SubmitScore.asp?game=PoleVault&name=Ann&score=450&series=40");
        get("/wapsite/SubmitScore.asp?game=PoleVault&name=Bob&score=480&series=40");
        Phone phone = Phone.atMenu();
        openHallOfFame(phone);
        // Heights in centimetres are listed as metres, highest first: Bob's 480 above Ann's 450.
        phone.await("the online list", () -> phone.screen().contains("1. Bob - 4.80\n2. Ann - 4.50\n"));
        phone.soft("cmBack");
        phone.awaitMenu();
        // Five menu-timer ticks later, state is still 2, so Back stays on the menu.
        phone.ticks(5);
        assertEquals(2, phone.num("state"));

        // '#' leaves the notice
        phone.press(Phone.FIRE);
        // FIRE chooses the still-selected Hall of Fame entry again, reopening the notice.
        phone.await("the notice", () -> phone.num("state") == 6);
        phone.press(Canvas.KEY_POUND);
        assertEquals(2, phone.num("state"));
    }

    @Test
    public void hallOfFameReadsAnAnswerThatArrivesInPieces() throws Exception {
        // The server binds the host and port of the JAD's URL, so the MIDlet reaches it without
        // any change.
        HttpServer pieces = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(Phone.scoreServer()).getPort()), 0);
        pieces.createContext("/wapsite/ShowScore.asp", exchange -> {
            // Entries are joined by ~~: a name, then a height in centimetres.
            byte[] body = "Bob~~480~~Ann~~450".getBytes(StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            // Sends 8 bytes, waits 300 ms, then sends the rest. A reader that stopped at the first
            // chunk would list at most part of Bob's entry.
            out.write(body, 0, 8);
            out.flush();
            Phone.sleep(300);
            out.write(body, 8, body.length - 8);
            out.close();
        });
        pieces.start();
        try {
            Phone phone = Phone.atMenu();
            openHallOfFame(phone);
            phone.await("the online list", () -> phone.screen().contains("1. Bob - 4.80\n2. Ann - 4.50\n"));
        } finally {
            pieces.stop(0);
        }
    }

    @Test
    public void hallOfFameWithoutTheServerShowsAConnectionError() {
        Phone phone = Phone.atMenu();
        openHallOfFame(phone);
        // With nothing listening, the MIDlet shows an Alert titled Connection Error and state
        // returns to 2.
        phone.await("the alert", () -> phone.shown() instanceof Alert);
        assertEquals("Connection Error", ((Alert) phone.shown()).getTitle());
        assertEquals(2, phone.num("state"));
    }

    @Test
    public void submitPointsSendsTheNameAndScoreThatHallOfFameThenLists() throws Exception {
        server = Phone.startScoreServer();
        Phone phone = Phone.atMenu();
        toSubmitPoints(phone, 460, 0, 0, "Ann Lee");
        // The confirmation shows the typed name and 460 as 4.60.
        assertEquals("Name Ann Lee\nScore 4.60\n", phone.screen());
        phone.soft("cmOK");
        phone.awaitMenu();
        // The server keeps the entry as name~~centimetres.
        assertEquals("Ann Lee~~460", get("/wapsite/ShowScore.asp?game=PoleVault&series=40&top=10"));
        openHallOfFame(phone);
        phone.await("the online list", () -> phone.screen().contains("1. Ann Lee - 4.60\n"));
    }

    @Test
    public void aFailedSubmissionOffersTryAgainWhichGoesThroughOnceTheServerRunsAndCancelSendsNothing() throws Exception {
        Phone phone = Phone.atMenu();
        toSubmitPoints(phone, 0, 380, 0, "Bob");
        phone.soft("cmOK");
        // With no server yet, OK ends on Connection Failed. Try Again resends once the server is
        // up.
        phone.await("the failure", () -> phone.screen().equals("Connection Failed\n"));

        server = Phone.startScoreServer();
        phone.soft("cmTry");
        phone.awaitMenu();
        assertEquals("Bob~~380", get("/wapsite/ShowScore.asp?game=PoleVault&series=40&top=10"));

        // Cancel sends nothing and returns to the menu
        toSubmitPoints(phone, 400, 0, 0, "Cy");
        phone.soft("cmCancel");
        phone.awaitMenu();
        assertEquals("Bob~~380", get("/wapsite/ShowScore.asp?game=PoleVault&series=40&top=10"));
    }
}
