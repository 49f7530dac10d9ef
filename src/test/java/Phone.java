import java.awt.Graphics2D;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The phone of the tests: MicroEmulator headless (record store in memory) opening the built JAD,
 * and the PoleVault_SE1 MIDlet that it runs. The MIDlet's classes come from the JAR through the
 * emulator's class loader, so its fields are read and set by name.
 */
final class Phone {
    static final String JAD = "target/PoleVault_SE1.jad", STORE = "PoleVaultScores";
    static final int FIRE = Canvas.KEY_NUM5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
    private static boolean booted;

    final MIDlet midlet;

    private Phone(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** Starts the game with an empty record store. */
    static Phone start() {
        if (booted) MIDletBridge.getRecordStoreManager().deleteStores();
        return restart();
    }

    /** Starts the game with this high-score record saved in the record store, as by a game before. */
    static Phone startWithRecord(String record) throws Exception {
        if (booted) MIDletBridge.getRecordStoreManager().deleteStores();
        else start();
        RecordStore store = MIDletBridge.getRecordStoreManager().openRecordStore(STORE, true);
        byte[] bytes = record.getBytes("UTF-8");
        store.addRecord(bytes, 0, bytes.length);
        store.closeRecordStore();
        return restart();
    }

    /** The high-score record saved in the record store, or null. */
    static String savedRecord() throws Exception {
        RecordStore store = MIDletBridge.getRecordStoreManager().openRecordStore(STORE, true);
        try {
            return store.getNumRecords() == 0 ? null : new String(store.getRecord(1), "UTF-8");
        } finally {
            store.closeRecordStore();
        }
    }

    /** Starts the game anew from the JAD, keeping the record store, as a phone does. */
    static Phone restart() {
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        if (!booted) {
            booted = true;
            Headless.main(new String[] {JAD});
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        assertTrue("the emulator started PoleVault_SE1",
                midlet != before && midlet.getClass().getName().equals("PoleVault_SE1"));
        return new Phone(midlet);
    }

    /** Starts the game and goes from the splash and intro to the main menu. */
    static Phone atMenu() {
        return start().toMenu();
    }

    /** Waits for the intro after the splash and goes on to the main menu with FIRE. */
    Phone toMenu() {
        await("the intro", () -> num("state") == 1 && num("ready") == 5);
        press(FIRE);
        awaitMenu();
        return this;
    }

    void awaitMenu() {
        await("the main menu", () -> num("state") == 2 && shown() == get("intro"));
    }

    /** FIRE on Game Over, then Yes ('*') or No ('#') on "Wanna compete...". */
    void compete(int answer) {
        press(FIRE);
        awaitScreen("Wanna compete with");
        press(answer);
    }

    void awaitNameEntry() {
        await("the name entry", () -> shown() == get("enterName"));
    }

    /** Ends a game whose attempts cleared these heights (0 a foul) and shows Game Over. */
    void gameOver(int first, int second, int third) {
        set("storext1", first);
        set("storext2", second);
        set("storext3", third);
        call("End");
        awaitScreen("Press 5 to Continue");
    }

    /** Steps the main menu with RIGHT to an option (1 to 8) and chooses it with FIRE. */
    void choose(int option) {
        while (num("menuSel") != option) press(RIGHT);
        press(FIRE);
    }

    /** The URL of the score server that the JAD names. */
    static String scoreServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get(JAD))) {
            if (line.startsWith("Score-Server-URL:")) return line.substring(17).trim();
        }
        throw new IOException("no Score-Server-URL in " + JAD);
    }

    /** Starts the score server stand-in on the JAD's port and waits until it answers. */
    static Process startScoreServer() throws Exception {
        int port = Integer.parseInt(scoreServer().replaceAll(".*:", ""));
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process server = new ProcessBuilder(java, "stubs/ScoreServer.java", "" + port).inheritIO().start();
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return server;
            } catch (IOException e) {
                if (!server.isAlive() || System.currentTimeMillis() > end) fail("the score server did not start");
                Thread.sleep(100);
            }
        }
    }

    Object get(String field) {
        try {
            return field(midlet, field).get(midlet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    int num(String field) {
        return (Integer) get(field);
    }

    void set(String field, Object value) {
        try {
            field(midlet, field).set(midlet, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs a method of the MIDlet on the event thread, as the game's own screens call it. */
    void call(String method) {
        onEventThread(() -> {
            try {
                Method m = midlet.getClass().getDeclaredMethod(method);
                m.setAccessible(true);
                m.invoke(midlet);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    Displayable shown() {
        return display().getCurrent();
    }

    /** Shows another screen over the game, as an incoming call does. */
    void show(Displayable other) {
        display().getDisplay().setCurrent(other);
        settle();
    }

    void press(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        settle();
    }

    void hold(int keyCode) {
        display().keyPressed(keyCode);
        settle();
    }

    void release(int keyCode) {
        display().keyReleased(keyCode);
        settle();
    }

    /** Chooses the command that a soft key carries on the shown screen, by its field's name. */
    void soft(String command) {
        Displayable current = shown();
        try {
            Command c = (Command) field(current, command).get(current);
            display().commandAction(c, current);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Types a name into the name entry. */
    void type(String text) {
        ((TextField) get("name")).setString(text);
    }

    /** The text of the shown screen: a form's items, or the strings that a canvas paints. */
    String screen() {
        Displayable current = shown();
        StringBuilder text = new StringBuilder();
        if (current instanceof Form) {
            Form form = (Form) current;
            for (int i = 0; i < form.size(); i++) {
                if (form.get(i) instanceof StringItem) text.append(((StringItem) form.get(i)).getText());
            }
            return text.toString();
        }
        J2SEMutableImage image = new J2SEMutableImage(176, 220);
        Graphics2D awt = (Graphics2D) image.getImage().getGraphics();
        awt.setClip(0, 0, 176, 220);
        J2SEDisplayGraphics g = new J2SEDisplayGraphics(awt, image) {
            public void drawString(String s, int x, int y, int anchor) {
                text.append(s).append('\n');
                super.drawString(s, x, y, anchor);
            }
        };
        onEventThread(() -> display().paint(g));
        return text.toString();
    }

    /** Waits until the shown screen has the text: some screens draw it on every other frame. */
    String awaitScreen(String wanted) {
        String[] last = {""};
        await("the screen to show \"" + wanted + "\"", () -> (last[0] = screen()).contains(wanted));
        return last[0];
    }

    void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            sleep(10);
        }
    }

    /** Waits for n ticks of the game's 70 ms timer on the menu's screens (not the game's). */
    void ticks(int n) {
        int end = num("menuTimer") + n;
        await(n + " ticks", () -> num("menuTimer") >= end);
    }

    private void settle() {
        onEventThread(() -> { });
    }

    private void onEventThread(Runnable work) {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        display().getDisplay().callSerially(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue("the event thread answered", done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
