/*
 * Runs a pole-vault game for MIDP phones. The MIDlet keeps all game state in package fields, and
 * its nested screens read and write those fields through an outer reference. startApp loads saved
 * scores, sounds and images, then schedules FieldMover every 70 ms. Each tick calls scroll() on
 * the screen chosen by state, and scroll() asks for a repaint, so the paint methods act as the
 * game loop. Intro's paint draws the splash, menu, help and prompt screens by state number and
 * hands the display to GameCanvas at state 10. GameCanvas plays three attempts of height choice,
 * run-up, plant and jump, keeping cleared heights in centimetres; Gameover, name entry and score
 * upload follow.
 */
import com.hellomoto.fullscreen.FullCn;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class PoleVault_SE1 extends MIDlet implements CommandListener {
    /**
     * Every nested screen switches the display through this field via outer, and most switches are
     * paired with a change of state, so that FieldMover starts driving the matching screen on the
     * next tick.
     */
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;
    SubmitPoints subPts;
    ShowScore shwScr;
    Command cmExit;
    Command cmStart;
    Command cmMenu;
    /**
     * startApp replaces this with a fresh task on a fresh timer. A cancelled java.util.Timer
     * accepts no further tasks, and a TimerTask cannot be scheduled a second time.
     */
    FieldMover mover = new FieldMover(this);
    java.util.Timer timer = new java.util.Timer();

    /**
     * Counts GameCanvas paints and stops at 2. GameCanvas.scroll pauses a hidden canvas only once
     * this is 2, so a canvas that has just been handed to the display is not paused before it
     * first appears. It is set back to 0 whenever the game is entered or left.
     */
    public int gamePaint;
    /**
     * While true, GameCanvas.paint draws only the pause banner, and every game key except '#' is
     * ignored. GameCanvas.scroll also sets it when the canvas is hidden mid-game.
     */
    public boolean checkPause;
    /**
     * Set true by the Yes choice on screen 13. Entername reads it after saving locally to decide
     * whether to open the upload form (state 11) or return to the menu.
     */
    public boolean yes;  //just to check if it's yes or no
    /**
     * Every start is preceded by stopping all four players, so only one tune sounds at a time.
     * Each use sits inside a try that ignores exceptions, so a player that failed to load and
     * stayed null only means silence.
     */
    Player introMusic, clearMusic, failMusic, overMusic;
    public Image arrlef, arrrigh, arrowu, arrowd, bullet, menu, bg2, imgintro, imgbg, back;
    /**
     * state selects the screen FieldMover drives and what Intro paints: 0 splash, 1 title, 2 main
     * menu, 3 and 4 help, 5 local top scores, 6 online-score prompt, 7 about, 8 exit, 10 game
     * start, 11 upload, 12 online list, 13 upload prompt, 15 game over. fire is a pending confirm
     * that Intro.scroll consumes on its next tick. sound 0 means music on, menuSel runs 1 to 8,
     * and gameend 1 makes the next start go through PlayAgain.
     */
    int slideStep, state, count, ready, selectx, selecty, selectno, up, down, right, left, fire, sound, screenWidth, screenHeight, introcnt, game, menuSel, helpPage, gameend, score;
    public Image tnbar, height, spbar, p1, p2, p3, p4, p5, arrow, pole, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15;
    /**
     * Vault state: xt is the chosen bar height in cm (360 to 610) and ht1, ht2, ht3 are its
     * digits; level and hty follow from xt. stnd is the phase: 1 ready, 2 running, 3 vaulting, 4
     * failed plant, 5 overrun. dist is the runner's marker and b2x the box x. power and tsn fill
     * the speed and tension bars, and gt is a 0 to 100 frame clock. f1 to f4 and x5 count frames,
     * and storext1 to storext3 hold each attempt's cleared height, 0 for a foul.
     */
    int bgy, flaggrod, flaggcollide, stotsn, tsn, level, htx, hty,
            f4, power, ct, t1, stob2x, f3, f2, flaggjump, flaggst1, gmt, index, gt, reinitialize,
            bgx, bgx1, stnd, speed, Press1, flaggrun, menufire, attempt, ht1, ht2, ht3, xt, storext,
            dist, b2x, f1, mxy, run, storext1, storext2, storext3, clsh, t2, intcont, menuTimer, lef, righ, strt, stp, x5, Replay, draw;
    /**
     * Holds the high-score record in the format loadScores parses and Entername writes: four
     * names, each followed by its score.
     */
    String store;
    /**
     * Four parallel slots, with scr holding heights in cm. Slots 0 to 2 are the top three shown on
     * the Top Score screen. Slot 3 takes the newest result before Sorting, and the defaults with
     * zero scores stay until loadScores replaces them.
     */
    String names[] = {"Derek", "Russ", "Brad", "Toby"}, temp1, name1;
    int[] scr = {0, 0, 0, 0};
    /**
     * Scratch values for Sorting: temp holds one swapped score, and xch counts swaps in a pass so
     * that a pass with none ends the sort.
     */
    public int temp, xch;
    /**
     * Replaced by a new form each time a name is asked for, because each Entername constructor
     * also builds a new name field into outer.name.
     */
    public Entername enterName = new Entername(this);
    public TextField name;

    /**
     * Builds every screen up front, each holding this MIDlet as outer. GameCanvas's constructor
     * copies its own width and height into screenWidth and screenHeight, which Intro's layout
     * reads, so it must exist before Intro first paints.
     */
    public PoleVault_SE1() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
        subPts = new SubmitPoints(this);
        shwScr = new ShowScore(this);

        cmExit = new Command("Exit", Command.EXIT, 1);
        // cmStart serves as Start on the splash and menu screens and as Yes/Continue on screens 6
        // and 13; commandAction picks the meaning from state.
        cmStart = new Command("", Command.SCREEN, 1);
        cmMenu = new Command("Main Menu", Command.SCREEN, 1);

        intro.addCommand(cmStart);
        intro.addCommand(cmExit);
        gameCanvas.addCommand(cmMenu);

        // Only Intro and GameCanvas report commands here; the forms set themselves as their own
        // listeners.
        intro.setCommandListener(this);
        gameCanvas.setCommandListener(this);
    }

    //ellipse method
    public void ellipse(Graphics g, int x, int y, int w, int h, int s, int a, int col) {
        //sets the color and draws the shape
        g.setColor(col);
        // Fills an arc whose bounding box is centred on (x, y). For x 64, y 40, w 20, h 10 the box
        // starts at (54, 35) and is 20 by 10; s and a are the start angle and the span in degrees.
        g.fillArc(x - w / 2, y - h / 2, w, h, s, a);
    }

    //Heights are kept in centimetres: 405 shows as "4.05"
    static String metres(int cm) {
        // Splits centimetres into whole metres and a two-digit remainder, adding a leading zero
        // below 10: 405 gives "4.05", 460 gives "4.60", 0 gives "0.00".
        return cm / 100 + "." + (cm % 100 < 10 ? "0" : "") + cm % 100;
    }

    //This is called inside the intro On startup and Menu
    public void textTransition(Graphics g) {
        //Transiton effect for texts
        g.setColor(0x1E90FF);
        // Draws 20 vertical and 20 horizontal blue strips 10 px apart whose thickness is 10 -
        // slideStep. slideStep grows by 2 per call until it passes 10 (0, 2, 4, ..., 12), so the
        // strips thin out over six paints and then draw nothing. Setting slideStep to 0 replays
        // the effect.
        for (int i = 0; i < 20; i++) {
            g.fillRect(0 + i * 10, 0, 10 - slideStep, screenHeight);
            g.fillRect(0, 0 + i * 10, screenWidth, 10 - slideStep);
        }
        if (slideStep <= 10) {
            slideStep = slideStep + 2;
        }
    }

    /**
     * Resets everything for a new game of three attempts, including the height menu back to 3.60
     * m. Intro's state-10 paint calls it only when gameend is 1, so returning to a game in
     * progress through the menu keeps its state.
     */
    public void PlayAgain() {
        stnd = 1;//Set the flag to 1 (Ready and Place your foot behind runway)
        bgx = 0;
        bgx1 = 128;
        gt = 0;              //Reset the frame timer
        speed = 2;           //For Transition
        Press1 = 0;          //For checking the keypad press1
        flaggrun = 0;        //Set the flag for running to 0
        menufire = 0;        //Set the menu fire to 0
        attempt = 1;         //Numbers of jumps 3(Starting from 1-3)
        reinitialize = 1;    //Open the height menu of the first attempt
        ht1 = 3;            //For the Pole landing, 1st
        ht2 = 6;            //2nd No
        ht3 = 0;            //3rd No
        // Must agree with ht1, ht2, ht3 = 3, 6, 0, because the menu shows the digits while the
        // level and the stored result come from xt.
        xt = 360;           //For the menu selector
        dist = 5;            // For the Intro man running
        b2x = 132;           //Bg2 position
        power = 0;
        clsh = 0;
        flaggst1 = 0;        //Flag for the man standing in the box
        flaggjump = 0;       //Flag for jumping
        run = 0;
        flaggrod = 0;
        ct = 0;
        f2 = 0;              //Flag for the jump frames(13 in nos)
        f4 = 0;
        tsn = 0;
        stotsn = 0;
        slideStep = 0;
        storext = 0;
        // The Gameover screen and the replay overlay show a value of 0 as FOUL rather than as a
        // height.
        storext1 = 0;        //Height cleared in the first vault (0 = foul)
        storext2 = 0;        //Height cleared in the second vault
        storext3 = 0;        //Height cleared in the third vault
        t1 = 0;              //Animate the man during the running

        strt = 0;
        stp = 0;             //Stop the replay timer
        Replay = 0;
        x5 = 0;
    }

    //It is the method for running in animation
    public void running(Graphics g, int frame) {
        // Only four run frames exist, so any larger frame draws frame 0. paint also wraps f1
        // itself once it passes 3.
        if (frame > 3) {
            frame = 0;
        }
        // A standing runner has its power zeroed on every paint, so speed must be built up again
        // after stopping.
        if (flaggst1 == 1)   //if the man is standing still
        {
            power = 0;
            g.drawImage(p1, 12, 65, 20);                        //Then draw the standing frame
            g.drawLine(24, 78, 50, 58);
        } else if (frame == 0)                  //when the flag is 0
        {                                    //Begin to animate
            g.drawImage(p2, 12, 65, 20);               //Begin to Drawn Half the body
            g.drawLine(33, 72, 50, 58);
        } else if (frame == 1)                       //Having the flag 1
        {
            g.drawImage(p3, 14, 68, 20);
            g.drawLine(32, 78, 58, 58);
        } else if (frame == 2)                      //Running Action(2)
        {
            g.drawImage(p4, 12, 66, 20);
            g.drawLine(34, 74, 52, 58);
        } else if (frame == 3)                       //Running Action(3)
        {
            g.drawImage(p5, 14, 68, 20);
            g.drawLine(32, 78, 58, 58);
        }
    }

    /**
     * Uses the first three plant frames of jumping(), shifted by t1, for an overrun (stnd 5).
     * paint holds the frame at 2 once it gets there.
     */
    public void Foul(Graphics g, int frame) {
        if (frame == 0) {
            g.drawImage(p6, 17 + t1, 64, 20);
            g.drawLine(40 + t1, 72, 71 + t1, 85);
        } else if (frame == 1) {
            g.drawImage(p7, 18 + t1, 59, 20);
            g.drawLine(44 + t1, 67, 79 + t1, 83);
        } else if (frame == 2) {
            g.drawImage(p8, 24 + t1, 55, 20);
            g.drawLine(46 + t1, 63, 92 + t1, 87);
        }
    }

    //The method animate the man during jumping
    public void jumping(Graphics g, int frame) {
        // Draws frame f2 of a vault. Frames 0 to 4 plant the pole, 5 to 11 are the flight, in
        // which bgy moves the scenery (4, 11, 32, 32, 11, 4, 0) and the pole, bar and box are
        // redrawn at that offset, and 12 to 20 are the landing. Frame 7 decides the result. During
        // a replay (strt 1) the background is redrawn at each frame's bgy.
        if (frame == 0) {
            g.drawImage(p6, 17 + t1, 64, 20);
            g.drawLine(40 + t1, 72, 71 + t1, 85);
        } else if (frame == 1) {
            g.drawImage(p7, 18 + t1, 59, 20);
            g.drawLine(44 + t1, 67, 79 + t1, 83);
        } else if (frame == 2) {
            g.drawImage(p8, 24 + t1, 55, 20);
            g.drawLine(46 + t1, 63, 92 + t1, 87);
        } else if (frame == 3) {
            g.drawImage(p9, 35 + t1, 56, 20);
        } else if (frame == 4) {
            g.drawImage(p10, 54 + t1, 44, 20);
        }
        else if (frame == 5) {
            // paint also draws the background at bgy, so this value moves the whole scene for the
            // flight frames.
            bgy = 4;
            if(strt==1)
            g.drawImage(back,0,bgy,20);
            // While draw is 1, paint leaves out its own approach pole and landing area, because
            // these flight frames draw them at the shifted bgy; frame 12 sets it back to 0.
            draw = 1;
            g.drawImage(p11, 72 + t1, 6 + t2, 20);
            g.drawLine(83 + t1, 47 + t2, 88 + t1, 89 + t2);
            // The pole sits 33 px right of the box and the bar 17 px right, matching the offsets
            // paint uses on the run-up.
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 6) {
            bgy = 11;
            if(strt==1)
            g.drawImage(back,0,bgy,20);
            g.drawImage(p12, 77 + t1, 9 + t2, 20);
            g.drawLine(81 + t1, 53 + t2, 85 + t1, 104 + t2);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 7) {
            // This frame decides the vault. stotsn must reach 20, 30, 40, 50 or 60 for levels 1 to
            // 5. Below that, flaggrod is set and every later frame shows the bar down and FOUL. On
            // a clear, the selected height xt is stored for the current attempt: 4.60 m on attempt
            // 2 gives storext2 = 460, and the good-jump tune starts. stotsn stays 0 if FIRE was never
            // pressed during the jump, which fails every level.
            bgy = 32;
            if(strt==1)
            g.drawImage(back,0,bgy,20);

            g.drawImage(p13, 90 + t1, 12 + t2, 20);
            g.drawLine(86 + t1, 60 + t2, 88 + t1, 118 + t2);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
            //When the pole touches the bar for level 1
            if (stotsn < 20 && level == 1) {
                // The levels are tested in order, and only the branch for the current level can
                // match.
                flaggrod = 1;
            } else if (stotsn < 30 && level == 2) {
                flaggrod = 1;
            } else if (stotsn < 40 && level == 3) {
                flaggrod = 1;
            } else if (stotsn < 50 && level == 4) {
                flaggrod = 1;
            } else if (stotsn < 60 && level == 5) {
                flaggrod = 1;
            }
            // Then, with flaggrod settled, the bar is cleared or it is a FOUL with the foul tune.
            if (flaggrod != 1) //if the rod has not touch the bar
            {
                // attempt is 1 to 3 during play, so exactly one slot receives the selected height.
                if (attempt == 1)    //IF the attempt is one
                {
                    storext1 = xt;    //The 1st attempt
                } else if (attempt == 2) {
                    storext2 = xt;    //2nd attempt
                } else if (attempt == 3) {
                    storext3 = xt;    //3rd attempt
                }
                // Replay is 1 while the replay reruns these frames, so the tune plays only on the
                // live vault. f2 advances every third gt, so frame 7 is shown for up to three
                // paints and the tune is restarted on each.
                if (Replay != 1 && sound == 0) {
                    try {        //play the good-jump tune
                        introMusic.stop();
                        clearMusic.stop();
                        failMusic.stop();
                        overMusic.stop();
                        clearMusic.start();
                    } catch (Exception e) {
                    }
                }
            } else if (flaggrod == 1) {
                g.setColor(0xff0000);    //Set the color to red
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("FOUL", screenWidth / 2 - 5, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
                // On a foul the bar is drawn lower on each later frame (5, 15, 40, 60, 80 px down)
                // so that it falls.
                g.drawImage(height, b2x + 17, hty + bgy + 5, 20);    //The 1st position
                // During a replay the same decision runs again with the same flaggrod, so FOUL is
                // redrawn but the tune is not restarted.
                if (Replay != 1)    //Foul is flag is true
                {
                    if (sound == 0) {
                        try {        //play
                            introMusic.stop();
                            clearMusic.stop();
                            failMusic.stop();
                            overMusic.stop();
                            failMusic.start();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } else if (frame == 8) {
            // Frame 8 keeps the lowest scene offset of frame 7 while the vaulter passes over the
            // bar.
            bgy = 32;
            if(strt==1)
            g.drawImage(back,0,bgy,20);
            g.drawImage(p14, 102 + t1, 14 + t2, 20);
            g.drawLine(80 + t1, 55 + t2, 87 + t1, 115 + t2);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            } else {
                g.drawImage(height, b2x + 17, hty + bgy + 15, 20);    //The 1st position
                g.setColor(0xff0000);    //Set the color to red
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("FOUL", screenWidth / 2 - 5, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 9) {
            bgy = 11;
            if(strt==1)
            g.drawImage(back,0,bgy,20);
            // From frame 9 on, the vaulter image stays at a fixed height while only t1 moves it
            // sideways.
            g.drawImage(p15, 116 + t1, 36, 20);
            g.drawLine(63 + t1, 66, 86 + t1, 119);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            } else {
                g.drawImage(height, b2x + 17, hty + bgy + 40, 20);    //The 1st position
                g.setColor(0xff0000);    //Set the color to red
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("FOUL", screenWidth / 2 - 5, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 10) {
            bgy = 4;
            if(strt==1)
            g.drawImage(back,0,bgy,20);
            g.drawImage(p15, 116 + t1, 36, 20);
            g.drawLine(38 + t1, 66, 81 + t1, 89);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            } else {
                g.drawImage(height, b2x + 17, hty + bgy + 60, 20);    //The 1st position
                g.setColor(0xff0000);    //Set the color to red
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("FOUL", screenWidth / 2 - 5, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            }
        } else if (frame == 11) {
            bgy = 0;
            if(strt==1)
            g.drawImage(back,0,bgy,20);
            g.drawImage(p15, 116 + t1, 36, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            } else {
                g.drawImage(height, b2x + 17, hty + bgy + 80, 20);    //The 1st position
                g.setColor(0xff0000);    //Set the color to red
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("FOUL", screenWidth / 2 - 5, screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            }
        } else if (frame == 12) {
            // Frame 12 ends the flight: draw goes back to 0, so paint resumes drawing the landing
            // area and approach pole itself.
            g.drawImage(p15, 116 + t1, 41, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
            draw = 0;
        } else if (frame == 13) {
            // Frames 13 to 20 show the vaulter on the mat 50 px further right; frames past 20 draw
            // nothing.
            g.drawImage(p15, 116 + t1 + 50, 67, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 14) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 15) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 16) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 17) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 18) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 19) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 20) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        }

    }

    /**
     * Failed-plant version of jumping() used while stnd is 4. It has the same frame layout, but
     * frame 7 makes no decision and nothing is recorded, so the attempt's storext stays 0.
     * flaggrod is never set on this path, so the bar stays up. Frame 8 keeps the bgy that frame 7
     * left.
     */
    public void Lower(Graphics g, int frame) {
        if (frame == 0) {
            g.drawImage(p6, 17 + t1, 64, 20);     //3nd frame (1)
            g.drawLine(40 + t1, 72, 71 + t1, 85);
        } else if (frame == 1) {
            g.drawImage(p7, 18 + t1, 59, 20);     //4nd frame(2)
            g.drawLine(44 + t1, 67, 79 + t1, 83);
        } else if (frame == 2) {
            g.drawImage(p8, 24 + t1, 55, 20);     //5th frame (3)
            g.drawLine(46 + t1, 63, 92 + t1, 87);
        } else if (frame == 3) {
            g.drawImage(p9, 35 + t1, 56, 20);     //6th frame (4)
        } else if (frame == 4) {
            g.drawImage(p10, 54 + t1, 44, 20);     //7th frame (5)
        } else if (frame == 5) {
            // Unlike jumping(), these flight frames set bgy after drawing the vaulter, and the
            // vaulter does not use t2.
            draw = 1;
            g.drawImage(p11, 72 + t1, 6, 20);     //8th frame (6)
            g.drawLine(83 + t1, 47, 88 + t1, 89);
            bgy = 4;
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 6) {
            g.drawImage(p12, 77 + t1, 9, 20);    //9th frame (7)
            g.drawLine(81 + t1, 53, 85 + t1, 104);
            bgy = 11;
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 7) {
            g.drawImage(p13, 90 + t1, 40, 20);    //10th frame (8)
            g.drawLine(86 + t1, 60, 88 + t1, 118);
            bgy = 32;
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 8) {
            g.drawImage(p14, 102 + t1, 39, 20);     //11th frame (9)
            g.drawLine(80 + t1, 55, 87 + t1, 115);
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 9) {
            g.drawImage(p15, 116 + t1, 38, 20);     //12th frame(10)
            g.drawLine(63 + t1, 66, 86 + t1, 119);
            bgy = 11;
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);
            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);    //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 10) {
            g.drawImage(p15, 116 + t1, 38, 20);      //13th frame(11)
            g.drawLine(38 + t1, 66, 81 + t1, 89);
            bgy = 4;
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);

            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);          //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 11) {
            g.drawImage(p15, 116 + t1, 38, 20);    //14th frame (12)
            g.drawLine(26 + t1, 91, 78 + t1, 96);
            bgy = 0;
            g.drawImage(pole, b2x + 33, bgy - 33, 20);
            g.drawImage(bg2, b2x, bgy - 33, 20);

            if (flaggrod != 1) {
                g.drawImage(height, b2x + 17, hty + bgy, 20);     //The 1st position
            }
            //settles the main runway, 3major positions
            g.setColor(0x5f2131);
            g.fillRect(b2x + 49, bgy + 92, 60, 20);
            g.setColor(0xab3a58);
            g.fillRect(b2x + 49, bgy + 85, 60, 7);
            g.setColor(0);
            g.fillRect(b2x + 49, bgy + 91, 60, 1);
            g.fillRect(b2x + 49, bgy + 84, 60, 1);
        } else if (frame == 12) {
            g.drawImage(p15, 116 + t1, 41, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
            draw = 0;
        } else if (frame == 13) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 14) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 15) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 16) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 17) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 18) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 19) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        } else if (frame == 20) {
            g.drawImage(p15, 116 + t1 + 50, 70, 20);
            g.drawLine(28 + t1, 96, 78 + t1, 96);
        }
    }

    /**
     * Handles the command buttons on Intro and GameCanvas. On screen 6 Exit means back, and on
     * screen 13 it means No, skip the upload. Start means Yes there and a confirm press on screens
     * 0 to 2. Main Menu leaves the game without pausing it.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == cmExit) {
            // Mirrors the '#' key in Intro.keyPressed.
            if (state == 6) {
                state = 2;
                fire = 0;
            }
            if (state == 13) {
                yes = false;
                // The current best is placed in slot 3 before the comparison, as the '#' path does
                // too.
                scr[3] = storext;
                //if the current score does not beat the top three
                if (storext <= scr[0] && storext <= scr[1] && storext <= scr[2]) {
                    // A result equal to a top-three score counts as not beating it, so the name
                    // prompt is skipped.
                    state = 2;
                    display.setCurrent(intro);
                } else {
                    // yes stays false on this path, so the name is saved only to the local list
                    // and nothing is uploaded.
                    enterName = new Entername(this);
                    display.setCurrent(enterName);
                }
            }
        } else if (c == cmStart) {
            // Mirrors the '*' key on screen 6: a fresh ShowScore starts counting at 1, and state
            // 12 makes FieldMover drive it.
            if (state == 6) {
                shwScr = new ShowScore(this);
                shwScr.cnt = 1;
                display.setCurrent(shwScr);
                state = 12;
            }
            // State 13 is left unchanged here; Entername later sets it to 11 or 2.
            if (state == 13) {
                enterName = new Entername(this);
                display.setCurrent(enterName);
                yes = true;
            }

            // fire is acted on by Intro.scroll on the next tick: it moves the title to the menu,
            // or opens the screen for menuSel. Checking for 0 first keeps a press that is still
            // pending.
            if (state <= 2) {
                if (fire == 0) fire = 1;
            } else if (state == 15) {
                // State 15 is the game-over state that Gameover's constructor sets.
                state = 2;
            }
        } else if (c == cmMenu) {
            // Leaves gamePaint at its count, so a GameCanvas left this way is paused as soon as
            // the timer sees it hidden.
            state = 2;
            display.setCurrent(intro);
        }
    }

    /**
     * Bubble sort of scr into descending order, moving names with their scores. The strict <
     * leaves ties in place, and a pass with no swap ends it. Example: {470, 455, 420, 460} takes
     * one swap to {470, 455, 460, 420}, one more to {470, 460, 455, 420}, then a clean pass.
     */
    public void Sorting() {
        //Sort out the scores of the respective player
        for (int i = 0; i < scr.length; i++) {
            xch = 0;
            for (int j = 0; j < scr.length - i - 1; j++) {

                if (scr[j] < scr[j + 1]) {
                    //Get the values of respective variables
                    //player
                    temp = scr[j];
                    temp1 = names[j];
                    //Swap them
                    scr[j] = scr[j + 1];
                    names[j] = names[j + 1];
                    //player
                    scr[j + 1] = temp;
                    names[j + 1] = temp1;
                    xch++;
                }
            }
            // No swap in a whole pass means the array is already ordered.
            if (xch == 0) break;
        }
    }

    /**
     * Called by GameCanvas once the third attempt has finished; the Gameover constructor sets
     * state 15 before its screen is shown.
     */
    public void End() {
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    /**
     * Parses name0@score0/name1*score1~name2^score2(name3)score3, for example
     * "A@470/B*460~C^455(D)420" gives A 470 through D 420. Each separator is found by its first
     * occurrence. If the string is null or malformed the exception is caught, and slots filled
     * before the failure keep their new values.
     */
    void loadScores(String record) {
        try {
            /*get the players'  name and their scores from the string
            * use substring into different arrays
          */
            names[0] = record.substring(0, record.indexOf('@'));
            scr[0] = Integer.parseInt(record.substring(record.indexOf('@') + 1, record.indexOf('/')));
            names[1] = record.substring(record.indexOf('/') + 1, record.indexOf('*'));
            scr[1] = Integer.parseInt(record.substring(record.indexOf('*') + 1, record.indexOf('~')));
            names[2] = record.substring(record.indexOf('~') + 1, record.indexOf('^'));
            scr[2] = Integer.parseInt(record.substring(record.indexOf('^') + 1, record.indexOf('(')));
            names[3] = record.substring(record.indexOf('(') + 1, record.indexOf(')'));
            scr[3] = Integer.parseInt(record.substring(record.indexOf(')') + 1, record.length()));
        } catch (Exception e) {
            System.out.println("Here is an exception in reading Game settings" + e);
        }
    }

    public void startApp() {
        /* To retrieve game information from saved setting
          */
        store = SaveGame.getGameData(); //getData
        // store comes from SaveGame.getGameData() and is parsed straight into names and scr; a
        // failed parse leaves the defaults.
        loadScores(store); //Load the saved high scores
        try {
            //Sound name = Introsound
            introMusic = Manager.createPlayer(getClass().getResourceAsStream("/intros.mid"), "audio/midi");
            // A failure in any player goes to the shared catch below, so the players after it are
            // never created and stay null.
            introMusic.prefetch();  //load the music data
            introMusic.realize();

            //Sound name = Good jump
            clearMusic = Manager.createPlayer(getClass().getResourceAsStream("/goodjump.mid"), "audio/midi");
            clearMusic.prefetch();
            clearMusic.realize();
            //Sound name = Foul
            failMusic = Manager.createPlayer(getClass().getResourceAsStream("/foul.mid"), "audio/midi");
            failMusic.prefetch();
            failMusic.realize();

            //Sound name = Gameover
            overMusic = Manager.createPlayer(getClass().getResourceAsStream("/over.mid"), "audio/midi");
            overMusic.prefetch();
            overMusic.realize();
        } catch (IOException io) {
            System.out.println(io);
        } catch (MediaException me) {
            System.out.println(me);
        }

        // An image that fails to load ends this block silently, leaving it and every later image
        // unset.
        try {
            //Load all the necessary images
            imgintro = Image.createImage("/intro.png");
            back = Image.createImage("/bg.png");
            menu = Image.createImage("/menu.png");
            arrlef = Image.createImage("/arrlef.png");
            arrrigh = Image.createImage("/arrrigh.png");
            arrowu = Image.createImage("/arrowu.png");
            arrowd = Image.createImage("/arrowd.png");
            //Intro man
            p1 = Image.createImage("/p1.png");
            p2 = Image.createImage("/p2.png");
            p3 = Image.createImage("/p3.png");
            p4 = Image.createImage("/p4.png");
            p5 = Image.createImage("/p5.png");
            //The pole
            pole = Image.createImage("/poleback.png");
            bg2 = Image.createImage("/bg2.png");
            height = Image.createImage("/pole.png");
            //jumping man
            p6 = Image.createImage("/p6.png");
            p7 = Image.createImage("/p7.png");
            p8 = Image.createImage("/p8.png");
            p9 = Image.createImage("/p9.png");
            p10 = Image.createImage("/p10.png");
            p11 = Image.createImage("/p11.png");
            p12 = Image.createImage("/p12.png");
            p13 = Image.createImage("/p13.png");
            p14 = Image.createImage("/p14.png");
            p15 = Image.createImage("/p15.png");
        } catch (Exception e) {
        }
        //initialise the values for the various flags
        state = 0;
        // The selection indices start at the first menu entry; state 0 begins the splash.
        count = 0;
        up = 0;
        down = 0;
        fire = 0;
        sound = 0;
        selectx = 0;
        selecty = 30;
        selectno = 1;
        menuSel = 1;

        // startApp may run again after a pause, so the old timer is cancelled first, which leaves
        // one timer driving the screens.
        timer.cancel(); //Stop any earlier timer, so only one drives the screens
        // A fresh task and timer are needed because neither a cancelled Timer nor an already
        // scheduled TimerTask can be reused.
        mover = new FieldMover(this); //Initialize the fieldmover
        timer = new java.util.Timer();
        // Each tick's scroll call triggers the repaint that advances the active screen.
        timer.schedule(mover, 0, 70); //this method is executed every 70 milliseconds
        // The splash shows first; it paints because the timer's ticks call intro.scroll().
        display.setCurrent(intro); //set the current display as intro
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Stops the ticks; Intro's state-8 paint calls this before notifyDestroyed.
        timer.cancel();
    }

    /**
     * Online Hall of Fame form: scroll() shows a wait message and, on the tenth tick, fetches the
     * list from the server named by the Score-Server-URL application property, then lists the top
     * ten heights in metres. Back, or any failure, returns to the main menu.
     */
    static class ShowScore extends Form implements CommandListener {
        /**
         * Rows of name and score cells parsed from the reply. It has TOP + 1 rows, so a reply can
         * fill one row past what the listing shows.
         */
        private String[][] score; //strings called to store player's and their final scores
        private String str; //store
        private Command cmBack; //command display
        private Alert altErr; //alert command
        /**
         * Tick counter for scroll(): 0 means idle. The caller sets it to 1 just before showing the
         * form.
         */
        int cnt;

        /**
         * TOP limits both the number of rows listed and the count sent in the request, and COL is
         * the number of cells per row.
         */
        public static final int TOP = 10;
        public static final int ROW = 10;
        public static final int COL = 2;
        private final PoleVault_SE1 outer;

        ///initializes its variables//////
        ShowScore(PoleVault_SE1 outer) {
            super("Hall of fame");
            this.outer = outer;

            cmBack = new Command("Back", Command.BACK, 1);
            // The alert is shown for 3 seconds before the display returns to Intro.
            altErr = new Alert("Connection Error");
            altErr.setString("Couldn't retirve data from the server.");
            altErr.setType(AlertType.ERROR);
            altErr.setTimeout(3000);

            super.setCommandListener(this);
        }

        /**
         * With cnt starting at 1, the first tick adds the wait message and each tick adds 1, so
         * the tenth tick finds cnt at 10 and fetches, about 630 ms after the first, giving the
         * message time to appear. A successful listing sets cnt to 0, which stops the counting.
         */
        public void scroll() {
            if (cnt == 10) {
                getScore();
            }
            if (cnt == 1) append("Please wait while retrieving online scores...");

            if (cnt > 0) cnt++;
        }

        /**
         * Runs on the timer's thread, so later ticks wait until the request finishes. It reads the
         * whole body into str, one char per byte, and formats it. Any failure returns to the main
         * menu with an error alert and clears the form.
         */
        public void getScore() {
            HttpConnection conn = null;
            DataInputStream is = null;
            try {
                score = null;
                // Rows are re-created on each fetch so that no row is left over from an earlier
                // list.
                score = new String[TOP + 1][COL];

                str = "";

                // The server base comes from the Score-Server-URL application property; the
                // request asks for the PoleVault game, series 40 and the top 10.
                conn = (HttpConnection) Connector.open
                        (outer.getAppProperty("Score-Server-URL") + "/wapsite/ShowScore.asp?game=PoleVault&series=40&top=10");

                is = conn.openDataInputStream();

                conn.getType();
                int len = (int) conn.getLength();
                conn.getResponseCode();

                // getLength() gives -1 when the server sends no length. The else branch then reads
                // one byte at a time until end of stream. Each byte becomes one char. With a length,
                // readFully waits for all of the body, however many pieces it arrives in.
                if (len > 0) {
                    // readFully blocks until all len bytes have arrived or throws at end of
                    // stream, so a short body lands in the catch below.
                    byte[] data = new byte[len];
                    is.readFully(data);
                    for (int i = 0; i < data.length; i++)
                        str += (char) data[i];
                } else {
                    int ch;
                    while ((ch = is.read()) != -1)
                        str += (char) ch;
                }
                formatScore();
            } catch (Exception e) {
                // State 2 comes first, so the next tick drives Intro instead of calling this
                // form's scroll again.
                outer.state = 2;
                outer.display.setCurrent(altErr, outer.intro);
                while (size() > 0) delete(size() - 1);

                e.printStackTrace();
            } finally {
                // The stream and the connection are closed whether the fetch succeeded or failed.
                try {
                    if (is != null) is.close();
                    if (conn != null) conn.close();
                } catch (IOException e) {
                }
            }
        }

        /**
         * Splits str on "~~" into name and score cells, filling each row left to right:
         * "A~~455~~B~~420" gives {A, 455} and {B, 420}. It then replaces the form's contents with
         * numbered lines such as "1. A - 4.55", converting centimetres with metres().
         */
        private void formatScore() {
            try {
                // Removes the wait message, which is the only item at this point.
                delete(0);

                int n = 0;
                int m = 0;
                score[n][m] = "";

                for (int i = 0; i < str.length(); i++) {
                    // Each "~~" pair closes a cell; after the second cell of a row the next row
                    // starts. The extra i++ skips the second '~'.
                    if ((str.charAt(i) == '~') && (str.charAt(i + 1) == '~')) {
                        if (m == COL - 1) {
                            n++;
                            m = 0;
                        } else m++;
                        score[n][m] = "";
                        i++;
                    } else score[n][m] += str.charAt(i);
                }

                try {
                    while (size() > 0) delete(size() - 1);
                } catch (Exception e) {
                }
                // The heading and each row are appended after the old items have been removed, so
                // the form shows only this list.
                append("Top " + TOP + " scores\n");

                for (int i = 0; i < TOP; i++) {
                    if ((score[i][0].length() != 0) || (score[i][0] != "null")) {
                        append("" + (i + 1) + ". " + score[i][0] +
                                " - " + metres(Integer.parseInt(score[i][1])) + "\n");

                    }
                }
                // Zero stops scroll() from counting or fetching again.
                cnt = 0;
            } catch (Exception e) {
            }
            // Added after the try, so Back appears even when the listing stops part-way.
            addCommand(cmBack);

        }

        /**
         * Back empties the form and removes the command, so the next Hall of Fame visit starts
         * with a fresh form and no items left over.
         */
        public void commandAction(Command c, Displayable d) {
            if (c == cmBack) {
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
                while (size() > 0) delete(size() - 1);
                super.removeCommand(cmBack);
            }
        }
    }

    /**
     * Upload form for a finished score. setData fills in the name and height. OK starts a 10-tick
     * delay, after which scroll() sends the request on the timer thread. Success returns to the
     * menu; failure offers Try Again, and Cancel returns to the menu.
     */
    static class SubmitPoints extends Form implements CommandListener {
        private Command cmCancel, cmOK, cmTry;
        private TextField txtName;
        private String strName;

        /**
         * points is the height in cm. checkSub counts OK and Try Again presses so that only the
         * first press after setData or a failure starts an upload.
         */
        private int points, checkSub;
        /**
         * Tick counter for the delayed upload: 0 means idle, and a press sets it to 1.
         */
        public int cnt;
        private final PoleVault_SE1 outer;

        SubmitPoints(PoleVault_SE1 outer) {
            super("Submit Points");
            this.outer = outer;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmTry = new Command("Try Again", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            super.addCommand(cmCancel);
            super.setCommandListener(this);
        }

        /**
         * cnt is raised before the test, so a press that sets it to 1 uploads on the ninth tick,
         * when it reaches 10. Later ticks push it past 10, so the upload runs once for each press.
         */
        public void scroll() {
            if (cnt > 0) cnt++;
            if (cnt == 10) {
                subPoints();
            }
        }

        //Percent-encodes the name so it cannot add parameters to the query
        private static String encodeName(String s) throws IOException {
            // Letters, digits, '_', '-' and '.' pass through unchanged. Every other UTF-8 byte
            // becomes % and two upper-case hex digits: "Tom!" gives "Tom%21", and é (bytes C3 A9)
            // gives "%C3%A9".
            byte[] bytes = s.getBytes("UTF-8");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns Java's signed bytes into 0 to 255, so that bytes above
                // 127 encode as two hex digits instead of a negative value.
                int c = bytes[i] & 0xFF;
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                        || c == '_' || c == '-' || c == '.') {
                    sb.append((char) c);
                } else {
                    sb.append('%').append(Integer.toHexString(c >> 4).toUpperCase())
                            .append(Integer.toHexString(c & 0xF).toUpperCase());
                }
            }
            return sb.toString();
        }

        public void subPoints() {
            HttpConnection conn = null;
            try {
                // Spaces in the name become '_' before encoding; the score is sent in centimetres.
                conn = (HttpConnection) Connector.open
                        (outer.getAppProperty("Score-Server-URL") + "/wapsite/SubmitScore.asp?game=PoleVault&name=" + encodeName(strName.replace(' ', '_'))
                                + "&score=" + points + "&series=40");
                // Asking for the response code makes the connection send the request and wait for
                // the reply; the code itself is not checked.
                conn.getResponseCode();
                while (super.size() > 0)
                    super.delete(super.size() - 1);
                super.removeCommand(cmOK);
                super.removeCommand(cmTry);
                // Success returns to the menu, which also stops the timer calling this form's
                // scroll.
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
            } catch (Exception e) {
                e.printStackTrace();
                super.removeCommand(cmOK);
                // After a failure, Try Again replaces OK, and checkSub goes back to 0 so that the
                // next press is accepted.
                super.addCommand(cmTry);
                while (super.size() >= 1)
                    super.delete(super.size() - 1);
                checkSub = 0;
                append("Connection Failed\n");
            } finally {
                try {
                    if (conn != null) conn.close();
                } catch (IOException e) {
                }
            }
        }

        /**
         * Cancel clears the form and returns to the menu. OK and Try Again start the delayed
         * upload only on the first press since checkSub was last reset; Try Again keeps the first
         * item and replaces the rest with the wait message.
         */
        public void commandAction(Command c, Displayable d) {
            if (c == cmCancel) {
                while (super.size() > 0)
                    super.delete(super.size() - 1);
                super.removeCommand(cmOK);
                super.removeCommand(cmTry);

                outer.state = 2;
                outer.display.setCurrent(outer.intro);
                checkSub = 0;
            } else if (c == cmOK) {
                checkSub++;
                if (checkSub == 1) {
                    cnt = 1;
                    append("Submiting your score please wait...");
                }
            } else if (c == cmTry) {
                checkSub++;
                if (checkSub == 1) {
                    cnt = 1;
                    while (super.size() > 1)
                        super.delete(super.size() - 1);
                    append("Submiting your score please wait...");
                }
            }
        }

        /**
         * Expects a fresh form, since the summary is appended. It resets the counters so that one
         * OK press is accepted.
         */
        public void setData(int y, String s) {
            points = y;
            cnt = 0;
            checkSub = 0;

            strName = s;

            append("Name " + s + "\nScore " + metres(points) + "\n");
            super.addCommand(cmOK);
        }

        public int getData() {
            return points;
        }
    }

    /**
     * Name prompt: OK with a non-empty name puts the current best into slot 3 with that name,
     * sorts, and saves all four entries. It then goes on to the upload form if yes is set, or else
     * to the menu. Cancel returns to the menu without saving.
     */
    static class Entername extends Form implements CommandListener {
        private Command cmOK;
        private Command cmCancel;
        private final PoleVault_SE1 outer;

        Entername(PoleVault_SE1 outer) {
            super("Enter Your Name");
            this.outer = outer;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            // The field takes at most 7 characters, and the constructor replaces outer.name, so
            // outer always refers to the field on the latest form.
            outer.name = new TextField("Your name:", "", 7, TextField.ANY);

            addCommand(cmOK);
            addCommand(cmCancel);
            append(outer.name);
            setCommandListener(this);
        }

        public void commandAction(Command c, Displayable d) {
            if (c == cmOK) {
                //to check written the name
                if (outer.name.getString().length() != 0) {
                    outer.name1 = outer.name.getString();
                    // storext is the best of the three attempts, computed when Gameover painted.
                    outer.scr[3] = outer.storext;   // Get score current score
                    outer.names[3] = outer.name1;     // Input name
                    // Sorting runs before saving, so slots 0–2 hold the top three and slot 3 the
                    // lowest of the four. All four are written back in loadScores's format.
                    outer.Sorting();               // Sort the scores
                    // Save the info of the scores, arrangement will refer to names[].
                    outer.store = outer.names[0] + "@" + outer.scr[0] + "/" + outer.names[1] + "*" +
                            outer.scr[1] + "~" + outer.names[2] + "^" + outer.scr[2] +
                            "(" + outer.names[3] + ")" + outer.scr[3];

                    // The record has the same layout loadScores parses: A@470/B*460~C^455(D)420.
                    SaveGame.saveGame(outer.store);
                    System.out.println("store " + outer.store);
                    outer.gamePaint = 0;
                    // Intro's FIRE key sets fire even on screen 13, where Intro.scroll does not
                    // consume it, so it is cleared here to stop a leftover press from acting on
                    // the menu.
                    outer.fire = 0;
                    // gameend 1 makes the menu offer Play Again, and the next start resets through
                    // PlayAgain.
                    outer.gameend = 1;

                    if (outer.yes) {
                        outer.state = 11;
                        //intialize and display
                        outer.subPts = new SubmitPoints(outer);
                        // The upload uses the same best height and name that were just saved
                        // locally.
                        outer.subPts.setData(outer.storext, outer.name1);
                        outer.display.setCurrent(outer.subPts);
                    } else {
                        //intialize and display
                        outer.state = 2;
                        outer.display.setCurrent(outer.intro);
                    }
                }
            } else if (c == cmCancel) {
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
            }
        }
    }

    //GAME CANVAS AREA
    public static class GameCanvas extends FullCn {
        /**
         * All game state lives in outer's fields; this screen only draws from them and changes
         * them.
         */
        private final PoleVault_SE1 outer;

        /**
         * Sets up the first game's menu and run state. It also publishes the screen size that
         * every screen's layout uses.
         */
        public GameCanvas(PoleVault_SE1 outer) {
            this.outer = outer;
            //intialize all the various flags to store the positions of the images and objects

            outer.screenWidth = getWidth();
            outer.screenHeight = getHeight();
            outer.reinitialize = 1;
            outer.bgx = 0;
            outer.bgx1 = 128;
            outer.stnd = 1;
            outer.speed = 2;
            outer.Press1 = 0;
            outer.flaggrun = 0;
            outer.menufire = 0;
            outer.attempt = 1;
            outer.ht1 = 3;
            outer.ht2 = 6;
            outer.ht3 = 0;
            outer.xt = 360;
            outer.dist = 5;
            outer.b2x = 132;
            outer.flaggst1 = 0;
            outer.flaggjump = 0;
            // hty offsets the bar image by level; paint recomputes it once the height is
            // confirmed.
            outer.hty = 3;
            outer.f2 = 0;
            outer.bgy = 0;
            outer.storext1 = 0;
            outer.storext2 = 0;
            outer.storext3 = 0;
        }


        /**
         * One frame of the game. It shows the height menu until FIRE, then draws the scenery, the
         * speed or tension bar, and the phase for stnd. Then comes the landing area, then the
         * replay overlay. When reinitialize has dropped to 0 it resets for the next attempt, or
         * ends the game after the third.
         */
        public void paint(Graphics g) {
            if (outer.checkPause == false) {
                // game 1 makes the menu offer Continue2play. The gt that follows counts 1 to 100
                // and then 0; phases use its remainders (gt % 2, % 3, % 5, % 25) to step at slower
                // rates than the 70 ms tick.
                outer.game = 1;

                //reset Time
                if (++outer.gt > 100) outer.gt = 0;

                // reinitialize is 1 throughout an attempt and 0 only for the one paint that
                // resets.
                if (outer.reinitialize == 1)      //The reinitialize is called
                {
                    // menufire goes to 1 on the first FIRE of an attempt and back to 0 in the
                    // reset.
                    if (outer.menufire != 1)    //height selection menu until FIRE is pressed
                    {
                        //drawing the background region
                        g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                        g.drawImage(outer.menu, 0, 0, 20);  //Draw the picture of the menu

                        // The red selector bar rises 1 px per 10 cm: y = 75 + (360 - xt) / 10
                        // gives 75 at 3.60 m, 65 at 4.60 m and 50 at 6.10 m.
                        g.setColor(0xff0000);    //Set the color to red

                        //used to set the selector pole
                        g.fillRect(23, 75 + ((360 - outer.xt) / 10), 83, 4);
                        g.drawRect(23, 75 + ((360 - outer.xt) / 10), 83, 4);
                        g.setColor(0xffffff);

                        g.fillRect(34, 40, 3, 88);
                        g.fillRect(93, 40, 3, 88);

                        //Draw the arrows and the height to be selected
                        g.drawImage(outer.arrowu, 60, 83, 20);
                        g.drawImage(outer.arrowd, 60, 108, 20);
                        g.setColor(0, 0, 0);
                        //drawing the places
                        g.fillRect(50, 93, 28, 14);
                        g.setColor(0xff0000);    //Set the color to red
                        // mxy picks the digit UP and DOWN change (0 metres, 1 tenths, 2
                        // hundredths); a red block marks it under the digit.
                        if (outer.mxy == 0) {
                            g.fillRect(52, 95, 8, 10);
                        } else if (outer.mxy == 1) {
                            g.fillRect(62, 95, 8, 10);
                        } else if (outer.mxy == 2) {
                            g.fillRect(69, 95, 8, 10);
                        }
                        g.setColor(0xffffff);    //Set the color to white
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        // The digits are shown as ht1.ht2ht3, so 4, 6, 0 reads 4.60; xt holds the
                        // same height as 460.
                        g.drawString("" + outer.ht1 + "." + outer.ht2 + outer.ht3, outer.screenWidth / 2, 95, Graphics.HCENTER | Graphics.TOP);

                        g.setColor(0xffffff);    //Set the color to white
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                        g.drawString("Select Vault Height", outer.screenWidth / 2, 15, Graphics.HCENTER | Graphics.TOP);
                        g.setColor(0xffffff);    //Set the color to white
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Attempt No " + outer.attempt, outer.screenWidth / 2, 30, Graphics.HCENTER | Graphics.TOP);
                        g.setColor(0xffffff);    //Set the color to white
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Press FIRE", outer.screenWidth / 2, outer.screenHeight - 12, Graphics.HCENTER | Graphics.TOP);
                    } else if (outer.menufire == 1) {
                        // Maps the confirmed height to a level and bar offset: 3.60 to 3.69 is
                        // level 1, 3.70 to 4.59 level 2, 4.60 to 5.90 level 3, 5.91 to 5.99 level
                        // 4, 6.00 to 6.10 level 5. For example 4.60 gives level 3 and hty -1. The
                        // level sets the tension needed in jumping() and the power decay below.
                        if (outer.xt >= 360 && outer.xt < 370) {
                            outer.level = 1;
                            outer.hty = 3;
                        } else if (outer.xt >= 370 && outer.xt < 460) {
                            outer.level = 2;
                            outer.hty = 1;
                        } else if (outer.xt >= 460 && outer.xt < 591) {
                            outer.level = 3;
                            outer.hty = -1;
                        } else if (outer.xt >= 591 && outer.xt < 600) {
                            outer.level = 4;
                            outer.hty = -3;
                        } else if (outer.xt >= 600 && outer.xt <= 610) {
                            outer.level = 5;
                            outer.hty = -5;
                        }

                        //setting the canvas
                        if (outer.stnd == 2 && outer.flaggst1 != 1) {
                            // Two copies of the 128 px background are tiled: bgx moves by speed -
                            // 2 and wraps at -128. speed 2 holds the scene still, and -14 moves it
                            // 16 px per paint.
                            outer.bgx = (outer.bgx - 2) + outer.speed;
                            if (outer.bgx <= (-128)) outer.bgx = 0;
                            outer.bgx1 = outer.bgx + 128;
                        }
                        g.setColor(0, 153, 255);
                        g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                        g.drawImage(outer.back, outer.bgx, outer.bgy, 20);
                        g.drawImage(outer.back, outer.bgx1, outer.bgy, 20);


                        // From dist 41 the box and bar come into view. b2x moves 3 px left per
                        // paint, stops at the runner's width plus 44, and freezes once the pole is
                        // planted unless the plant failed (stnd 4 or 5).
                        if (outer.dist >= 41) {
                            //Draw the pole and bar while approaching
                            if (outer.draw == 0 && outer.strt != 1) {
                                if (outer.b2x <= (outer.p1.getWidth() + 44)) outer.b2x = outer.p1.getWidth() + 44;

                                else if (outer.clsh != 1 || outer.stnd == 4 || outer.stnd == 5) outer.b2x = outer.b2x - 3;

                                g.drawImage(outer.pole, outer.b2x + 33, -33, 20);

                                if (outer.flaggrod != 1) g.drawImage(outer.height, outer.b2x + 17, outer.hty + outer.bgy, 20);
                            }
                        }
                        //when the flag to jump is on
                        if (outer.flaggjump == 1) {
                            //Draw the background color for tension bar
                            g.setColor(0xffff00);
                            // While the jump flag is set, tsn grows by 4 per paint; the green
                            // block marks 51 to 67 as the full zone, and the marker is drawn
                            // before tsn is capped at 67.
                            g.fillRect(11, 11, 70, 10);
                            outer.tsn = outer.tsn + 4;
                            if (outer.tsn > 50 && outer.tsn < 68) {
                                g.setColor(0x00ff00);
                                g.fillRect(61, 11, 20, 10);
                            }

                            g.setColor(0xffffff);
                            g.drawRect(11, 11, 70, 10);
                            g.setColor(0);
                            g.drawLine((12 + outer.tsn) - 3, 11, (12 + outer.tsn) - 3, 21);
                            g.drawLine((11 + outer.tsn) - 3, 11, (11 + outer.tsn) - 3, 21);

                            if (outer.tsn >= 66) outer.tsn = 67;

                            //Draw the text string : TENSION
                            g.setColor(0, 0, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("TENSION", 35, 12, Graphics.HCENTER | Graphics.TOP);
                        } else {
                            //settings for the bar to represent the SPEED
                            g.setColor(0, 0, 0);
                            // The speed bar is power px wide (at most 67 inside the 70 px frame),
                            // and the part past 55, the minimum for a plant, is drawn red.
                            g.fillRect(11, 11, 70, 10);
                            g.setColor(0xffffff);
                            g.drawRect(11, 11, 70, 10);
                            g.setColor(0xffff00);
                            g.fillRect(11, 11, outer.power, 10);
                            if (outer.power > 55) {
                                g.setColor(0xff0000);
                                g.fillRect(66, 11, outer.power - 55, 10);
                            }

                            g.setColor(0, 0, 255);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("SPEED", 35, 12, Graphics.HCENTER | Graphics.TOP);
                        }
                        // Every fifth gt power decays by a level-dependent step: below 40 it drops
                        // 1, 2, 5, 7 or 11 for levels 1 to 5, and between 41 and 65 it drops 2, 2,
                        // 6, 8 or 12 (levels 4 and 5 decay every fourth gt). Exactly 40 does not
                        // decay. Any power of 66 or more skips all these bands and is capped at
                        // 67.
                        if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 1) {
                            outer.power -= 1;
                        } else if (outer.gt % 5 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 1) {
                            outer.power -= 2;
                        } else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 2) {
                            outer.power -= 2;
                        } else if (outer.gt % 5 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 2) {
                            outer.power -= 2;
                        } else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 3) {
                            outer.power -= 5;
                        } else if (outer.gt % 5 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 3) {
                            outer.power -= 6;
                        } else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 4) {
                            outer.power -= 7;
                        } else if (outer.gt % 4 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 4) {
                            outer.power -= 8;
                        } else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 5) {
                            outer.power -= 11;
                        } else if (outer.gt % 4 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 5) {
                            outer.power -= 12;
                        } else if (outer.power >= 66) outer.power = 67;

                        // Ready phase: the standing runner and the attempt's height are shown
                        // until gt reaches a multiple of 25, 25 paints (about 1.75 s) after a
                        // reset, and then running starts.
                        if (outer.stnd == 1) {
                            g.drawImage(outer.p1, 12, 65, 20);
                            g.setColor(0xe4d1ce);
                            g.drawLine(24, 78, 50, 58);

                            if (outer.gt % 25 == 0) outer.stnd = 2;

                            g.setColor(0xff0000);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Ready!!", outer.screenWidth / 2, 93, Graphics.HCENTER | Graphics.TOP);

                            g.drawString("Attempt " + outer.attempt, outer.screenWidth / 2, 30, Graphics.HCENTER | Graphics.TOP);
                            g.drawString(outer.ht1 + "." + outer.ht2 + outer.ht3 + " m", outer.screenWidth / 2, 45, Graphics.HCENTER | Graphics.TOP);

                        } else if (outer.stnd == 2) {
                            // The track bar shows the marker at x = dist, with the green zone
                            // covering 55 to 69.
                            g.setColor(0xffff00);
                            g.fillRect(5, outer.screenHeight - 10, outer.screenWidth - 40, 5);
                            g.setColor(0x00ff00);
                            g.fillRect(55, outer.screenHeight - 10, 15, 5);
                            g.setColor(0, 0, 0);
                            g.drawRect(5, outer.screenHeight - 10, outer.screenWidth - 40, 5);
                            g.drawImage(outer.arrowd, outer.dist, outer.screenHeight - 15, 20);

                            // After FIRE sets flaggjump, the marker position decides the phase:
                            // dist 50 to 64 with power 55 or more vaults (3), with less power it
                            // is a failed plant (4), and 46 to 49 is too early (4). Reaching 65 or
                            // more is an overrun (5) whether or not FIRE was pressed.
                            if (outer.dist >= 50 && outer.dist < 65 && outer.power >= 55) {
                                g.setColor(0xff0000);
                                g.fillRect(55, outer.screenHeight - 10, 15, 5);
                                if (outer.flaggjump == 1) outer.stnd = 3;
                            } else if (outer.dist >= 50 && outer.dist < 65 && outer.power < 55) {
                                g.setColor(0xff0000);
                                g.fillRect(55, outer.screenHeight - 10, 15, 5);
                                g.setColor(0x69011c);
                                if (outer.flaggjump == 1) outer.stnd = 4;
                            } else if (outer.dist > 45 && outer.dist < 50) {
                                g.setColor(0x69011c);
                                if (outer.flaggjump == 1) outer.stnd = 4;
                            } else if (outer.dist >= 65) {
                                g.setColor(0x69011c);
                                outer.stnd = 5;
                            }

                            // The marker moves 2 px on even gt while the runner has run left and
                            // has not planted. Starting from 5, dist takes odd values only, so for
                            // example 51 sets t1 to 14 and 65 sets t1 to -18, sliding the vault
                            // frames sideways.
                            if (outer.run > 0 && outer.dist < 110 && outer.flaggjump == 0) {
                                if (outer.gt % 2 == 0) outer.dist += 2;
                                if (outer.dist == 50) outer.t1 = 16;
                                else if (outer.dist == 51) outer.t1 = 14;
                                else if (outer.dist == 52) outer.t1 = 12;
                                else if (outer.dist == 53) outer.t1 = 10;
                                else if (outer.dist == 54) outer.t1 = 6;
                                else if (outer.dist == 55) outer.t1 = 4;
                                else if (outer.dist == 56) outer.t1 = 1;
                                else if (outer.dist == 57) outer.t1 = 0;

                                else if (outer.dist == 58) outer.t1 = -2;
                                else if (outer.dist == 59) outer.t1 = -6;
                                else if (outer.dist == 60) outer.t1 = -6;
                                else if (outer.dist == 61) outer.t1 = -12;
                                else if (outer.dist == 62) outer.t1 = -12;
                                else if (outer.dist == 63) outer.t1 = -14;
                                else if (outer.dist == 64) outer.t1 = -16;
                                else if (outer.dist == 65) outer.t1 = -18;
                            }
                            // Four run frames, 0 to 3.
                            if (outer.f1 > 3) {
                                outer.f1 = 0;
                                outer.flaggst1 = 0;
                            }
                            if (outer.run > 0) outer.flaggst1 = 0;

                            // run (capped at 10 here) picks the scroll speed and stride rate: 8 to
                            // 10 gives speed -14 and a new frame every 2 gt, 6 to 7 gives -8 and
                            // every 3, 3 to 5 gives -4 and every 4, 1 to 2 gives -1 and every 5.
                            // At 0 the runner stands at speed 2. The frame advances only if the
                            // previous speed was not 2, so a start from standing begins striding a
                            // paint later.
                            if (outer.flaggjump != 1 || outer.dist >= 65) {
                                if (outer.run > 10) outer.run = 10;
                                if (outer.run < 11 && outer.run > 7) {
                                    if (outer.gt % 2 == 0 && outer.speed != 2) outer.f1++;
                                    outer.speed = -14;
                                } else if (outer.run < 8 && outer.run > 5) {
                                    if (outer.gt % 3 == 0 && outer.speed != 2) outer.f1++;
                                    outer.speed = -8;
                                } else if (outer.run < 6 && outer.run > 2) {
                                    if (outer.gt % 4 == 0 && outer.speed != 2) outer.f1++;
                                    outer.speed = -4;
                                } else if (outer.run < 3 && outer.run > 0) {
                                    if (outer.gt % 5 == 0 && outer.speed != 2) outer.f1++;
                                    outer.speed = -1;
                                } else if (outer.run <= 0) {
                                    outer.speed = 2;
                                    outer.flaggst1 = 1;
                                }
                                // run drops by 2 at each multiple of 15 in gt, seven times per
                                // 101-paint cycle, so run 10 stands still after five drops (about
                                // 75 paints) without more RIGHT presses.
                                if (outer.gt % 15 == 0 && outer.run > 0) outer.run -= 2;
                            }
                            g.setColor(0xe4d1ce);
                            outer.running(g, outer.f1);
                        } else if (outer.stnd == 3) {
                            // Vault phase: the scene stops and b2x returns to where the plant was
                            // made. While FIRE is held (flaggcollide), stotsn follows tsn, and the
                            // value when FIRE is released stays as the tension that frame 7 tests.
                            outer.speed = 2;
                            outer.b2x = outer.stob2x;
                            if (outer.flaggcollide == 1) outer.stotsn = outer.tsn;
                            g.setColor(0xe4d1ce);

                            outer.jumping(g, outer.f2);
                            if (outer.gt % 3 == 0) outer.f2++;
                            if (outer.f2 > 11) outer.draw = 0;
                            // After frame 15 the replay overlay takes over and waits for 0
                            // (replay) or FIRE (continue).
                            if (outer.f2 > 15) outer.Replay = 1;

                        } else if (outer.stnd == 4) {
                            // Failed plant: with power zeroed, the FOUL text blinks on even gt,
                            // the foul tune is restarted on each paint through frame 4, and the
                            // attempt ends after frame 15 with storext left at 0.
                            outer.power = 0;
                            g.setColor(0xe4d1ce);

                            outer.Lower(g, outer.f4);
                            if (outer.gt % 3 == 0) outer.f4++;
                            if (outer.f4 > 11) outer.draw = 0;

                            if (outer.gt % 2 == 0) {
                                g.setColor(0xff0000);    //Set the color to red
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                                g.drawString("FOUL", outer.screenWidth / 2 - 5, outer.screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
                            }
                            if (outer.f4 <= 4) {
                                if (outer.sound == 0) {    //Foul
                                    try {
                                        outer.introMusic.stop();
                                        outer.clearMusic.stop();
                                        outer.failMusic.stop();
                                        outer.overMusic.stop();
                                        outer.failMusic.start();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            if (outer.f4 > 15) outer.reinitialize = 0;

                        } else if (outer.stnd == 5) {
                            // Overrun: after the three plant frames the last one is held, FOUL
                            // blinks, the tune is restarted while ct is 6 or less, and after 16
                            // held paints the attempt ends as a foul.
                            outer.power = 0;
                            g.setColor(0xe4d1ce);

                            outer.Foul(g, outer.f3);

                            if (outer.gt % 3 == 0) outer.f3++;
                            if (outer.f3 > 2) {
                                outer.f3 = 2;
                                if (outer.gt % 2 == 0) {
                                    g.setColor(0xff0000);//Set the color to red
                                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                                    g.drawString("FOUL", outer.screenWidth / 2 - 5, outer.screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
                                }
                                if (outer.ct <= 6) {
                                    if (outer.sound == 0) {        //Foul
                                        try {
                                            outer.introMusic.stop();
                                            outer.clearMusic.stop();
                                            outer.failMusic.stop();
                                            outer.overMusic.stop();
                                            outer.failMusic.start();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                                outer.ct++;
                                if (outer.ct > 15) outer.reinitialize = 0;
                            }
                        }

                        //Draw the landing area once close enough
                        if (outer.dist >= 45) {
                            // From dist 45 this replaces the run-bucket speed, so the scenery
                            // scrolls 6 px per paint for the last part of the run-up. The landing
                            // mat is drawn only while draw is 0, since flight frames draw their
                            // own.
                            if (outer.flaggjump != 1 || outer.dist < 65) outer.speed = -4;
                            if (outer.draw == 0) {
                                {
                                    g.drawImage(outer.bg2, outer.b2x, -33, 20);
                                }
                                //settles the main runway, 3major positions
                                g.setColor(0x5f2131);
                                g.fillRect(outer.b2x + 49, 92, 60, 20);
                                g.setColor(0xab3a58);
                                g.fillRect(outer.b2x + 49, 85, 60, 7);
                                g.setColor(0);
                                g.fillRect(outer.b2x + 49, 91, 60, 1);
                                g.fillRect(outer.b2x + 49, 84, 60, 1);
                            }
                        }

                        // Result overlay after a vault: a clear shows its height blinking on every
                        // third gt. 0 sets strt to rerun the vault frames with x5, and FIRE sets
                        // stp to go on to the next attempt.
                        if (outer.Replay == 1)  //The Replay flags
                        {
                            g.setColor(0x000000);
                            g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                            g.drawImage(outer.back, 0, 0, 20);
                            g.setColor(0xffffff);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                            if (outer.flaggrod != 1 && outer.gt % 3 == 0)   //When the rod has not touched the bar
                            {
                                if (outer.attempt == 1)    //When the attempt is 1
                                {
                                    if (outer.storext1 > 0)    //When greater than 0
                                    {
                                        //Display the height
                                        g.drawString(metres(outer.storext1) + " m" + " Cleared ", outer.screenWidth / 2, 43, Graphics.HCENTER | Graphics.TOP);
                                    }
                                    g.drawString("Successfully!", outer.screenWidth / 2, 59, Graphics.HCENTER | Graphics.TOP);
                                } else if (outer.attempt == 2) {
                                    if (outer.storext2 > 0)    //When greater than 0
                                    {
                                        g.drawString(metres(outer.storext2) + " m" + " Cleared ", outer.screenWidth / 2, 43, Graphics.HCENTER | Graphics.TOP);
                                    }
                                    g.drawString("Successfully!", outer.screenWidth / 2, 59, Graphics.HCENTER | Graphics.TOP);
                                } else if (outer.attempt == 3) {
                                    if (outer.storext3 > 0)    //When greater than 0
                                    {
                                        g.drawString(metres(outer.storext3) + " m" + " Cleared ", outer.screenWidth / 2, 43, Graphics.HCENTER | Graphics.TOP);
                                    }
                                    g.drawString("Successfully!", outer.screenWidth / 2, 59, Graphics.HCENTER | Graphics.TOP);
                                }
                            }
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                            //drawing string for the menus
                            g.drawString("Press 0 -- Replay", outer.screenWidth / 2, 102, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("Press 5 -- Continue", outer.screenWidth / 2, 114, Graphics.HCENTER | Graphics.TOP);

                            // The replay reruns jumping() on x5 with Replay still 1, so frame 7
                            // repeats the same result without sound, and when x5 passes 15 the
                            // next attempt starts.
                            if (outer.strt == 1)     //replay requested
                            {
                                g.setColor(0x000000);
                                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                                g.setColor(0xffffff);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                                if (outer.attempt == 1) {
                                    g.drawString("Current Vault:", 5, 50, 20);
                                    if (outer.storext1 > 0) //greater than 0
                                        g.drawString("   " + metres(outer.storext1) + " m", 5, 62, 20);
                                    else    //not cleared
                                        g.drawString("   FOUL", 5, 62, 20);
                                }
                                if (outer.attempt == 2) {
                                    g.drawString("Current Vault:", 5, 50, 20);
                                    if (outer.storext2 > 0) //greater than 0
                                        g.drawString("   " + metres(outer.storext2) + " m", 5, 62, 20);
                                    else    //not cleared
                                        g.drawString("  FOUL", 5, 62, 20);
                                } else if (outer.attempt == 3) {
                                    g.drawString("Current Vault:", 5, 50, 20);
                                    if (outer.storext3 > 0) //greater than 0
                                        g.drawString("   " + metres(outer.storext3) + " m", 5, 62, 20);
                                    else    //not cleared
                                        g.drawString("  FOUL", 5, 62, 20);
                                }
                                g.setColor(0x00bfff);
                                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);

                                // In the replay the standing bar is drawn until frame 7, and after
                                // it only if the vault was clear.
                                if (outer.flaggrod != 1 || outer.x5 < 7) g.drawImage(outer.height, outer.b2x + 17, outer.hty + outer.bgy, 20);

                                if (outer.draw == 0 && (outer.x5 < 5 || outer.x5 > 11)) {
                                    g.drawImage(outer.back, 0, outer.bgy, 20);
                                    g.drawImage(outer.pole, outer.b2x + 33, outer.bgy - 33, 20);
                                    g.drawImage(outer.bg2, outer.b2x, -33, 20);
                                    g.setColor(0x5f2131);
                                    g.fillRect(outer.b2x + 49, 92, 60, 20);
                                    g.setColor(0xab3a58);
                                    g.fillRect(outer.b2x + 49, 85, 60, 7);
                                    g.setColor(0, 0, 0);
                                    g.fillRect(outer.b2x + 49, 91, 60, 1);
                                    g.fillRect(outer.b2x + 49, 84, 60, 1);
                                }
                                g.setColor(0xe4d1ce);
                                outer.jumping(g, outer.x5);
                                if (outer.gt % 3 == 0) outer.x5++;
                                if (outer.x5 > 15) outer.reinitialize = 0;
                                if (outer.gt % 8 == 0)    //red dot
                                {
                                    g.setColor(0xff0000);
                                    g.fillArc(4, 6, 8, 8, 0, 360);
                                    g.drawString(" REPLAY", 12, 6, 20);
                                }

                            } else if (outer.stp == 1) outer.reinitialize = 0;
                        }
                    }
                }
                // Per-attempt reset, entered when a phase has set reinitialize to 0. attempt goes
                // up, and after the third the Gameover screen takes over with reinitialize left at
                // 0. xt and its digits are not reset, so the next menu opens at the height just
                // tried.
                if (outer.reinitialize == 0)      // when reinitialize is called
                {
                    outer.stnd = 1;
                    outer.bgx = 0;
                    outer.bgx1 = 128;
                    outer.gt = 0;
                    outer.Press1 = 0;
                    outer.flaggrun = 0;
                    outer.menufire = 0;
                    outer.attempt++;//Increases an attempt
                    if (outer.attempt > 3) {
                        outer.End();//NO More attempts display GameOVER
                    } else outer.reinitialize = 1;

                    outer.dist = 5;
                    outer.b2x = 132;
                    outer.power = 0;
                    outer.clsh = 0;
                    outer.flaggst1 = 0;
                    outer.flaggjump = 0;
                    outer.run = 0;
                    outer.flaggrod = 0;
                    outer.ct = 0;
                    outer.f2 = 0;
                    outer.f3 = 0;
                    outer.f4 = 0;
                    outer.tsn = 0;
                    outer.stotsn = 0;
                    outer.t1 = 0;
                    //Settings to replay again once Replay becomes 1
                    outer.strt = 0;
                    outer.stp = 0;
                    outer.Replay = 0;
                    outer.x5 = 0;
                }

                // gamePaint stops at 2; scroll() needs that value before it will pause a hidden
                // canvas.
                outer.gamePaint++;
                if (outer.gamePaint >= 2) {
                    outer.gamePaint = 2;

                }

            } else        //When the game is being paused
            {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(255, 255, 255);
                g.fillRect(0, outer.screenHeight / 2 - 10, outer.screenWidth, 20);
                g.setColor(0, 0, 0);
                g.drawString("PAUSED(Press #)", outer.screenWidth / 2, outer.screenHeight / 2 - 5, Graphics.HCENTER | Graphics.TOP);
            }
        }

        /**
         * Keys for the game screen. UP and DOWN change the height digit chosen by LEFT and RIGHT.
         * FIRE confirms the height, plants the pole, holds tension and skips the replay. Each
         * RIGHT press adds speed. '*' leaves to the menu, '#' toggles pause, and '0' starts the
         * replay. Every key except '#' is ignored while paused.
         */
        public void keyPressed(int keyCode) {
            switch (getGameAction(keyCode)) {

                case UP: {
                    if (outer.checkPause == false) {
                        // Raises the chosen digit while the total stays at most 6.10 m. Tenths or
                        // hundredths that pass 9 carry into the next digit: 4.69 with mxy 2
                        // becomes 4.70, xt 470. The per-digit limits keep xt at or below 610.
                        if (outer.xt < 610) {
                            if (outer.mxy == 0 && outer.xt <= 510) {
                                outer.ht1++;
                                outer.xt += 100;
                            } else if (outer.mxy == 1 && outer.xt <= 600) {
                                outer.ht2++;
                                outer.xt += 10;
                            } else if (outer.mxy == 2 && outer.xt <= 609) {
                                outer.ht3++;
                                outer.xt++;
                            }
                            if (outer.ht3 > 9) {
                                outer.ht3 = 0;
                                outer.ht2++;
                            }
                            if (outer.ht2 > 9) {
                                outer.ht2 = 0;
                                outer.ht1++;
                            }
                            if (outer.ht1 > 6) {
                                outer.ht1 = 6;
                            }
                        }
                    }
                    break;
                }
                case LEFT: {
                    if (outer.checkPause == false) {
                        // Digit choice works only on the height menu, clamped to 0 to 2.
                        if (outer.menufire == 0) {
                            outer.mxy--;
                            if (outer.mxy <= 0) outer.mxy = 0;
                        }
                    }
                    break;
                }

                case FIRE: {
                    if (!outer.checkPause) {
                        // The first FIRE confirms the height. After that, FIRE plants the pole
                        // only while running with dist 46 to 64; clsh 1 freezes the box, and
                        // stob2x keeps its position for the vault. During the vault FIRE holds the
                        // tension.
                        if (outer.menufire == 0) {
                            outer.menufire = 1;
                        } else if (outer.stnd == 2 && outer.dist > 45 && outer.dist < 65) {
                            outer.flaggjump = 1;
                            outer.stob2x = outer.b2x;
                            outer.clsh = 1;
                        } else if (outer.stnd == 3) outer.flaggcollide = 1;

                        // On the result overlay FIRE continues to the next attempt; paint ignores
                        // it while a replay is running.
                        if (outer.Replay == 1) outer.stp = 1;
                    }
                    break;
                }
                case RIGHT: {
                    if (!outer.checkPause) {
                        if (outer.menufire == 0) {
                            outer.mxy++;
                            if (outer.mxy >= 2) outer.mxy = 2;
                        }
                        // Press1 stays 1 until RIGHT is released, so each press adds run and 4
                        // power only once, up to run 20.
                        if (outer.stnd > 1) outer.Press1 = 1;
                        if (outer.Press1 == 1 && outer.b2x != outer.screenWidth - outer.bg2.getWidth()) {
                            if (outer.run < 20) outer.run++;
                            outer.power += 4;
                        }
                    }
                    break;
                }
                case DOWN: {
                    if (outer.checkPause == false) {
                        //only while the height is above the minimum
                        if (outer.xt > 360) {
                            // Lowers the chosen digit while the height stays at least 3.60 m. A
                            // digit going below 0 borrows from the next: 4.00 with mxy 2 becomes
                            // 3.99, xt 399. Since xt is above 360 on entry, the hundredths step
                            // cannot pass below 3.60.
                            if (outer.mxy == 0 && outer.xt >= 460) {
                                outer.ht1--;
                                outer.xt -= 100;
                            } else if (outer.mxy == 1 && outer.xt >= 370) {
                                outer.ht2--;
                                outer.xt -= 10;
                            } else if (outer.mxy == 2) {
                                outer.ht3--;
                                outer.xt--;
                            }
                            if (outer.ht3 < 0) {
                                outer.ht3 = 9;
                                outer.ht2--;
                            }
                            if (outer.ht2 < 0) {
                                outer.ht2 = 9;
                                outer.ht1--;
                            }
                            if (outer.ht1 < 3) {
                                outer.ht1 = 3;
                            }
                        }


                    }
                    break;
                }
                default: {
                    // Leaving with '*' resets gamePaint, so the canvas is not auto-paused while
                    // hidden behind the menu; choosing play again resumes it because gameend is
                    // still 0.
                    if (keyCode == Canvas.KEY_STAR && outer.checkPause == false) {
                        outer.gamePaint = 0;
                        outer.state = 2;
                        outer.display.setCurrent(outer.intro);
                    }
                    // Repaints at once so that the pause banner appears or disappears even if the
                    // timer skips this canvas.
                    if (keyCode == Canvas.KEY_POUND) {
                        outer.checkPause = !outer.checkPause;
                        repaint();
                    }
                    if (keyCode == Canvas.KEY_NUM0 && outer.checkPause == false && outer.Replay == 1) {
                        outer.strt = 1;
                    }
                    break;
                }
            }
        }

        /**
         * Releasing RIGHT re-arms the speed press, and releasing FIRE stops stotsn from following
         * tsn.
         */
        public void keyReleased(int keyCode) {
            switch (getGameAction(keyCode)) {
                case RIGHT: {
                    if (!outer.checkPause) outer.Press1 = 0;
                    break;
                }
                case FIRE: {
                    if (!outer.checkPause) outer.flaggcollide = 0;
                    break;
                }
                default:
                    break;

            }
        }

        public void scroll() {
            // If another screen has covered the game after it painted twice, the game pauses
            // instead of running on unseen; otherwise each tick repaints one game frame.
            if ((outer.gameCanvas.isShown() == false) && outer.gamePaint == 2) outer.checkPause = true;
            else repaint();
        }
    }

    /**
     * Result screen after the third attempt: it lists each attempt's height or FOUL, sets storext
     * to the best of them, and goes to the upload prompt (state 13) on FIRE or '*'.
     */
    public static class Gameover extends FullCn {
        private final PoleVault_SE1 outer;

        /**
         * State 15 leaves the timer on Intro's scroll(), and cmStart maps 15 back to the menu.
         * gameend 1 makes the next start go through PlayAgain, and game 0 makes the menu stop
         * offering Continue2play.
         */
        public Gameover(PoleVault_SE1 outer) {
            this.outer = outer;
            // State 15 leaves the timer on Intro's scroll(), and cmStart maps 15 back to the menu.
            // gameend 1 makes the next Start call PlayAgain.
            outer.state = 15;
            outer.gamePaint = 0;
            outer.gameend = 1;
            outer.game = 0;
        }

        /**
         * storext is set here and nowhere else, so state 13 depends on this screen having painted.
         * Attempts of 0, 455 and 470 give storext 470. Each paint also restarts the game-over
         * tune.
         */
        public void paint(Graphics g) {
            if (outer.sound == 0) {
                try {
                    outer.introMusic.stop();
                    outer.clearMusic.stop();
                    outer.failMusic.stop();
                    outer.overMusic.stop();
                    outer.overMusic.start();
                } catch (Exception e) {
                }
            }
            //background color
            g.setColor(0x100b55);
            g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
            //adjustment of the image
            g.drawImage(outer.back, 0, 0, 20);
            //drawing out the image of pole and back ground
            g.drawImage(outer.height, 98, 20, 20);
            // The box image is aligned to the right edge and the bar image is drawn above it.
            g.drawImage(outer.bg2, outer.screenWidth - outer.bg2.getWidth(), -33, 20);
            g.drawImage(outer.pole, 111, -33, 20);
            //Title banner
            g.setColor(0xff0000);
            g.fillRect(0, 0, 128, 38);
            g.setColor(0xffffff);    //Set the color to white
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("2004", outer.screenWidth / 2, 3, Graphics.HCENTER | Graphics.TOP);

            g.drawString("Pole Vault", outer.screenWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

            g.setColor(0xffffff);    //Set the color to white
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            //Show the score for the 1st trial
            if (outer.storext1 > 0)
                g.drawString("1st Attempt:  " + metres(outer.storext1) + " m", outer.screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
            else
                g.drawString("1st Attempt:  FOUL", outer.screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
            //show the score for the 2nd trial
            if (outer.storext2 > 0)
                g.drawString("2nd Attempt:  " + metres(outer.storext2) + " m", outer.screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
            else
                g.drawString("2nd Attempt:  FOUL", outer.screenWidth / 2, 75, Graphics.HCENTER | Graphics.TOP);
            //show the score of the 3rd trial
            if (outer.storext3 > 0)
                g.drawString("3rd Attempt:  " + metres(outer.storext3) + " m", outer.screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
            else
                g.drawString("3rd Attempt:  FOUL", outer.screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);


            // Get the max current score
            outer.storext = Math.max(Math.max(outer.storext1, outer.storext2), outer.storext3);

            //Prompting to continue text
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Press 5 to Continue", outer.screenWidth / 2, outer.screenHeight - 12, Graphics.HCENTER | Graphics.TOP);
        }

        /**
         * FIRE or '*' go to the upload prompt that Intro paints at state 13.
         */
        public void keyPressed(int keyCode) {
            switch (getGameAction(keyCode)) {
                case FIRE: {
                    outer.state = 13;
                    outer.display.setCurrent(outer.intro);
                    break;
                }
                default: {
                    if (keyCode == Canvas.KEY_STAR) {
                        outer.state = 13;
                        outer.display.setCurrent(outer.intro);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Timer task that runs every 70 ms on the timer's own thread. Each run asks one screen, chosen
     * by state, to advance.
     */
    static class FieldMover extends TimerTask {
        private final PoleVault_SE1 outer;

        FieldMover(PoleVault_SE1 outer) {
            this.outer = outer;
        }

        public void run() {
            // States 10, 11 and 12 drive the game, the upload form and the online list; every
            // other state, game over included, ticks Intro. A slow network call in those forms
            // delays the following ticks.
            if (outer.state == 10) outer.gameCanvas.scroll();
            else if (outer.state == 11) outer.subPts.scroll();
            else if (outer.state == 12) outer.shwScr.scroll();
            else outer.intro.scroll();
        }
    }

    /**
     * Draws every non-game screen by state number and handles its keys. scroll() turns a pending
     * fire into a state change, then repaints. Its paint does the exit at state 8 and hands over
     * to GameCanvas at state 10.
     */
    public static class Intro extends FullCn {
        private final PoleVault_SE1 outer;

        public Intro(PoleVault_SE1 outer) {
            this.outer = outer;
        }

        public void paint(Graphics g) {
            // count drives only the splash's loading bar; state 1 resets it.
            outer.count++;
            //adds graphics mechaning to the paint method////
            if (outer.state == 0) //states the default condition for 0 flag when the application is opened
            {
                g.setColor(255, 0, 0);//set as red color
                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);    //fill in the coordinates such as (0,0,x=width,y=height)
                g.setColor(0, 0, 0);
                // The bar grows 5 px per tick; at count 21 it reaches 105 px, filling the outline,
                // and the splash moves to the title.
                g.fillRect(12, 118, outer.count * 5, 5);   //loading effect
                g.setColor(255, 180, 0);
                g.drawRect(12, 118, 105, 5);
                g.setColor(255, 255, 255);//set as white color
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));//style bold
                g.drawString("Brought to you by", outer.screenWidth / 2, 30, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Acme Games", outer.screenWidth / 2, 45, Graphics.HCENTER | Graphics.TOP);

                if (outer.count > 20)   // set the state to 1 as soon as it reaches 20
                {
                    outer.state = 1;
                    outer.count = 0;
                    outer.ready = 0;
                    //play introsound
                    try {
                        // Stopping first makes start() begin the intro tune again rather than
                        // continue it.
                        outer.introMusic.stop();
                        outer.introMusic.start();
                    } catch (Exception e1) {
                    }
                }
            } else if (outer.state == 1)  //if state flag is 1
            {
                g.setColor(0, 0, 0);//set the background color
                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                g.drawImage(outer.imgintro, 0, 0, 20); // draw the intro background image
                g.setColor(255, 255, 255);//set white color
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                //prompting to press 5 to continue
                g.drawString("Press 5 to Continue", outer.screenWidth / 2, outer.screenHeight - 14, Graphics.HCENTER | Graphics.TOP);

                // ready 5 lets the next confirm press take the title to the menu.
                outer.ready = 5;   //flag for ready
            } else if (outer.state == 2)  //main menu
            {
                g.setColor(0, 0, 0);// main menu
                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);

                // The help screens always open at their first page.
                outer.helpPage = 0;

                g.drawImage(outer.imgintro, 0, 0, 20);
                //menu strip
                g.fillRect(0, 113, 128, 16);
                g.setColor(0x1E90FF);//set as blue
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                int h = 115;
                // The side arrows blink: they are hidden on every sixth tick.
                if (outer.menuTimer % 6 != 0) {
                    //blinking arrows
                    g.drawImage(outer.arrlef, 0, h + 2, 20);
                    g.drawImage(outer.arrrigh, 128, h + 2, 24);
                }
                // LEFT or RIGHT reset menuTimer, so for three ticks after a change a line replaces
                // the label.
                if (outer.menuTimer < 3) {
                    //line shown briefly while switching options
                    g.setColor(0x1E90FF);//set as blue
                    g.drawLine(20, h + 4, 108, h + 4);
                } else if (outer.menuSel == 1) {
                    // Prompts for playing again(Start to play) if a game over and Continue to play if in middle of playing
                    if (outer.gameend == 1) g.drawString("Play Again", outer.screenWidth / 2, h, Graphics.HCENTER | Graphics.TOP);
                    else if (outer.game == 1) g.drawString("Continue2play", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                    else g.drawString("Start2play", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                    //select options in main menu
                } else if (outer.menuSel == 2)
                    g.drawString("Game2play", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                else if (outer.menuSel == 3)
                    g.drawString("How2play", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                else if (outer.menuSel == 4) {
                    if (outer.sound == 0)//on
                        g.drawString("Sound(on)", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                    else //off
                        g.drawString("Sound(off)", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.menuSel == 5)
                    g.drawString("Top Score", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                else if (outer.menuSel == 6) {
                    // Highlighting Hall of Fame drops the old form; confirming builds a new one.
                    outer.shwScr = null;
                    g.drawString("Hall of Fame", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.menuSel == 7)
                    g.drawString("About", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);
                else if (outer.menuSel == 8)
                    g.drawString("Exit", outer.screenWidth / 2, 115, Graphics.HCENTER | Graphics.TOP);

            } else if (outer.state == 3) {
                g.setColor(0xffffff);

                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                //copyright line
                g.setColor(0x000000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Acme Games", outer.screenWidth / 2, outer.screenHeight - 12, Graphics.HCENTER | Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                // Only the first page of each help screen runs the strip transition.
                if (outer.helpPage == 0) {
                    outer.textTransition(g);
                    //heaading
                    g.setColor(0xcd);
                    g.drawString("Game2play ", getWidth() / 2, 35, Graphics.HCENTER | Graphics.TOP);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("All eyes are on", 5, 50, 20);
                    g.drawString("you as you get", 5, 60, 20);
                    g.drawString("ready to Pole", 5, 70, 20);
                    g.drawString("Vault. ", 5, 80, 20);
                    g.drawString("Choose your", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);
                } else if (outer.helpPage == 1) {
                    g.setColor(0xcd);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);

                    g.drawString("Pole Vault height ", 5, 50, 20);
                    g.drawString("and get ready!", 5, 60, 20);
                    g.drawString("Run your fastest", 5, 70, 20);
                    g.drawString("and power the pole ", 5, 80, 20);
                    g.drawString("into the box to", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);

                } else if (outer.helpPage == 2) {

                    g.setColor(0xcd);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);

                    g.drawString("vault higher than", 5, 50, 20);
                    g.drawString("the rest! The world ", 5, 60, 20);
                    g.drawString("record stands strong ", 5, 70, 20);
                    g.drawString("at 5.92 metres.", 5, 80, 20);
                    g.drawString("Think you can better", 5, 90, 20);
                    g.drawString("that?", 5, 100, 20);

                }
            } else if (outer.state == 4) {
                g.setColor(0xffffff);

                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);
                //copyright line
                g.setColor(0x000000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Acme Games", outer.screenWidth / 2, outer.screenHeight - 12, Graphics.HCENTER | Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                if (outer.helpPage == 0) {
                    //headig
                    outer.textTransition(g);
                    g.setColor(205);
                    g.drawString("How2play", getWidth() / 2, 35, Graphics.HCENTER | Graphics.TOP);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Tap 6 constantly ", 5, 50, 20);
                    g.drawString("to run.", 5, 60, 20);

                    g.drawString("The quicker you tap ", 5, 70, 20);
                    g.drawString("the key, the faster ", 5, 80, 20);
                    g.drawString("you run & the", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);
                } else if (outer.helpPage == 1) {
                    g.setColor(205);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    g.drawString("more power you ", 5, 50, 20);
                    g.drawString("possess. The higher", 5, 60, 20);
                    g.drawString("your power, the ", 5, 70, 20);
                    g.drawString("higher you can vault.", 5, 80, 20);
                    g.drawString("Press 5 to place the", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);
                } else if (outer.helpPage == 2) {
                    g.setColor(205);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    g.drawString("pole into the box.", 5, 50, 20);
                    g.drawString("Pressing the key too ", 5, 60, 20);
                    g.drawString("late or too early ", 5, 70, 20);
                    g.drawString("prevents the pole ", 5, 80, 20);
                    g.drawString("from being placed ", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);
                } else if (outer.helpPage == 3) {
                    g.setColor(205);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    g.drawString("in the box and ", 5, 50, 20);
                    g.drawString("results in a FOUL.", 5, 60, 20);
                    g.drawString("Press 5 again when  ", 5, 70, 20);
                    g.drawString("the Tension bar ", 5, 80, 20);
                    g.drawString("is full to drop ", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);
                } else if (outer.helpPage == 4) {
                    g.setColor(205);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("the pole and jump ", 5, 50, 20);
                    g.drawString("over the bar. A Foul ", 5, 60, 20);
                    g.drawString("is called if you do  ", 5, 70, 20);
                    g.drawString("not plant the pole ", 5, 80, 20);
                    g.drawString("in the box and if ", 5, 90, 20);

                    g.drawImage(outer.arrowd, outer.screenWidth / 2, 110, 20);

                } else if (outer.helpPage == 5) {
                    g.setColor(205);
                    g.drawImage(outer.arrowu, outer.screenWidth / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("you knock down the ", 5, 50, 20);
                    g.drawString("bar while jumping.", 5, 60, 20);
                }
            } else if (outer.state == 5) {
                g.setColor(0xffffff);

                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);

                outer.textTransition(g);
                //heading
                g.setColor(205);
                g.drawString("Top Score", getWidth() / 2, 5, Graphics.HCENTER | Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                g.drawString("Name", 10, 25, 20);
                g.drawString("Height", 80, 25, 20);
                g.setColor(0, 0, 0);
                g.drawString("©Acme Games", outer.screenWidth / 2, outer.screenHeight - 12, Graphics.HCENTER | Graphics.TOP);
                //drawing out the rankings
                g.setColor(205);
                g.drawString("1", 1, 40, 20);
                g.drawString("2", 1, 55, 20);
                g.drawString("3", 1, 70, 20);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Three rows: slot 3 holds the most recent result and is left out of the list.
                for (int i = 0; i < outer.scr.length - 1; i++) {   // Sets the record rankings in order
                    g.drawString("" + outer.names[i], 12, 40 + i * 15, 20);
                    g.drawString(metres(outer.scr[i]), 80, 40 + i * 15, 20);
                }
            } else if (outer.state == 6) {
                g.setColor(0xffffff);

                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);

                outer.textTransition(g);
                g.setColor(205);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Hall of Fame", getWidth() / 2, 4, Graphics.HCENTER | Graphics.TOP);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Top 10 Scores", outer.screenWidth / 2, 19, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Downloading data may", outer.screenWidth / 2, 31, Graphics.HCENTER | Graphics.TOP);
                g.drawString("take some time.", outer.screenWidth / 2, 43, Graphics.HCENTER | Graphics.TOP);
                g.drawString("(Note: This ", outer.screenWidth / 2, 55, Graphics.HCENTER | Graphics.TOP);
                g.drawString("function is ", outer.screenWidth / 2, 67, Graphics.HCENTER | Graphics.TOP);
                g.drawString("available only with ", outer.screenWidth / 2, 79, Graphics.HCENTER | Graphics.TOP);
                g.drawString("compatible handsets ", outer.screenWidth / 2, 91, Graphics.HCENTER | Graphics.TOP);
                g.drawString("& operator networks.)", outer.screenWidth / 2, 103, Graphics.HCENTER | Graphics.TOP);
                //back option
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.setColor(0, 0, 0);
                g.drawString("Back", getWidth() - 4, getHeight() - 12,
                        Graphics.TOP | Graphics.RIGHT);
                g.drawString("Continue", 2, getHeight() - 12,
                        Graphics.TOP | Graphics.LEFT);
            } else if (outer.state == 7) {
                g.setColor(0xffffff);

                g.fillRect(0, 0, outer.screenWidth, outer.screenHeight);

                outer.textTransition(g);

                g.setColor(0x000000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Acme Games", outer.screenWidth / 2, outer.screenHeight - 12, Graphics.HCENTER | Graphics.TOP);

                g.setColor(205);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About", outer.screenWidth / 2, 35, Graphics.HCENTER | Graphics.TOP);

                g.drawString("Copyright © Acme Games ", 3, 47, 20);
                g.drawString("Ltd. For any enquiries, ", 3, 57, 20);
                g.drawString("send an email to ", 3, 67, 20);
                g.drawString("games@acmegames.example", 3, 77, 20);
                g.drawString("Visit us at", 3, 87, 20);
                g.drawString("www.acmegames.example", 3, 97, 20);
            } else if (outer.state == 8) {
                // Reached when Exit is confirmed on the menu and Intro next paints.
                outer.destroyApp(false);
                outer.notifyDestroyed();
            } else if (outer.state == 10) {
                // Reached after Start is chosen on the menu. The game is reset first only after a
                // finished game. gamePaint 0 keeps scroll() from pausing the canvas before it is
                // shown.
                outer.gamePaint = 0;
                if (outer.gameend == 1) {
                    outer.PlayAgain();
                    outer.gameend = 0;
                }
                outer.display.setCurrent(outer.gameCanvas);
            } else if (outer.state == 13) {
                // Upload prompt: Yes is '*' or Start, and No is '#' or Exit.
                g.setColor(96, 155, 243);//set as blue
                g.fillRect(0, 0, getWidth(), getHeight());

                g.setColor(0x0, 0x0, 0x80);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Wanna compete with ", outer.screenWidth / 2, 17, Graphics.HCENTER | Graphics.TOP);
                g.drawString("other gamers? Submit ", outer.screenWidth / 2, 29, Graphics.HCENTER | Graphics.TOP);
                g.drawString("your score now...", outer.screenWidth / 2, 41, Graphics.HCENTER | Graphics.TOP);
                g.drawString("(Note: This ", outer.screenWidth / 2, 53, Graphics.HCENTER | Graphics.TOP);
                g.drawString("function is", outer.screenWidth / 2, 65, Graphics.HCENTER | Graphics.TOP);
                g.drawString("available only with", outer.screenWidth / 2, 77, Graphics.HCENTER | Graphics.TOP);
                g.drawString("compatible handsets &", outer.screenWidth / 2, 89, Graphics.HCENTER | Graphics.TOP);
                g.drawString("operator networks.)", outer.screenWidth / 2, 101, Graphics.HCENTER | Graphics.TOP);

                g.drawString("Yes", 5, getHeight() - 10, 20);
                g.drawString("No", getWidth() - 15, getHeight() - 10, 20);
            }
        }

        public void scroll() {
            // Each branch pairs a pending fire with the current screen and menuSel. From the menu
            // it opens the selected screen, and on that screen with the same menuSel it returns to
            // the menu; the sound entry toggles instead. A state with no branch, such as 13,
            // leaves fire set.
            if (outer.fire == 1 && outer.ready == 5) {
                outer.state = 2;
                outer.ready = 0;   // set ready to 0
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 1) {
                outer.state = 10;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 2) {
                outer.state = 3;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 3 && outer.menuSel == 2) {
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 3) {
                outer.state = 4;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 4 && outer.menuSel == 3) {
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 4 && outer.sound == 0) {
                outer.sound = 1;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 4 && outer.sound == 1) {
                outer.sound = 0;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 5) {
                outer.state = 5;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 5 && outer.menuSel == 5) {
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 6) {
                outer.state = 6;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 6 && outer.menuSel == 6) {
                // FIRE does not leave the online-score prompt; '*' or Start continues and '#' or
                // Exit goes back.
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 7) {
                outer.state = 7;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 6 && outer.menuSel == 7) {
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.menuSel == 8) {
                outer.state = 8;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 7 && outer.menuSel == 7) {
                outer.state = 2;
                outer.fire = 0;
            }
            // The repaint happens on every tick, so the screen for the new state is drawn right
            // after the change.
            repaint();
            outer.menuTimer++;
        }

        public void keyPressed(int keyCode) {
            switch (getGameAction(keyCode)) {
                // UP and DOWN turn help pages: 0 to 2 on the first help screen, 0 to 5 on the
                // second.
                case UP: {
                    if (outer.state == 3) {
                        outer.helpPage--;

                        if (outer.helpPage <= 0) outer.helpPage = 0;
                    }
                    if (outer.state == 4) {
                        outer.helpPage--;

                        if (outer.helpPage <= 0) outer.helpPage = 0;
                    }
                    break;
                }

                case LEFT: {
                    if (outer.state == 2) {
                        outer.menuSel--;
                        // The menu wraps from the first entry to the eighth and back.
                        if (outer.menuSel < 1) outer.menuSel = 8;
                        outer.menuTimer = 0;
                    }
                    break;
                }
                case RIGHT: {
                    if (outer.state == 2) {
                        outer.menuSel++;
                        if (outer.menuSel > 8) outer.menuSel = 1;
                        outer.menuTimer = 0;
                    }
                    break;
                }

                case DOWN: {
                    if (outer.state == 3) {
                        outer.helpPage++;

                        if (outer.helpPage >= 2) outer.helpPage = 2;
                    }
                    if (outer.state == 4) {
                        outer.helpPage++;

                        if (outer.helpPage >= 5) outer.helpPage = 5;
                    }
                    break;
                }
                case FIRE: {
                    // fire is set on any screen, but only Intro.scroll acts on it.
                    if (outer.fire == 0) outer.fire = 1;

                    if (outer.state != 10) {
                        if (outer.state != 6 && outer.state != 13) {
                            // Replays the textTransition() strip effect on the next screen,
                            // except on screens 6 and 13 where FIRE only confirms.
                            outer.slideStep = 0;
                        }
                    }
                    break;
                }
                default: {
                    if (keyCode == Canvas.KEY_STAR) {
                        // '*' is the Yes/Continue key on screens 6 and 13, matching cmStart, and
                        // raises fire like FIRE only on the other screens.
                        if (outer.state == 6) {
                            // Same as cmStart on screen 6: a fresh list form counts from 1 and is
                            // driven as state 12.
                            outer.shwScr = new ShowScore(outer);
                            outer.shwScr.cnt = 1;
                            outer.display.setCurrent(outer.shwScr);
                            outer.state = 12;
                        }
                        // Screen 6 has just become 12 above; neither it nor 13 takes fire.
                        if (outer.state != 12 && outer.state != 13 && outer.fire == 0) outer.fire = 1;

                        if (outer.state == 13) {
                            outer.enterName = new Entername(outer);// ask for the name
                            outer.display.setCurrent(outer.enterName);
                            outer.yes = true;
                        }
                    } else if (keyCode == Canvas.KEY_POUND) {  // back / do not submit the score
                        // Same as cmExit on screen 6 and 13: back to the menu, or skip the upload.
                        // A result above any of the top three still asks for a name, to save it
                        // locally with yes false.
                        if (outer.state == 6) {
                            outer.state = 2;
                            outer.fire = 0;
                        }
                        if (outer.state == 13) {
                            outer.yes = false;
                            outer.scr[3] = outer.storext;  // gets the current score
                            if (outer.storext <= outer.scr[0] && outer.storext <= outer.scr[1] && outer.storext <= outer.scr[2]) {
                                outer.state = 2;
                                outer.display.setCurrent(outer.intro);
                            } else {
                                outer.enterName = new Entername(outer);
                                outer.display.setCurrent(outer.enterName);
                            }
                        }
                    }
                    break;
                }   // end of default
            }
        }
    }
}
