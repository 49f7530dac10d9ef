/*
 * Stand-in for the handset vendor's full-screen canvas, which no registry serves. It is a plain
 * MIDP 2.0 Canvas that takes the whole screen. Its keypad reads 2/4/6/8 and 5 as the game
 * actions UP/LEFT/RIGHT/DOWN and FIRE where the emulated device gives those keys none.
 */
package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

public abstract class FullCn extends Canvas {

    protected FullCn() {
        setFullScreenMode(true);
    }

    public int getGameAction(int keyCode) {
        int action = super.getGameAction(keyCode);
        if (action != 0) return action;
        switch (keyCode) {
            case KEY_NUM2: return UP;
            case KEY_NUM4: return LEFT;
            case KEY_NUM5: return FIRE;
            case KEY_NUM6: return RIGHT;
            case KEY_NUM8: return DOWN;
            default: return 0;
        }
    }
}
